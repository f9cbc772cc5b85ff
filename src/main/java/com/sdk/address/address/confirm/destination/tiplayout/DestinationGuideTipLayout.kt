/*
 * A one-time guide tip reuses the drag tip's layout with different text and starts as GONE.
 * showGuideTipLayout makes it visible only while its own SharedPreferences flag is unset, and sets
 * that flag at the same moment. Later calls therefore keep it GONE. Unlike the drag tip, it has no
 * listener, and hiding uses GONE, so the tip frees its space.
 */
package com.sdk.address.address.confirm.destination.tiplayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R

/**
 * 目的地引导提示布局，只展示一次
 */
class DestinationGuideTipLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mDestinationTipContent: TextView
    private val mDestinationTipClose: ImageView

    init {
        // Uses the same layout file as DestinationDragTipLayout, then replaces the text with the
        // guide string.
        LayoutInflater.from(this.context)
            .inflate(R.layout.destination_guide_drag_tip_layout, this, true)
        mDestinationTipContent = findViewById(R.id.destination_tip_content)
        mDestinationTipContent.setText(R.string.destination_guide_tip_content)
        mDestinationTipClose = findViewById(R.id.destination_tip_close)
        visibility = GONE
        // Closing only hides the view. The flag was already written when the tip was shown, so it
        // will not come back.
        mDestinationTipClose.setOnClickListener { view: View? -> visibility = GONE }
    }

    fun showGuideTipLayout() {
        if (!hasGuideTipShowBySharedPreferences()) {
            visibility = VISIBLE
            setGuideTipShowToSharedPreferences()
        } else {
            visibility = GONE
        }
    }

    private fun setGuideTipShowToSharedPreferences() {
        try {
            context.getSharedPreferences(
                DESTINATION_GUIDE_SP_NAME,
                Context.MODE_PRIVATE
            ).edit()
                .putBoolean(DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW, true).apply()
        } catch (e: Exception) {
            Log.i(TAG, "setGuideTipShowToSharedPreferences exception: " + e.message)
        }
    }

    /**
     * Both a missing key and a read error give false, so the tip is shown rather than skipped.
     */
    private fun hasGuideTipShowBySharedPreferences(): Boolean {
        return try {
            context.getSharedPreferences(
                DESTINATION_GUIDE_SP_NAME,
                Context.MODE_PRIVATE
            ).getBoolean(DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW, false)
        } catch (e: Exception) {
            Log.i(TAG, "hasGuideTipShowBySharedPreferences exception: " + e.message)
            false
        }
    }

    companion object {
        private val TAG: String = "DestinationGuideDrop"
        /**
         * A separate preferences file and key from the drag tip let each tip be tracked
         * independently.
         */
        private const val DESTINATION_GUIDE_SP_NAME = "map_destination_guide_tip_sp_name"
        private const val DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW = "map_destination_guide_tip_show"
    }
}
