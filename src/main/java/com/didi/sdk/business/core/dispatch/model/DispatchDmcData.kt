package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.google.gson.annotations.SerializedName

/** The body of a dispatch DMC push and the dialogs it carries. */
class DispatchDmcData {

    class Data {
        @SerializedName("hook_info")
        private var hookInfo: String? = null

        @SerializedName("pop_info")
        private var popInfo: PopInfo? = null

        /** The dialog of the push, as JSON (an ExceptionInfo). */
        fun hookInfo(): String? = hookInfo

        fun popInfo(): PopInfo? = popInfo
    }

    /** A server dialog: texts, buttons and how long it shows (ms). */
    class ExceptionInfo {
        var title: String? = null
        var content: String? = null
        var icon: String? = null
        var cancelable: Boolean = false
        @SerializedName("show_time")
        var showTime: Long = 0
        var button: ArrayList<DialogButtonInfo>? = null

        fun toDialogInfo(): DialogInfo = DialogInfo().also {
            it.title = title
            it.content = content
            it.icon = icon
            it.cancelable = cancelable
            it.showTime = showTime
            it.button = button
        }
    }

    /** The red-envelope popup: its text and amount. */
    class PopInfo {
        private var title: String? = null
        private var content: String? = null
        private var amount: String? = null

        fun title(): String? = title
        fun content(): String? = content
        fun amount(): String? = amount
    }
}
