package com.didi.sdk.foundation.tools

import android.content.Intent
import com.didi.sdk.business.api.ActivityHelper

/** Sends the action as a broadcast that only this app's receivers get. */
fun globalBroadcast(action: String) {
    val context = ActivityHelper.getInstance().appContext
    context.sendBroadcast(Intent(action).setPackage(context.packageName))
}
