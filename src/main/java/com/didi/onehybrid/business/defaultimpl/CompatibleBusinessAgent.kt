/*
 * Adapts the WebDelegate held by a FusionSettingEngine to the BusinessAgent contract by forwarding
 * most overrides to it. The delegate is read from the engine on every call rather than stored.
 * getUserPhone and shouldIntercept answer with fixed values and do not consult the delegate.
 */
package com.didi.onehybrid.business.defaultimpl

import android.content.Context
import com.didi.onehybrid.BusinessAgent
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/**
 * 把fusion的WebDelegate开始兼容的BusinessAgent
 */
class CompatibleBusinessAgent(
    private val fusionSettingEngine: FusionSettingEngine,
    context: Context?
) : BusinessAgent(context) {

    override fun isWhiteUrl(
        context: Context?,
        url: String
    ): Boolean {
        // A null context returns false without asking the delegate. Otherwise the answer comes
        // from the delegate's shouldIntercept, not from a method named isWhiteUrl.
        return context?.run { fusionSettingEngine.webDelegate.shouldIntercept(this, url) } ?: false
    }

    override fun refreshAppLocale(context: Context) {
        // The base class refreshes first and the delegate second, so both run for each call.
        super.refreshAppLocale(context)
        fusionSettingEngine.webDelegate.refreshAppLocale(context)
    }

    override fun getBusinessUA(): String {
        return fusionSettingEngine.webDelegate.businessUA
    }

    override fun getCommonHeaders(): MutableMap<String, String> {
        return fusionSettingEngine.webDelegate.commonHeaders
    }

    // 添加通用query
    override fun addCommonQuery(url: String): String {
        return fusionSettingEngine.webDelegate.addCommonQuery(url)
    }

    override fun getWhiteHost(): List<String> {
        return fusionSettingEngine.webDelegate.whiteHost
    }

    override fun shouldInterceptThirdUrl(): Boolean {
        // Answers with the delegate's isWhiteUrl value.
        return fusionSettingEngine.webDelegate.isWhiteUrl
    }

    override fun getThirdPageReminderData(context: Context): ThirdPageReminderData {
        return fusionSettingEngine.webDelegate.getThirdPageReminderData(context)
    }

    override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? {
        return fusionSettingEngine.webDelegate.hostInterceptListener
    }

    override fun getUserPhone(): String {
        // Always the fixed string "-1", whatever the delegate holds.
        return "-1"
    }

    public override fun shouldIntercept(
        context: Context?,
        url: String?
    ): Boolean {
        // Always false for any context or url, including nulls. Interception that goes through
        // isWhiteUrl still reaches the delegate.
        return false
    }
}
