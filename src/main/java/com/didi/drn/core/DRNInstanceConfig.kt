package com.didi.drn.core

import android.os.Bundle
import com.didi.drn.log.DRNLogger
import java.io.Serializable

/** What one DRN page or engine is made from: its bundle, page (module) and bundle URLs. */
class DRNInstanceConfig private constructor(builder: Builder) : Serializable {
    enum class DRNInstanceLoadMode { MULTI_MODULE, PRELOAD }

    /** The values a config has when its builder sets nothing. */
    object Defaults {
        const val MODE = "MULTI_MODULE"
    }

    val moduleName: String = builder.page
    val bundleName: String = builder.bundle
    val bundleVersion: String = builder.bundleVersion
    val urls: List<String> = builder.urls
    val needOfflineBundle: Boolean = builder.supportOffline
    val loadMode: DRNInstanceLoadMode =
        if (builder.mode == "PRELOAD") DRNInstanceLoadMode.PRELOAD else DRNInstanceLoadMode.MULTI_MODULE
    val debuggable: Boolean = builder.debuggable
    val debugMode: Boolean = builder.debugMode
    @Transient
    val logger: DRNLogger? = builder.logger
    @Transient
    var componentName: Bundle? = null
    var isNewBundleManager: Boolean = false

    /** Whether the bundle comes through the bundle manager. */
    val isNeeBundleManager: Boolean
        get() = isNewBundleManager

    override fun toString() =
        "DRNInstanceConfig(moduleName=$moduleName, bundle=$bundleName, urls=$urls, offline=$needOfflineBundle, mode=$loadMode)"

    class Builder {
        internal var page = ""
        internal var bundle = ""
        internal var bundleVersion = ""
        internal var urls: List<String> = emptyList()
        internal var mode = Defaults.MODE
        internal var supportOffline = false
        internal var debuggable = false
        internal var debugMode = false
        internal var logger: DRNLogger? = null

        fun urls(urls: Array<String>) = apply { this.urls = urls.toList() }
        fun urls(urls: List<String>) = apply { this.urls = urls.toList() }
        fun mode(mode: String) = apply { this.mode = mode }
        fun page(page: String) = apply { this.page = page }
        fun bundle(bundle: String) = apply { this.bundle = bundle }
        fun bundleVersion(version: String) = apply { bundleVersion = version }
        fun supportOffline(support: Boolean) = apply { supportOffline = support }
        fun setLogger(logger: DRNLogger) = apply { this.logger = logger }
        fun setDebuggable(debuggable: Boolean) = apply { this.debuggable = debuggable }
        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }
        fun build() = DRNInstanceConfig(this)
    }
}
