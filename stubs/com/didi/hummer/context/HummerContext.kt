// Stand-in for the Hummer JS engine's page context: runs no script. It keeps the native modules
// registered on it and the scripts evaluated in it; each context gets the built-in modules when it
// is created, as the engine does.
package com.didi.hummer.context

import android.content.Context
import com.didi.hummer.fouriyportm.BuiltinModules

class HummerContext(val context: Context, val namespace: String?) {
    val modules = mutableListOf<Any>()
    val scripts = LinkedHashMap<String, String>()

    init {
        BuiltinModules.registerModules(this)
    }

    fun register(module: Any) {
        modules.add(module)
    }

    fun evaluate(script: String, fileName: String) {
        scripts[fileName] = script
    }
}
