// Stand-in for the Casper engine's Hummer render module.
package com.didi.casper.hummermodule

class HummerModuleInitializer {
    fun init() {
        initialized = true
    }

    companion object {
        @Volatile
        var initialized = false
            private set
    }
}
