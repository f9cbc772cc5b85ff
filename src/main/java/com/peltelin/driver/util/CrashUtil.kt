package com.peltelin.driver.util

import android.content.Context
import android.util.Log

/** Turns an uncaught exception into the crash report's message. */
object CrashUtil {
    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable): String =
        "package=${context.packageName} thread=${Thread.currentThread().name}\n" + Log.getStackTraceString(throwable)
}
