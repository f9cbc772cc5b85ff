/*
 * Turns DMC push messages into dialog data and shows dialogs. getDmcHookInfo parses the message
 * body's hook info JSON into an ExceptionInfo and converts it to DialogInfo. showCommonDialog
 * fills in missing buttons and a minimum display time before passing the info to DialogService.
 * showEnvelopeDialog shows an EnvelopeFragment through DialogManager. The object keeps no state
 * besides the log tag.
 */
package com.didi.sdk.business.core.dispatch.helper

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.push.message.TypedMessage
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.math.max

/**
 * DMC弹窗展示
 */
object DispatchDialogUtils {
    private const val TAG = "DispatchDialogUtils"

    /**
     * 获取dmc解析Model类
     */
    fun getDmcHookInfo(dmcMsg: TypedMessage<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null
        try {
            // Parsing runs only for non-empty hook info; otherwise null is returned.
            if (!TextUtils.isEmpty(dmcMsg.body.hookInfo())) {
                val gson = Gson()
                val data = dmcMsg.body
                dialogInfo = gson.fromJson(data?.hookInfo(), DispatchDmcData.ExceptionInfo::class.java).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is logged and swallowed, so the caller gets null rather than an
            // exception.
            ApiLogger.getInstance().error(TAG, "解析DMC HookInfo失败")
        }
        return dialogInfo
    }


    /**
     * 普通弹窗
     */
    fun showCommonDialog(context: Context, info: DialogInfo?) {
        // A dialog without a title is never shown.
        if (info == null || TextUtils.isEmpty(info.title)) {
            return
        }

        // -1 means no countdown applies, so the coerceAtLeast below keeps any existing showTime.
        var dmcShowTime = -1
        val btSize = info.button?.size
        if (btSize != null && btSize == 2) {
            val btn0CountDown = info.button[0].btnCountDown
            val btn1CountDown = info.button[1].btnCountDown
            // The longer button countdown wins, scaled by 1000: countdowns 3 and 5 give 5000.
            val maxCountDown = max(btn0CountDown, btn1CountDown)
            dmcShowTime = maxCountDown * 1000
        } else if (btSize != null && btSize == 1) {
            dmcShowTime = info.button[0].btnCountDown * 1000
        } else if (btSize != null && btSize == 0) {
            //兼容空按钮的情况
            info.button = ArrayList<DialogButtonInfo>().apply {
                val button = DialogButtonInfo()
                button.text = context.getString(R.string.hh_dispatch_know)
                button.is_highlight = true
                button.type = 2
                add(button)
            }
        }
        // showTime is only raised, never lowered: showTime 3000 with dmcShowTime 5000 becomes
        // 5000.
        info.showTime = info.showTime.coerceAtLeast(dmcShowTime.toLong())
        DialogService.getInstance().show(context, info)
    }


    /**
     * 红包弹窗
     */
    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, info: DispatchDmcData.PopInfo?) {
        // Only a non-null info with empty content is skipped; a null info still reaches
        // EnvelopeFragment.
        if (info != null && TextUtils.isEmpty(info.content())) return
        DialogManager.getInstance().show(supportFragmentManager, EnvelopeFragment(context, info), 0)
    }

}
