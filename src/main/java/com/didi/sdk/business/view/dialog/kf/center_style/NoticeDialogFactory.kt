/*
 * Creates the center-style notice dialog: create delegates to createNoticeFragment, which wraps
 * the given dialog info in a NoticeDialogFragment.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider

class NoticeDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(info: DialogServiceProvider.DialogInfo): DialogFragment {
        return createNoticeFragment(info)
    }

    /**
     * Returns the concrete NoticeDialogFragment type so callers can reach its view accessors
     * without casting.
     */
    fun createNoticeFragment(dialogInfo: DialogServiceProvider.DialogInfo): NoticeDialogFragment {
        return NoticeDialogFragment(dialogInfo)
    }

}
