package com.didi.sdk.business.api.push.model

import com.didi.sdk.business.api.push.message.TypedMessage

/** The DMC push message under its older name. */
typealias DmcMsg<T> = TypedMessage<T>
