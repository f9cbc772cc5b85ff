package com.peltelin.driver.message.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory

/** The message-list card of a text message. */
class TextHolder(view: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(view)
