/*
 * Gives the same ultronInitJob accessor: get and set cast the receiver to SoLoader and read or
 * replace its Job.
 */
package com.didi.tools.ultron.loader

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import kotlinx.coroutines.Job

/**
 * Mutable property reference to [SoLoader]'s init job.
 */
private class UltronInitJobRef(receiver: SoLoader) : MutablePropertyReference0(receiver) {
    override fun getName(): String = "ultronInitJob"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        SoLoader::class.java
    )
    override fun getSignature(): String = "getUltronInitJob\$runtime_loader_release()Lkotlinx/coroutines/Job;"
    override fun get(): Any? {
        return (receiver as SoLoader).ultronInitJob
    }
    /**
     * A non-Job value, including null, fails the cast, so nothing is assigned.
     */
    override fun set(value: Any?) {
        (receiver as SoLoader).ultronInitJob = value as Job
    }
}
