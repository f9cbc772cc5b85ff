package com.didi.drn

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.didi.drn.container.DRNActivity
import com.didi.drn.container.DRNView
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A drn:// link opened from outside, which the manifest routes to the DRN container. */
@RunWith(RobolectricTestRunner::class)
class DRNLinkTest {
    @Test
    fun drnLinkRendersThePageItNames() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle() // the engine preloaded at start is ready
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("drn://router/page?drnPage=Income&drnBundle=income&drnURLs=https%3A%2F%2Fh5.example%2Fdev"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(DRNActivity::class.java.name, target)

        val page = Robolectric.buildActivity(DRNActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DRNView
        assertEquals("Income", view.viewConfig.instanceConfig.moduleName)
        assertEquals(1, view.childCount) // the page's surface
        assertFalse(page.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun drnOn() = setToggles("""{"switch_drn_init":{"allow":true}}""", reload = false)

        @JvmStatic
        @AfterClass
        fun drnOff() = clearToggles()
    }
}
