package com.didi.sdk.tools.widgets.graystyle.net

/**
 * We use the interface [GreyStyleFlagRequest] to get the flag if needed to show the grey style or not.
 *
 */
interface GreyStyleFlagRequest {

    /**
     * Exactly one of the two callbacks is expected per request; each overwrites the stored flag.
     */
    interface Callback2 {
        fun onNeedApplyGreyStyle()

        fun onNoNeedApplyGreyStyle()
    }

    fun request(callback: Callback2)

}
