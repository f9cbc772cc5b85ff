package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.didi.sdk.business.core.broadorder.binding.SerialOrderCardViewBinding
import com.didi.sdk.business.core.broadorder.model.BroadOrder

/** The serial order's card: the distance to the passenger, the start and the end address. */
class SerialOrderCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = SerialOrderCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(order: BroadOrder) {
        binding.distanceView.address.text = order.mDistanceDesc
        binding.startView.address.text = order.mFromName
        binding.endView.address.text = order.mToName
    }
}
