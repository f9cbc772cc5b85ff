package com.peltelin.driver.app

import android.widget.TextView
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.didi.sdk.foundation.permission.R
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.audiorecorder.BizCredentials
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trip recorder is set up once the remote record config with both credentials arrives. */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderSetupTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun tearDown() = clearToggles()
    }

    private fun config(params: String) = setToggles("""{"${AudioRecorderInitHelper.CONFIG_TOGGLE}": {"allow": true, "params": $params}}""")

    @Test
    fun loadedConfigInitialisesRecorderWithCredentialsAndItsPermissionTip() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        config("""{"biz_key": "k1"}""")
        assertNotSame(activity.application, runCatching { AudioRecordManager.getInstance().serviceConfig.appContext }.getOrNull())
        config("""{"biz_key": "k1", "biz_secret": "s1"}""")
        assertEquals("k1" to "s1", BizCredentials.key to BizCredentials.secret)
        val service = AudioRecordManager.getInstance().serviceConfig
        assertSame(activity, service.topActivity)
        assertSame(DriverApp.getInstance(), service.appContext)
        service.bizManagers.viewService.createPermissionFloatCardView(activity).setContent("Allow the microphone")
        assertEquals("Allow the microphone", activity.window.decorView.findViewById<TextView>(R.id.permissionTipsContentView).text.toString())
    }
}
