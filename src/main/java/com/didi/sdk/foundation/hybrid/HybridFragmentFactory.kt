package com.didi.sdk.foundation.hybrid

import androidx.fragment.app.Fragment

/** Makes the web fragment embedded in other pages (the home web tab). */
object HybridFragmentFactory {
    @JvmStatic
    fun getWebFragment(url: String?): Fragment = WebPageFactory.newInstance(url)
}
