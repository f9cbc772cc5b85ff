/*
 * Defines a location-plugin contract and a lookup that uses the SPI ServiceLoader to find an
 * implementation by alias, trying the default alias when the requested one yields nothing. Each
 * lifecycle and listener method has a default body that only logs the provider's annotated name,
 * so an implementation overrides just what it needs.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.DLogger
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

interface DLocationPlugin {
    companion object {
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        // Falls back to the default plugin when no provider is registered for the alias
        @Alias(values = [ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP, ALIAS_DIDI_RTK, ALIAS_DIDI_BD, ALIAS_DIDI_WIFI])
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            return ServiceLoader.load(
                DLocationPlugin::class.java,
                alias
            ).get() ?: ServiceLoader.load(
                DLocationPlugin::class.java,
                ALIAS_DEFAULT
            ).get()
        }

        /**
         * Runtime retention keeps the alias list readable through reflection while the app runs.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }

    /**
     * Read from the implementing class's own annotation on each access; it is null for an
     * unannotated class, and the log lines then print "null".
     */
    val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)

    fun start() {
        DLogger.log("${serviceProvider?.name} start")
    }

    fun stop() {
        DLogger.log("${serviceProvider?.name} stop")
    }

    fun reStart() {
        DLogger.log("${serviceProvider?.name} reStart")
    }

    fun destroy() {
        DLogger.log("${serviceProvider?.name} destroy")
    }

    /**
     * The default only logs the listener's class name and keeps no reference to the listener.
     */
    fun setLocationListener(locationListener: DLocationListener) {
        DLogger.log("${serviceProvider?.name} setLocationListener ${locationListener.javaClass.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        DLogger.log("${serviceProvider?.name} removeLocationListener ${locationListener.javaClass.name}")
    }

}
