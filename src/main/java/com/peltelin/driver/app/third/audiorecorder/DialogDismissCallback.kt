/*
 * Lets the SDK close a DialogFragment through its own dialog interface.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.fragment.app.DialogFragment

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

class DialogDismissCallback(private val dialog: DialogFragment)
    : AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog {

    override fun dismiss() {
        // State-loss dismissal avoids an exception once the activity has saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
