package com.didi.sdk.business.view

import android.view.View
import com.didi.sdk.foundation.im.ImUnReadMsgCountView

/** Binds an IM entry: its badge shows the unread count, a click runs onClick. */
object ContactButtonBinder {
    /** The server's IM settings for one order. */
    class ControlInfo {
        var unreadCount: Int = 0
        var enable: Int = 1
    }

    @JvmStatic
    fun bind(layout: View, numView: ImUnReadMsgCountView, onClick: () -> Unit, controlInfo: ControlInfo, onBound: () -> Unit) {
        numView.setCount(controlInfo.unreadCount)
        layout.isEnabled = controlInfo.enable == 1
        layout.setOnClickListener { onClick() }
        onBound()
    }
}
