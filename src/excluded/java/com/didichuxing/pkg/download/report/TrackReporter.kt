/*
 * Builds PTracker objects and extra-parameter maps for reporting offline package events. track()
 * creates a tracker whose TrackItem has a fixed platform and version, plus any non-empty module,
 * module version and resource. The engine start and end helpers report on a given tracker. Both
 * helpers and getExtraMap add the current xenv from PkgDownload.instance so stored data can be
 * filtered by environment.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackItem
import com.didichuxing.pkg.download.core.PkgDownload

internal object TrackReporter {


    /**
     * Returns a new map on each call: o_pkgtype only when pkgType is non-empty, and o_xenv always,
     * so getExtraMap("") gives just o_xenv.
     */
    internal fun getExtraMap(pkgType:String?):HashMap<String,Any>{

        val map = HashMap<String,Any>()
        if(!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw here, because TextUtils.isEmpty returns true for null.
            map["o_pkgtype"] = pkgType!!
        }

        // 设置当前环境，用于查询时过滤数据
        map["o_xenv"] = PkgDownload.instance.xenv

        return map
    }

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val trackItem =
            TrackItem().apply {
                this.platform = "Offline"
                this.version = "1.9.4"
            }
        // A null or empty argument leaves the TrackItem field unset instead of storing an empty
        // string.
        moduleName?.let {
            if (!TextUtils.isEmpty(it)) {
                trackItem.module = it
            }
        }
        moduleVersion?.let {
            if (!TextUtils.isEmpty(it)) {
                trackItem.moduleVersion = it
            }
        }
        resource?.let {
            if (!TextUtils.isEmpty(it)) {
                trackItem.resource = it
            }
        }
        return PTracker(trackItem)
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val extra = HashMap<String, Any>()
        // 设置当前环境，用于查询时过滤数据
        extra["o_xenv"] = PkgDownload.instance.xenv
        track.trackEngineStart(indicator, extra)
    }

    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val extra = HashMap<String, Any>()
        // 设置当前环境，用于查询时过滤数据
        extra["o_xenv"] = PkgDownload.instance.xenv
        // When not passed, errorMsg is an empty string and errorCode is 0.
        track.trackEngineEnd(indicator, success, errorMsg, errorCode, extra)
    }
}
