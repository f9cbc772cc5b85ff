package com.didi.sdk.business.core.dispatch.push

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.helper.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * The dispatch push (DMC): its hook info shows as a server dialog, or else its pop info as the
 * red-envelope dialog, over the activity in front.
 */
class DispatchDmcMsgReceiver : DmcDiPushListener<DispatchDmcData.Data> {
    override fun getTargetMsgTypes(): IntArray = intArrayOf(DISPATCH_MSG_TYPE)

    override fun onReceived(dmcMsg: DmcMsg<DispatchDmcData.Data>) {
        val body = dmcMsg.body ?: return
        val hookInfo = DispatchDialogUtils.getDmcHookInfo(dmcMsg)
        val popInfo = body.popInfo()
        if (hookInfo == null && popInfo == null) return
        ThreadUtils.runOnMainThread {
            val activity = ActivityHelper.getInstance().topActivity as? FragmentActivity ?: return@runOnMainThread
            if (hookInfo != null) DispatchDialogUtils.showCommonDialog(activity, hookInfo)
            else DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, popInfo)
        }
    }

    companion object {
        /** The dispatch message's type in the unified push. */
        const val DISPATCH_MSG_TYPE = 991100
    }
}
