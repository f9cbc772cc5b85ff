/*
 * Wraps SoLoader's ultronInitJob in a mutable property reference whose get and set cast the
 * receiver to SoLoader and read or replace the coroutine Job.
 */
package com.didi.tools.ultron.loader

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import kotlinx.coroutines.Job

/**
 * Mutable property reference to [SoLoader]'s init job, used by the async load path.
 */
private class UltronInitJobAsyncRef(receiver: SoLoader) : MutablePropertyReference0(receiver) {
    override fun getName(): String = "ultronInitJob"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        SoLoader::class.java)

    /**
     * The getter name carries the module suffix Kotlin adds to internal members on the JVM, so the
     * signature must match that mangled name.
     */
    override fun getSignature(): String = "getUltronInitJob\$runtime_loader_release()Lkotlinx/coroutines/Job;"

    override fun get(): Any? {
        return (receiver as SoLoader).ultronInitJob
    }

    override fun set(value: Any?) {
        (receiver as SoLoader).ultronInitJob = (value as Job)
    }
}
