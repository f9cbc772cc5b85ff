// Stand-in for the Hummer JS engine: its config builder (namespace, log adapter, exception callback, http adapter).
package com.didi.hummer.fourwxhltgw_2

import com.didi.hummer.adapter.http.IHttpAdapter

class fourzmyuyx_2 {
    var namespace: String? = null
        private set

    fun fourzmyuyx(namespace: String?) = apply { this.namespace = namespace }
    fun fourzmyuyx(log: com.didi.hummer.fourwfuufsgu.fourkzqzlraq_2.fourzmyuyx_2) = this
    fun fourzmyuyx(callback: com.didi.hummer.core.exception.fourzmyuyx_2) = this
    fun fourzmyuyx(http: IHttpAdapter?) = this

    /** build */
    fun fourzmyuyx(): fourzmyuyx_2 = this
}
