package com.didi.drn.api

import org.json.JSONObject

/** Hands a later result of a DRNFunction back to JS. */
interface DRNFunctionCallback {
    fun onResult(result: JSONObject)
}
