/*
 * Fills a card with a title, a message and an optional button for one StrongInfo item in a
 * multitype RecyclerView list. Each bind reports a tracking event with the item's status code.
 * Tapping the button opens its url through AppRouter and reports a second event that also carries
 * the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.StrongButtonBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectStatistics
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusForbiddenViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusForbiddenViewBinder.ForbiddenViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ForbiddenViewHolder {
        val binding = StrongButtonBinding.inflate(inflater, parent, false)
        return ForbiddenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForbiddenViewHolder, item: StateDetectBean.StrongInfo) {
        // This fires on every bind, so a row that is rebound or recycled onto the same item
        // reports again.
        StateDetectStatistics.track(1, item.statusCode)

        val binding = holder.binding
        binding.title.text = item.title
        // The message is passed through StringUtils.format with the configured app language
        // instead of being set as is.
        binding.message.text = StringUtils.format(
            item.message, AppConfigHolder.getInstance().language)

        // The button is shown only when the button object exists and its text is non-empty, so a
        // null button or "" text falls to the else branch.
        if (!TextUtils.isEmpty(item.button?.text)) {
            val buttonView = binding.button
            buttonView.visibility = View.VISIBLE
            buttonView.setTextColor(
                buttonView.resources.getColor(R.color.color_333333))
            buttonView.text = item.button?.text
            // The stroke background with dark text is what sets this binder's button apart from
            // the solid white-text one.
            buttonView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
            buttonView.setOnClickListener {
                // An empty or null url skips navigation, but the click is still tracked below.
                if (!TextUtils.isEmpty(item.button?.url)) {
                    item.button?.url?.let { url ->
                        AppRouter.getInstance().open(mContext, url)
                    }
                }
                // A null button text is reported as "" so the tracker always gets a string.
                StateDetectStatistics.track(1, item.statusCode, item.button?.text ?: "")
            }
        } else {
            // Visibility is set in both branches because a recycled holder may still show the
            // button from an earlier item.
            binding.button.visibility = View.GONE
        }
    }
    class ForbiddenViewHolder(val binding: StrongButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
