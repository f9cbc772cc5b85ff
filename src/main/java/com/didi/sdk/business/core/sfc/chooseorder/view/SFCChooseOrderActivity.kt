package com.didi.sdk.business.core.sfc.chooseorder.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment

/** The page where the driver invites more passengers to a travel: the list of matching orders. */
class SFCChooseOrderActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MatchOrderListFragment.newInstance(intent.getStringExtra(EXTRA_TRAVEL_ID))).commit()
        }
    }

    companion object {
        const val EXTRA_TRAVEL_ID = "travel_id"

        fun start(context: Context?, travelId: String) {
            context ?: return
            val intent = Intent(context, SFCChooseOrderActivity::class.java).putExtra(EXTRA_TRAVEL_ID, travelId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
