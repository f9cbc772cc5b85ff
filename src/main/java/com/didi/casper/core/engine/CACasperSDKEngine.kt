/*
 * Process-wide entry point for the SDK. It holds the config and forwards engine and handler
 * registration and lookup to CAHandlerFactory, which keeps them all in one shared map. One of the
 * two init methods must run before getCACasperConfig is read.
 */
package com.didi.casper.core.engine

import android.content.Context
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.CARenderEngineProtocolV2
import com.didi.casper.core.render.newRenderEngineInstance
import com.didi.casper.core.render.newRenderEngineV2Instance
import com.didi.casper.core.util.SdkConfigStore

object CACasperSDKEngine {

    /**
     * lateinit: reading it before either init call throws UninitializedPropertyAccessException,
     * and a later init call replaces the earlier config.
     */
    private lateinit var config: CACasperConfig

    fun getCACasperConfig(): CACasperConfig {
        return config
    }

    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    fun initSDKEnvironmentWithContext(context: Context) {
        CACasperUtil.initWithContext(context)
        config = CACasperConfig(context)
    }

    /**
     * 注册渲染引擎
     */
    fun registerRenderEngine(
        engineName: String,
        renderEngineClazz: Class<out CARenderEngineProtocol>
    ) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * 获取渲染引擎实例
     */
    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        // Uses whichever class was last registered under this name by the V1 or V2 method, since
        // both write the same key; an unknown name passes null on.
        return newRenderEngineInstance(CAHandlerFactory.classForEngineName(engineName))
    }

    /**
     * 注册渲染引擎
     */
    fun registerRenderEngineV2(
        engineName: String,
        renderEngineClazz: Class<out CARenderEngineProtocolV2>
    ) {
        CAHandlerFactory.registerRenderEngineV2(engineName, renderEngineClazz)
    }

    /**
     * 获取渲染引擎实例
     */
    fun getRenderEngineV2Instance(engineName: String): CARenderEngineProtocolV2? {
        return newRenderEngineV2Instance(CAHandlerFactory.classForEngineName(engineName))
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }

    /**
     * Writes the same six constant values under the casper_sdk_config_new group on every call; it
     * takes no input and does not touch config.
     */
    fun apolloStateUpdate() {
        SdkConfigStore.putValue("casper_sdk_config_new", "net_preview_interval", 30)
        SdkConfigStore.putValue("casper_sdk_config_new", "net_max_timeout", 10)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_max_memory_count", 200)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_max_disk_size", 200)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_disk_age", 30)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_ignore_md5", false)
    }
}
