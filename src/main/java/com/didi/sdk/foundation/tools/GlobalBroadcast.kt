package com.didi.sdk.foundation.tools

/** Sends the action as a broadcast that only this app's receivers get. */
fun globalBroadcast(action: String) = BroadcastUtils.sendBroadcast(action, null)
