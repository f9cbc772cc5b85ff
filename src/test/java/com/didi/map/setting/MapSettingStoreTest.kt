package com.didi.map.setting

import androidx.fragment.app.FragmentActivity
import com.didi.map.setting.sdk.MapSettingSelectedActivity
import com.didi.map.setting.sdk.MapSettingStoreFactory
import com.didichuxing.foundation.spi.ServiceLoader
import com.xiaoju.fourzmyuyx.fourzmyuyx.fourzmyuyx.fouriyportm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapSettingStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = MapSettingStoreFactory.getStore(app)

    @Test
    fun theMapStepGivesTheStoreTheDriverAndItsFieldsLandInTheirPlaces() {
        assertNotNull(store.driverInfo) // set by the map init step at start
        store.setDriverInfo("d7", 12, "13800000000", "", 30023, "6.1.0")
        val info = store.driverInfo
        assertEquals(30023, info.bizType)
        assertEquals("12", info.cityId)
        assertEquals("6.1.0", info.appVersion)
        assertTrue(info.isInvalid) // this business type needs a token
        store.setDriverInfo("d7", 12, null, "tok", 30023, null)
        assertFalse(store.driverInfo.isInvalid)
    }

    @Test
    fun soundSwitchServiceFollowsTheStoredSettingAndThePageOpens() {
        val soundSwitch = ServiceLoader.load(fouriyportm::class.java).single()
        assertTrue(soundSwitch.fourzmyuyx(app))
        store.setSoundEnabled(false)
        store.clearCache()
        assertFalse(soundSwitch.fourzmyuyx(app))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        store.openSettingPage(activity, 1)
        assertEquals(MapSettingSelectedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
