/*
 * A destination drag tip inflates its layout and stays hidden until showDropTipLayout is called.
 * It then appears only if a SharedPreferences flag shows it has not been shown before, and it sets
 * that flag the first time it appears. The setVisibility override turns any value other than
 * VISIBLE into INVISIBLE and switches the close button's clickability to match. A hidden tip
 * therefore keeps its space but cannot be tapped. An optional listener is told when the tip is
 * shown and when it is closed.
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

class DestinationDragTipLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mDestinationTipClose: ImageView? = null
    /**
     * Optional callback; when it is null, showing and closing still happen but nobody is notified.
     */
    var mDestinationDragTipLayoutListener: DestinationDragTipLayoutListener? = null

    init {
        LayoutInflater.from(this.context)
            .inflate(R.layout.destination_guide_drag_tip_layout, this, true)
        (findViewById<View>(R.id.destination_tip_content) as TextView).setText(R.string.destination_drag_tip_content)
        mDestinationTipClose = findViewById<View>(R.id.destination_tip_close) as ImageView?
        mDestinationTipClose?.setOnClickListener { view: View? ->
            visibility = INVISIBLE
            if (mDestinationDragTipLayoutListener != null) {
                mDestinationDragTipLayoutListener!!.onCloseClick()
            }
        }
        // This runs after mDestinationTipClose is assigned, so the override also makes the close
        // button unclickable from the start.
        visibility = INVISIBLE
    }

    /**
     * GONE is also mapped to INVISIBLE here, so this view never frees its layout space.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            super.setVisibility(VISIBLE)
            mDestinationTipClose?.isClickable = true
        } else {
            super.setVisibility(INVISIBLE)
            mDestinationTipClose?.isClickable = false
        }
    }

    fun showDropTipLayout() {
        // If reading the flag throws, this check sees false and the tip is shown again.
        if (!hasDropTipShowBySharedPreferences()) {
            visibility = VISIBLE
            setDropTipShowToSharedPreferences()
            if (mDestinationDragTipLayoutListener != null) {
                mDestinationDragTipLayoutListener!!.onViewShow()
            }
        } else {
            visibility = INVISIBLE
        }
    }

    fun setDropTipInVisible() {
        visibility = INVISIBLE
    }

    private fun setDropTipShowToSharedPreferences() {
        try {
            context.getSharedPreferences(
                DESTINATION_DRAG_SP_NAME,
                Context.MODE_PRIVATE
            ).edit()
                .putBoolean(DESTINATION_DRAG_SP_KEY_DRAG_SHOW, true).apply()
        } catch (e: Exception) {
            Log.i(TAG, "setDropTipShowToSharedPreferences exception: " + e.message)
        }
    }

    /**
     * Returns false when the key is missing or the read throws, so either case counts as not yet
     * shown.
     */
    private fun hasDropTipShowBySharedPreferences(): Boolean {
        return try {
            context.getSharedPreferences(
                DESTINATION_DRAG_SP_NAME,
                Context.MODE_PRIVATE
            ).getBoolean(DESTINATION_DRAG_SP_KEY_DRAG_SHOW, false)
        } catch (e: Exception) {
            Log.i(TAG, "hasDropTipShowBySharedPreferences exception: " + e.message)
            false
        }
    }

    companion object {
        /**
         * Same tag as DestinationGuideTipLayout, so log lines from both tips share one filter.
         */
        private val TAG: String = "DestinationGuideDrop"
        private const val DESTINATION_DRAG_SP_NAME = "map_destination_drag_tip_sp_name"
        private const val DESTINATION_DRAG_SP_KEY_DRAG_SHOW = "map_destination_drag_tip_show"

    }

    interface DestinationDragTipLayoutListener {
        fun onViewShow()
        fun onCloseClick()
    }
}
