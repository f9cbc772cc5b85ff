package com.peltelin.driver.order_serving

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.MainActivity
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServingInterceptTest {
    @Test
    fun faceInterceptThatIsNotPassedClosesTheServingPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ServingInterceptUtil.doIntercept(activity, InterceptModel(type = 1))
        ServingInterceptUtil.doIntercept(activity, null)
        assertFalse(activity.isFinishing)

        ServingInterceptUtil.doIntercept(activity, InterceptModel(InterceptModel.TYPE_FACE_VERIFY, 12, "s1"))
        assertTrue(activity.isFinishing) // the stand-in never verifies
    }
}
