package com.didi.drn.api

import org.json.JSONObject

/** A native function that JS calls by name; it answers at once or later through the callback. */
interface DRNFunction {
    fun invoke(eventParam: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}
