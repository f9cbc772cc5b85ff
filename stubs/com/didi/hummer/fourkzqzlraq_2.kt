// Stand-in for the Hummer JS engine's entry point: keeps the config per namespace (no JS runs here).
package com.didi.hummer

import android.content.Context

class fourkzqzlraq_2 {
    companion object {
        private val configs = HashMap<String?, com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2>()
        var context: Context? = null
            private set

        @JvmStatic
        fun fourzmyuyx(context: Context, config: com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2) {
            this.context = context.applicationContext
            configs[config.namespace] = config
        }

        @JvmStatic
        fun config(namespace: String?) = configs[namespace]
    }
}
