package com.didi.sdk.business.core.sfc.pre

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A travel's detail before it starts: its title and subtitle. */
class SFCTravelBeforeDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = listOfNotNull(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUBTITLE)).joinToString("\n")
        })
    }

    companion object {
        const val EXTRA_TRAVEL_ID = "travel_id"
        const val EXTRA_OID = "oid"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUBTITLE = "subtitle"

        fun start(context: Context?, travelId: String?, oid: String?) = open(context, Intent().putExtra(EXTRA_TRAVEL_ID, travelId).putExtra(EXTRA_OID, oid))

        fun start(context: Context?, travelId: String?, title: String?, subtitle: String?) =
            open(context, Intent().putExtra(EXTRA_TRAVEL_ID, travelId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUBTITLE, subtitle))

        private fun open(context: Context?, intent: Intent) {
            context ?: return
            intent.setClass(context, SFCTravelBeforeDetailActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
