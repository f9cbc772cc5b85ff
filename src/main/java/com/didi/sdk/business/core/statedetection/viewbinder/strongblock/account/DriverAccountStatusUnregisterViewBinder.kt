/*
 * Fills a card with a title, a message and an optional solid button for one StrongInfo item in a
 * multitype RecyclerView list, using the same StrongButtonBinding layout as the forbidden binder.
 * Each bind is tracked with the item's status code. A tap opens the button url through AppRouter
 * and tracks the button text as well.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.StrongButtonBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectStatistics
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.UnregisterViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UnregisterViewHolder {
        val binding = StrongButtonBinding.inflate(inflater, parent, false)
        return UnregisterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnregisterViewHolder, item: StateDetectBean.StrongInfo) {
        StateDetectStatistics.track(1, item.statusCode)

        val binding = holder.binding
        binding.title.text = item.title
        // The message is shown exactly as it arrives, with no language formatting.
        binding.message.text = item.message
        // The button appears only when its text is non-empty; otherwise it is hidden in the else
        // branch.
        if (!TextUtils.isEmpty(item.button?.text)) {
            val buttonView = binding.button
            buttonView.visibility = View.VISIBLE
            // The white text on the solid background makes this button a filled style rather than
            // an outline.
            buttonView.setTextColor(buttonView.resources.getColor(R.color.white))
            buttonView.text = item.button?.text
            buttonView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            buttonView.setOnClickListener {
                // Only a null url is skipped here, so an empty url string is still passed to
                // AppRouter.open.
                item.button?.url?.let { url ->
                    AppRouter.getInstance().open(mContext, url)
                }
                // The click is tracked whether or not a url was opened, with a null text reported
                // as "".
                StateDetectStatistics.track(1, item.statusCode, item.button?.text ?: "")
            }
        } else {
            // Hiding the button here resets a recycled holder that showed it for an earlier item.
            binding.button.visibility = View.GONE
        }
    }

    class UnregisterViewHolder(val binding: StrongButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
