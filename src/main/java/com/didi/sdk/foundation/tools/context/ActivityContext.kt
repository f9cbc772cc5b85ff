/*
 * Returns an Activity receiver as is; otherwise it unwraps one theme-wrapper layer, so a nested
 * wrapper or a plain Context comes back as something other than an Activity.
 */
package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

fun Context.activityContext(): Context {
    var activityContext = this

    // Activity の場合はそのまま返す
    if (activityContext is Activity) {
        return activityContext
    }
    // AppCompat's wrapper does not extend the platform ContextThemeWrapper, so each needs its own
    // check.
    if (activityContext is AppCompatContextThemeWrapper) {
        activityContext = activityContext.getBaseContext()
    } else if (activityContext is ContextThemeWrapper) {
        activityContext = activityContext.getBaseContext()
    }

    return activityContext
}
