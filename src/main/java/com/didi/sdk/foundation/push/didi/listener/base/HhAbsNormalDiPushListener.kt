package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONObject

/** A listener for JSON text messages of one type from the push channel. */
abstract class HhAbsNormalDiPushListener {
    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)
}
