/*
 * Contract that builds a possibly null card holder for a parent view and an integer view type,
 * handing it a callback that takes unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?
    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
