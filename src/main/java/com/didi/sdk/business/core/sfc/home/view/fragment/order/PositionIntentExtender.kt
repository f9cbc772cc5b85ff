/*
 * An Intent transform that stores one list position under a fixed extra key and returns the Intent
 * that putExtra gives back.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class PositionIntentExtender(private val position: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("param_sfc_match_order_list_position", position)
    }
}
