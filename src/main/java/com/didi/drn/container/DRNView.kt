package com.didi.drn.container

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.drn.DRNInstance
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.lifecycle.DRNState
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.runtime.DRNReactHostDelegate
import org.json.JSONObject

/** The view a DRN page renders into; it is the page's container. */
class DRNView(context: Context, val viewConfig: DRNViewConfig) : FrameLayout(context), DRNContainer {
    private var containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
    private var delegate: DRNBusinessDelegate? = null
    private var reactHost: ReactHost? = null
    private var instanceInfo: DRNInstanceInfo? = null
    private var engineState = DRNInstanceState.UNKNOWN
    private var surface: ReactSurface? = null
    private val performance = mutableMapOf<String, Long>()

    /** Names this container for the engine's modules (e.g. the JS error's rootViewTag). */
    val rootViewTag: Int = View.generateViewId()

    override fun getContainerState() = containerState

    override fun setContainerState(state: Int) {
        containerState = state
    }

    override fun getDelegate() = delegate

    override fun setDelegate(delegate: DRNBusinessDelegate) {
        this.delegate = delegate
    }

    override fun getCurrentContext(): Context = context

    override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {
        instanceInfo = drnInstanceInfo
    }

    override fun getReactHost() = reactHost

    override fun attachReactNative(reactHost: ReactHost) {
        this.reactHost = reactHost
    }

    override fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? {
        val host = reactHost as? DRNReactHostDelegate ?: return null
        surface?.let { parent.removeView(it.view); it.stop() }
        ReactApplicationContext.registerContainer(rootViewTag, this)
        return host.createSurface(context, moduleName, initialProps).also {
            surface = it
            parent.addView(it.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.start()
            onPerformanceItem("renderStart", SystemClock.uptimeMillis())
        }
    }

    override fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        performance[item] = time
        return performance
    }

    override fun onEngineState(state: DRNInstanceState) {
        engineState = state
    }

    override fun getCurEngineState() = engineState

    override fun onResume(activity: Activity?) = DRNState.onAppear()

    override fun onPause(activity: Activity?) = DRNState.onDisAppear()

    override fun onDestroy(activity: Activity?) {
        surface?.stop()
        ReactApplicationContext.unregisterContainer(rootViewTag)
    }

    /** Renders the page again from the config it was last given. */
    override fun reload(context: Context, reason: String): Boolean {
        val info = instanceInfo ?: return false
        containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
        removeAllViews()
        DRNInstance.createSurface(context, info, null, SystemClock.uptimeMillis())
        return true
    }

    override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {
        removeAllViews()
        addView(errorViewDelegate.createContentView(context) { reload(context, "error view") })
    }

    override fun acquirePageInfo(): JSONObject = JSONObject()
        .put("moduleName", viewConfig.instanceConfig.moduleName)
        .put("urls", viewConfig.instanceConfig.urls.joinToString(","))
        .put("rootViewTag", rootViewTag)
}
