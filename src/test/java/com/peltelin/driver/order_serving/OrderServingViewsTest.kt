package com.peltelin.driver.order_serving

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationCardItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderServingViewsTest {

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun modifyDestinationRowShowsFormattedContentOnlyWhenGiven() {
        val row = ModifyDestinationCardItemView(activity, title = "New destination", content = "Go to {Airport T2}",
            dataSrcID = android.R.drawable.ic_menu_mylocation)
        assertEquals("New destination", row.findViewById<TextView>(R.id.modify_destination_card_item_title_tv).text.toString())
        val content = row.findViewById<TextView>(R.id.modify_destination_card_item_content_tv).text
        assertEquals("Go to Airport T2", content.toString())
        assertEquals(1, (content as Spanned).getSpans(0, content.length, ForegroundColorSpan::class.java).size)
        assertEquals(View.VISIBLE, row.getCachedView(R.id.modify_destination_card_item_content_layout)!!.visibility)
        assertNull(row.getCachedView(R.id.nav_back_text))

        val empty = ModifyDestinationCardItemView(activity, title = "t", content = "", dataSrcID = 0)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.modify_destination_card_item_content_layout).visibility)
    }

    @Test
    fun timeOutUtilReportsNetworkTimeoutAfter30sUnlessStopped() {
        val errors = mutableListOf<BaseNetResponse>()
        val callback = object : NetRequestCallback<String> {
            override fun onReceiveResponse(id: String?, result: String?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse) { errors += response }
        }
        val util = TimeOutUtil()
        util.startTimer(callback)
        shadowOf(Looper.getMainLooper()).idleFor(29, TimeUnit.SECONDS)
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(9000, errors.single().errno)
        assertEquals(activity.getString(R.string.driver_sdk_network_timeout_error), errors.single().errmsg)
        assertTrue(util.getLongTimeOut())

        util.startTimer(callback)
        util.stopTimer()
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        assertEquals(1, errors.size)
        assertFalse(util.getLongTimeOut())
    }
}
