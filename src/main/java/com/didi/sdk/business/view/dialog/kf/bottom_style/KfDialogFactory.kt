/*
 * Implements DialogServiceProvider's dialog factory, wrapping each supplied DialogInfo in a new
 * KfDialogFragment.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo

class KfDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(info: DialogInfo): KfDialogFragment {
        return KfDialogFragment(info)
    }
}
