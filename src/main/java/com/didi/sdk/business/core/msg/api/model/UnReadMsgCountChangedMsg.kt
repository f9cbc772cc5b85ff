package com.didi.sdk.business.core.msg.api.model

/** A card tells its host the number of unread messages changed. */
class UnReadMsgCountChangedMsg(val count: Int)
