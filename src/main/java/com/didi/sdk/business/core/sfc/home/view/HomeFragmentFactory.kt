package com.didi.sdk.business.core.sfc.home.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment

/** Makes the SFC tab's page of the home screen; the SFC home itself is not in this app, so it is the unavailable page. */
object HomeFragmentFactory {
    fun create(): Fragment = SFCUnavailableFragment.newInstance()
}
