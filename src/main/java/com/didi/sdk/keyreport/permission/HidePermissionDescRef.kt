/*
 * Wraps one PermissionDesc as a Kotlin mutable property reference: get and set cast the stored
 * receiver and read or write its decorView, while the name, owner and signature describe that
 * property for reflection.
 */
package com.didi.sdk.keyreport.permission

import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the decorView property of a PermissionDesc.
class HidePermissionDescRef(receiver: PermissionDesc) : MutablePropertyReference0(receiver) {
    override fun get() = (receiver as PermissionDesc).decorView

    /**
     * Null passes the cast; a value that is not a ViewGroup throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PermissionDesc).decorView=(value as ViewGroup?)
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
