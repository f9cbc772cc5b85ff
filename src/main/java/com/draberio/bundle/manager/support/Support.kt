package com.draberio.bundle.manager.support

import com.didi.sdk.business.api.ApiLogger

typealias DownloadModel = com.didi.drn.download.pkg.model.DownloadModel

object Logger2 {
    object LOG {
        fun info(msg: String) = ApiLogger.getInstance().info("DRN-BundleManager", msg)
        fun warn(msg: String) = ApiLogger.getInstance().info("DRN-BundleManager", "warn: $msg")
    }

    object BundleLogger {
        fun info(msg: String) = ApiLogger.getInstance().info("DRN-Bundle", msg)
        fun debug(msg: String) = ApiLogger.getInstance().debug("DRN-Bundle: $msg")
        fun error(msg: String) = ApiLogger.getInstance().error("DRN-Bundle", msg)
    }
}
