package com.peltelin.driver.order_serving.traveldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R

/** The trip-details page of an order (params_oid), opened over the serving page. */
class TravelDetailPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(32, 32, 32, 32)
            text = "${getString(R.string.hh_main_serial_travel_detail)}\n${arguments?.getString("params_oid").orEmpty()}"
        }
}
