/*
 * A function object that always returns the Fragment given at construction, for callers that
 * expect a () -> Fragment.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class ViewModelFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
