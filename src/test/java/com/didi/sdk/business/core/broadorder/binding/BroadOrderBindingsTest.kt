package com.didi.sdk.business.core.broadorder.binding

import android.view.LayoutInflater
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadOrderBindingsTest {

    @Test
    fun eachBindingFindsEveryViewOfItsLayout() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ActivityBroadOrderBinding.inflate(inflater).run { assertSame(root, mainFrame) }
        assertNotNull(BroadGrabOrderBinding.inflate(inflater).grabButton)
        assertNotNull(BroadAssignOrderBinding.inflate(inflater).continueButton)
        assertNotNull(OrderCardFragmentKeyInfoAreaItemBinding.inflate(inflater).keyInfoIcon)
        assertNotNull(OrderCardFragmentPriceInfoAreaBinding.inflate(inflater).mainLayout)
        assertNotNull(SerialOrderCardViewBinding.inflate(inflater).endView.address)
        assertNotNull(SerialOrderCardWayPointBinding.inflate(inflater).icon)
        assertNotNull(TitleViewBinding.inflate(inflater).typeText)
    }
}
