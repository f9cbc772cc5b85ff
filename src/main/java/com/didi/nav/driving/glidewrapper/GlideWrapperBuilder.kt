package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/** What an image request is bound to: the context, activity, fragment or view whose lifecycle it follows. */
class GlideWrapperBuilder {
    var host: Any? = null
        private set

    fun with(context: Context): GlideWrapperBuilder = apply { host = context }

    fun with(activity: Activity): GlideWrapperBuilder = apply { host = activity }

    fun with(activity: FragmentActivity): GlideWrapperBuilder = apply { host = activity }

    fun with(xFragment: androidx.fragment.app.Fragment): GlideWrapperBuilder = apply { host = xFragment }

    fun with(fragment: android.app.Fragment): GlideWrapperBuilder = apply { host = fragment }

    fun with(view: View): GlideWrapperBuilder = apply { host = view }
}
