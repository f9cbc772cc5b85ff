/*
 * When an invite fails, it refreshes the MatchOrderListFragment presenter; no error detail comes
 * in or goes out.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.interfaces.IOnInviteResultListener

/**
 * Invite Error Listener - handles invite result errors.
 */
class InviteErrorListener(
    private val fragment: MatchOrderListFragment
) : IOnInviteResultListener {
    override fun onInviteError() {
        getPresenter(fragment).refresh()
    }
}
