/*
 * Lets callers read and write one PermissionDesc's decorView through the KMutableProperty0
 * interface, casting the captured receiver on each access and naming the getter by its JVM
 * descriptor.
 */
package com.didi.sdk.keyreport.permission

import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the decorView property of a PermissionDesc.
class ShowPermissionDescRef1(receiver: PermissionDesc) :
    MutablePropertyReference0(receiver) {
    override fun get() = (receiver as PermissionDesc).decorView
    /**
     * Any non-null value must be a ViewGroup, or the cast throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PermissionDesc).decorView = (value as ViewGroup?)
    }

    override val name: String
        get() = "decorView"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PermissionDesc::class.java)
    }

    override fun getSignature(): String {
        return "getDecorView()Landroid/view/ViewGroup;"
    }
}
