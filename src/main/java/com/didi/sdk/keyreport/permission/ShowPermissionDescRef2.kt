/*
 * Gives reflective access to one PermissionDesc's decorView: get and set cast the receiver passed
 * at construction, getOwner resolves the KClass of PermissionDesc, and getSignature returns the
 * getter's JVM descriptor.
 */
package com.didi.sdk.keyreport.permission

import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the decorView property of a PermissionDesc.
class ShowPermissionDescRef2(receiver: PermissionDesc) :
    MutablePropertyReference0(receiver) {
    override fun get() = (receiver as PermissionDesc).decorView
    /**
     * Writing null clears decorView; any other value that is not a ViewGroup fails the cast.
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
