package com.didi.payment.sign.view.activity

import android.content.Context
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.track.TrackingConstants

/** The sign page as the half layer (pop-up) over a page. */
class SignHalfLayerActivity : SignListActivity() {
    override val showEventId = TrackingConstants.EventIds.autopayPopupSwitch
    override val location = "half_layer"

    companion object {
        @JvmStatic
        fun launch(context: Context, parms: KFSignParms?) {
            start(context, SignHalfLayerActivity::class.java, parms)
        }
    }
}
