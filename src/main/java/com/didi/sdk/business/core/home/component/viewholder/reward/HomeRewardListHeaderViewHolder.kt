/*
 * Shows the header row of the reward list: a title plus an optional "all" link with a trailing
 * arrow icon. bind checks the item type, then refresh draws the Head and caches it. A tap on the
 * link reads that cached Head, adds an fr=1 parameter to its jump URL, opens it through the app
 * router and then records a click.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.home.util.HomeUrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View) : View.OnClickListener, HHHomeListAdapter.AbsViewHolder(itemView) {
    companion object {

        private val LAYOUT_ID: Int = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            return HomeRewardListHeaderViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
        }
    }

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    /**
     * The holder itself is the click listener, so onClick only acts on whatever Head refresh last
     * stored.
     */
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
        setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }

    /**
     * Last Head drawn; it stays null until the first matching bind, and until then clicks do
     * nothing.
     */
    private var _data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.getType() == HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER) {
            // The cast assumes header items carry a Head payload; any other payload throws
            // ClassCastException, in debug and release builds alike.
            val data = itemData.getData() as HomeRewardInfo.Data.Head
            refresh(data)
        } else {
            val message = "The type(${itemData.getType()}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER}"
            // A wrong type crashes debug builds but only logs a warning in release builds, leaving
            // the views showing their previous data.
            if (AppConfigHolder.instance().isDebugMode) {
                throw IllegalStateException(message)
            } else ApiLogger.instance().warn(message)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Skips redrawing when the new Head equals the cached one, so rebinding the same data
        // leaves the views untouched.
        if (data == _data) return
        _data = data
        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        val jumpUrl = data.jumpUrl
        // The arrow is shown only for a non-null, non-empty jump URL; otherwise all compound
        // drawables are cleared so a reused holder drops an earlier arrow.
        val drawableRight = if (jumpUrl == null || StringUtils.isEmpty(jumpUrl)) null else jumpUrl
        if (drawableRight != null) {
            // The fun-order setting only chooses which arrow drawable is used.
            if (AppConfigHolder.instance().isFunOrderEnabled) {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_fun_order_reward_more, 0)
            } else {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
            }
        } else {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onClick(v: View) {
        val head = _data ?: return
        // Only a null URL stops the click here, so an empty URL still reaches the builder and
        // router.
        val jumpUrl = head.jumpUrl ?: return
        val urlBuilder = HomeUrlBuilder(jumpUrl)
        // The fr=1 parameter is added before routing, and the click is tracked only after open
        // returns.
        urlBuilder.add("fr", "1")
        AppRouter.instance().open(itemView.context, urlBuilder.build())

        HomeTracker.trackRewardListClick()
    }
}
