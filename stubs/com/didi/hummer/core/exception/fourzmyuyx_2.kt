// Stand-in for the Hummer JS engine: its JS exception callback.
package com.didi.hummer.core.exception

interface fourzmyuyx_2 {
    fun onException(e: Exception?)
}
