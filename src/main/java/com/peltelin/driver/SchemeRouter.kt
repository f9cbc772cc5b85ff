package com.peltelin.driver

import android.net.Uri
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.AppRouter

/** Opens an app scheme (or url) through the app router, from the top activity when there is one. */
class SchemeRouter private constructor() {
    fun route(uri: Uri): Boolean {
        val helper = ActivityHelper.getInstance()
        return AppRouter.getInstance().open(helper.topActivity ?: helper.appContext, uri.toString())
    }

    companion object {
        private val instance = SchemeRouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
