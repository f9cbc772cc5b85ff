// Stand-in for the Hummer JS engine: its config builder (namespace, log adapter, exception callback, http adapter).
package com.didi.hummer.fourwxhltgw_2

import com.didi.hummer.adapter.http.IHttpAdapter

class fourzmyuyx_2 {
    var namespace: String? = null
        private set
    var logAdapter: com.didi.hummer.fourwfuufsgu.fourkzqzlraq_2.fourzmyuyx_2? = null
        private set
    var exceptionCallback: com.didi.hummer.core.exception.fourzmyuyx_2? = null
        private set
    var httpAdapter: IHttpAdapter? = null
        private set

    fun fourzmyuyx(namespace: String?) = apply { this.namespace = namespace }
    fun fourzmyuyx(log: com.didi.hummer.fourwfuufsgu.fourkzqzlraq_2.fourzmyuyx_2) = apply { logAdapter = log }
    fun fourzmyuyx(callback: com.didi.hummer.core.exception.fourzmyuyx_2) = apply { exceptionCallback = callback }
    fun fourzmyuyx(http: IHttpAdapter?) = apply { httpAdapter = http }

    /** build */
    fun fourzmyuyx(): fourzmyuyx_2 = this
}
