package com.didi.sdk.foundation.hybrid

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/** Makes the web page fragment for an address. */
object WebPageFactory {
    @JvmStatic
    fun newInstance(url: String?): Fragment = HybridFragment().apply { arguments = bundleOf(HybridFragment.KEY_URL to url) }
}
