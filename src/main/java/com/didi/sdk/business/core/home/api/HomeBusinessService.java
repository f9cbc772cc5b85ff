package com.didi.sdk.business.core.home.api;

import androidx.fragment.app.Fragment;
import com.didi.sdk.business.core.home.HHHomeFragment;

/** The home business: makes the page the home screen shows when the menu names no web page. */
public final class HomeBusinessService {
    private static final HomeBusinessService instance = new HomeBusinessService();

    private HomeBusinessService() {
    }

    public static HomeBusinessService getInstance() { return instance; }

    public Fragment createHomeFragment() { return new HHHomeFragment(); }
}
