/*
 * Renders a passenger order card in a multitype RecyclerView list and sends its taps to the two
 * callbacks passed in. The binder builds one ViewHolder per inflated layout and hands it the
 * callbacks and travelId. Each bind fills the card's texts from nested PassengerCard fields,
 * falling back to empty or null text when any level is null. Origin and subtitle widths depend on
 * container widths that are only known after layout, so bind registers one-shot layout listeners
 * to size them. Click handlers are set again on every bind so they capture the current item.
 */
package com.didi.sdk.business.core.sfc.home.view.orderitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutOrderItemBinding
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse.PassengerCard
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType.OrderItem
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getColorInt
import com.didi.sdk.tools.utils.ktx.getDimen
import me.drakeet.multitype.ItemViewBinder

/**
 * travelId defaults to null, and that choice is what makes the tracked page "sfc_join_order"
 * instead of "sfc_home".
 */
class OrderItemHolder(
    private val inviteBlock: (data: PassengerCard?, cheatModel: BroadOrderCheatModel?) -> Unit,
    private val cardClickBlock: (data: PassengerCard?) -> Unit,
    private val travelId: String? = null
) : ItemViewBinder<OrderItem, OrderItemHolder.ViewHolder>() {

    companion object {
        /**
         * Gap kept between the left and right text of a row when the left text's width is worked
         * out.
         */
        private val ADDRESS_SPACE_WIDTH = R.dimen._18_dp.getDimen()
    }

    class ViewHolder(
        private val binding: HhSfcLayoutOrderItemBinding,
        private val inviteBlock: (data: PassengerCard?, cheatModel: BroadOrderCheatModel?) -> Unit,
        private val cardClickBlock: (data: PassengerCard?) -> Unit,
        private val travelId: String?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OrderItem, position: Int) {
            binding.inviteButton.orderId = data.passengerCard?.orderInfo?.orderId
            ResourceUtils.setTextOrHide(binding.tvMatchText, data.passengerCard?.matchInfo?.text)
            binding.tvFee.text = data.passengerCard?.fee?.text
            val oriContent = data.passengerCard?.orderInfo?.origin ?: ""
            val desContent = data.passengerCard?.orderInfo?.destination ?: ""
            // The container width is only valid after the next layout pass. The listener removes
            // itself first, so it runs once for each bind.
            binding.originContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.originContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.tvOrigin.updateLayoutParams {
                        // Origin keeps its full measured text width unless that would crowd the
                        // destination, which is granted at most half the container. Example:
                        // container 300, gap 18, destination text 200 is capped at 150, so origin
                        // gets at most 300-18-150 = 132.
                        this.width = minOf(
                            binding.tvOrigin.paint.measureText(oriContent).toInt(),
                            binding.originContainer.width - ADDRESS_SPACE_WIDTH - minOf(
                                binding.tvDestination.paint.measureText(desContent).toInt(),
                                binding.originContainer.width / 2
                            )
                        )
                    }
                }
            })

            binding.tvOrigin.text = oriContent
            binding.tvDestination.text = desContent

            val subtitle = data.passengerCard?.orderInfo?.subtitle ?: ""
            val note = data.passengerCard?.orderInfo?.note ?: ""
            binding.placeContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.placeContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.tvSubtitle.updateLayoutParams {
                        // Same sizing rule as the origin row, here for subtitle against note
                        // inside placeContainer.
                        this.width = minOf(
                            binding.tvOrigin.paint.measureText(subtitle).toInt(),
                            binding.placeContainer.width - ADDRESS_SPACE_WIDTH - minOf(
                                binding.tvNote.paint.measureText(note).toInt(),
                                binding.placeContainer.width / 2
                            )
                        )
                    }
                }
            })

            binding.tvSubtitle.text = data.passengerCard?.orderInfo?.subtitle
            binding.tvNote.text = note

            // The title goes through StringUtils.Formatter.highlight with the accent color, so any
            // highlighted parts are chosen by that formatter.
            binding.tvTitle.text = StringUtils.Formatter.highlight(
                data.passengerCard?.title?.text,
                17,
                R.color.color_FA6528.getColorInt(), true
            )
            binding.inviteButton.text = data.passengerCard?.button?.text

            // Only the first row (position 0) gets a top margin, so the list starts with a gap
            // while later cards sit flush.
            binding.root.layoutParams = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = if (position > 0) 0 else R.dimen._10_dp.getDimen()
            }
            // Passes setTags a fresh ArrayList copy of the tags, which is empty when the card has
            // no tags.
            val tags = ArrayList(data.passengerCard?.tags ?: emptyList())
            binding.tagLayout.setTags(tags)
            initListener(data)
        }

        private fun initListener(data: OrderItem) {
            binding.inviteButton.setOnClickListener {
                // A fast repeat tap is dropped before the callback runs and before the tracking
                // event is sent.
                if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                // The button's cheatModel is read at tap time, not at bind time.
                inviteBlock(data.passengerCard, binding.inviteButton.cheatModel)
                // 邀请按钮点击
                Tracker.getInstance().track(
                    "hh_sfc_ordercard_invite_ck",
                    getTrackAttrs(data)
                )
            }

            binding.root.setOnClickListener {
                // Same double-tap guard as the invite button, applied to taps on the whole card.
                if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                cardClickBlock(data.passengerCard)
                Tracker.getInstance().track(
                    "hh_sfc_ordercard_ck",
                    getTrackAttrs(data)
                )
            }
        }

        /**
         * page is "sfc_home" only when StringUtils judges travelId valid, and "sfc_join_order"
         * otherwise. travel_id and order_id may be null.
         */
        private fun getTrackAttrs(data: OrderItem) = mapOf(
            "travel_id" to travelId,
            "order_id" to data.passengerCard?.orderInfo?.orderId,
            "page" to if (StringUtils.Formatter.isValid(travelId)) "sfc_home" else "sfc_join_order"
        )
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        HhSfcLayoutOrderItemBinding.inflate(inflater, parent, false).run {
            ViewHolder(this, inviteBlock, cardClickBlock, travelId)
        }

    /**
     * absoluteAdapterPosition is what bind uses to choose the top margin.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: OrderItem) =
        holder.bind(item, holder.absoluteAdapterPosition)
}
