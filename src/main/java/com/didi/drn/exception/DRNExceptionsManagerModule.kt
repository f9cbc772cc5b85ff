/*
 * Replaces React Native's stock exceptions manager, so every JS error reported through
 * reportException goes into this app's own exception handling instead. Each report is read with
 * safe defaults for missing keys, built into a JavascriptException with its stack, and packed with
 * its extra data, fatal flag and name into one JSON object. The container behind the error's
 * rootViewTag is looked up, and the request is handed to ExceptionDistributionCenter.
 */
package com.didi.drn.exception

import com.didi.drn.container.DRNContainer
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.ExceptionsManagerModule
import com.facebook.react.util.ExceptionDataHelper
import com.facebook.react.util.JSStackTrace
import org.json.JSONObject

/**
 * The stock module name plus allowed overriding makes the bridge register this class in place of
 * the default module.
 */
@ReactModule(canOverrideExistingModule = true, name = ExceptionsManagerModule.NAME)
class DRNExceptionsManagerModule(
        private val reactContext: ReactApplicationContext,
        devSupportManager: DevSupportManager
) : ExceptionsManagerModule(devSupportManager) {

    private val TAG = "DRNExceptionsManagerMod"
    override fun canOverrideExistingModule(): Boolean {
        return true
    }

    /**
     * JS错误，都收敛到这1个方法
     */
    override fun reportException(data: ReadableMap?) {
        // A null map, a missing key or a null value all give an empty string.
        val message = if (data?.hasKey("message") == true) data.getString("message") ?: "" else ""
        val name = if (data?.hasKey("name") == true) data.getString("name") ?: "" else ""
        val stack = if (data?.hasKey("stack") == true) data.getArray("stack") else Arguments.createArray()
        // getArray can still return null for a present key, so the stack falls back to an empty
        // array again.
        val stackTraceArray = stack ?: Arguments.createArray()
        val isFatal = if (data?.hasKey("isFatal") == true) data.getBoolean("isFatal") else false
        val extraData = ExceptionDataHelper.getExtraDataAsJson(data)
        val e = JavascriptException(JSStackTrace.format(message, stackTraceArray)).setExtraDataAsJson(extraData)

        val extraDataJson = JSONObject(extraData)
        // The fatal flag and name travel in the JSON so the interceptors downstream can read them.
        extraDataJson.put("isFatal", isFatal)
        extraDataJson.put("name", name)
        // rootViewTag 用于定位出错的容器
        val rootTag = extraDataJson.optInt("rootViewTag", -1)
        val container = reactContext.resolveContainer(rootTag)

        // The safe cast passes null when the resolved container is not a DRNContainer.
        val exceptionRequest = ExceptionRequest(e, container as? DRNContainer, extraDataJson)
        ExceptionDistributionCenter.handleException(exceptionRequest)
    }

}
