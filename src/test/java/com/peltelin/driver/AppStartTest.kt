package com.peltelin.driver

import org.robolectric.RuntimeEnvironment
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndHomeLaunches() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApp)
        assertSame(app, DriverApp.getInstance())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.window.decorView.isAttachedToWindow)
    }
}
