package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/**
 * Greys a window by drawing its decor view through a layer whose paint has zero saturation. Once
 * applied, every activity created afterwards is hooked; white pages are left as they are.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {
    private var whitePages: List<String> = emptyList()
    private var applied = false

    override fun setWhitePage(whitePage: List<String>) {
        whitePages = whitePage
    }

    override fun apply(app: Application) {
        if (applied) return
        applied = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName in whitePages) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
