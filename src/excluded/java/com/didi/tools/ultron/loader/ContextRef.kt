/*
 * Adapts SoLoader's context the same way: every get and set casts the receiver to SoLoader, and
 * the reported signature is the JVM getter getContext returning a Context.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable property reference to [SoLoader]'s context.
 */
private class ContextRef(receiver: SoLoader) : MutablePropertyReference0(receiver){
    override fun getName(): String = "context"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        SoLoader::class.java)

    override fun getSignature(): String = "getContext()Landroid/content/Context;"

    override fun get(): Any? {
        return (receiver as SoLoader).context
    }

    /**
     * Passing anything but a Context, or null, fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as SoLoader).context = (value as Context)
    }
}
