/*
 * Adapts UltronInitializer's configuration to a Kotlin mutable property reference: get and set
 * cast the held receiver to UltronInitializer and read or write configuration, while name, owner
 * and signature describe that property's getter for reflection.
 */
package com.didi.tools.ultron.loader

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable property reference to [UltronInitializer]'s configuration.
 */
private class ConfigurationRef(receiver: UltronInitializer) : MutablePropertyReference0(receiver) {
    override fun getName(): String = "configuration"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        UltronInitializer::class.java)

    override fun getSignature(): String = "getConfiguration()Lcom/didi/tools/ultron/loader/UltronInitializer\$Configuration;"

    override fun get(): Any? {
        return (receiver as UltronInitializer).configuration
    }

    /**
     * A value that is not a Configuration, or null, fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as UltronInitializer).configuration = (value as UltronInitializer.Configuration)
    }
}
