package com.sdk.poibase;

import androidx.fragment.app.Fragment;

/**
 * Fragment显示/隐藏回调接口
 */
public interface FragmentVisibilityListener {
    /**
     * Fragment显示回调
     */
    void onFragmentShow(Fragment fragment);

    /**
     * Fragment隐藏回调
     */
    void onFragmentHide(Fragment fragment);
}
