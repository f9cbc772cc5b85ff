// Stand-in for the Hummer JS engine: a JS function handed to native code.
package com.didi.hummer.core.engine.base

fun interface ICallback {
    fun call(vararg params: Any?): Any?
}
