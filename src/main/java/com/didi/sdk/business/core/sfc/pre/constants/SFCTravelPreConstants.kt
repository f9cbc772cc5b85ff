/*
 * Shared string keys naming a token, a pre-trip detail entry, an order id and a travel id.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {

    companion object {
        // token
        const val PARAMS_TOKEN = "params_token"

        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"

        const val PARAMS_OID = "params_oid"
        const val PARAMS_TRAVEL_ID = "params_travel_id"
    }

}
