// Stand-in for the Hummer JS engine's entry point: creates each namespace's root HummerContext
// (no JS runs here).
package com.didi.hummer

import android.content.Context
import com.didi.hummer.context.HummerContext

class fourkzqzlraq_2 {
    companion object {
        private val contexts = HashMap<String?, HummerContext>()

        @JvmStatic
        fun fourzmyuyx(context: Context, config: com.didi.hummer.fourwxhltgw_2.fourzmyuyx_2) {
            contexts[config.namespace] = HummerContext(context.applicationContext, config.namespace)
        }

        @JvmStatic
        fun hummerContext(namespace: String?) = contexts[namespace]
    }
}
