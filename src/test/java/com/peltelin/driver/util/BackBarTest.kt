package com.peltelin.driver.util

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The back-to-caller bar that a rebound link puts on every page. */
@RunWith(RobolectricTestRunner::class)
class BackBarTest {
    @After
    fun tearDown() = BackBarHelper.getInstance().reset()

    /** The link opens the app's launcher. */
    private fun open(link: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun reboundLinkShowsBarThatOpensTheCaller() {
        val activity = open("driver://rebound?backUrl=caller%3A%2F%2Forder&backText=Back%20to%20Caller&packageName=com.caller&style=1")
        val bar = activity.findViewById<android.view.View>(R.id.nav_back_layout)
        assertEquals("Back to Caller", bar.findViewById<TextView>(R.id.nav_back_text).text.toString())
        bar.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("caller://order", started.dataString)
        assertEquals("com.caller", started.`package`)
    }

    @Test
    fun linkWithoutLabelOrOtherHostShowsNoBar() {
        assertNull(open("driver://rebound?backUrl=caller%3A%2F%2Forder&packageName=com.caller&style=1").findViewById(R.id.nav_back_layout))
        assertNull(open("driver://home?backUrl=a&backText=b&packageName=c&style=1").findViewById(R.id.nav_back_layout))
    }
}
