// Stand-in for the Hummer JS engine's entry point: keeps the config per namespace and creates the
// namespace's root HummerContext (no JS runs here).
package com.didi.hummer

import android.content.Context
import com.didi.hummer.context.HummerContext

class fourkzqzlraq_2 {
    companion object {
        private val configs = HashMap<String?, com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2>()
        private val contexts = HashMap<String?, HummerContext>()
        var context: Context? = null
            private set

        @JvmStatic
        fun fourzmyuyx(context: Context, config: com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2) {
            this.context = context.applicationContext
            configs[config.namespace] = config
            contexts[config.namespace] = HummerContext(context.applicationContext, config.namespace)
        }

        @JvmStatic
        fun config(namespace: String?) = configs[namespace]

        @JvmStatic
        fun hummerContext(namespace: String?) = contexts[namespace]
    }
}
