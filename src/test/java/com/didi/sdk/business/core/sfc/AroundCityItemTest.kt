package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.widget.FrameLayout
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.view.adapter.AroundCityItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AroundCityItemTest {

    @Test
    fun tappedCityIsReturnedAsTheActivityResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter(listOf(Address("Hangzhou")))
        adapter.register(Address::class.java, AroundCityItemViewBinder())
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals("Hangzhou", (holder.itemView.findViewById<android.widget.TextView>(R.id.city_name)).text)

        holder.itemView.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Address("Hangzhou"), result.getSerializableExtra("result_city_data"))
    }
}
