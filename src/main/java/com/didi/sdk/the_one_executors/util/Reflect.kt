/*
 * Reads a field declared directly on the object's class, not on its superclasses, and opens
 * private access on request; any failure is logged and returns null.
 */
package com.didi.sdk.the_one_executors.util

internal fun getFieldSafe(
        obj: Any,
        fieldName: String,
        isPrivate: Boolean = false
): Any? {
    return try {
        val field = obj.javaClass.getDeclaredField(fieldName)
        if (isPrivate) {
            field.isAccessible = true
        }
        field.get(obj)
    } catch (e: Exception) {
        LogUtil.error("getFieldSafe error on $obj $fieldName")
        null
    }
}
