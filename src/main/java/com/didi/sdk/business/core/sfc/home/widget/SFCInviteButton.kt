package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel

/** The invite button of a passenger card: it keeps the card's order id and the cheat check's result for the invite. */
class SFCInviteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var orderId: String? = null
    var cheatModel: BroadOrderCheatModel? = null
}
