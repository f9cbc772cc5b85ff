/*
 * Holds the namespace and optional HTTP delegate used for Hummer setup; build returns a new
 * instance with the same two values.
 */
package com.lorretro.libdynamic.hummer.init

import com.lorretro.libdynamic.net.DynamicNet

class HummerConfig @JvmOverloads constructor(var nameSpace: String = "", var hummerHttpDelegate: DynamicNet.HummerHttpDelegate? = null) {
    fun build(): HummerConfig {
        return HummerConfig(nameSpace, hummerHttpDelegate)
    }
}
