package com.peltelin.driver.dialog

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider.ButtonClickCallback
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.CommonInterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor
import com.didi.sdk.business.view.R
import com.peltelin.driver.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The go-online intercept picks what to show by the server model's type. */
@RunWith(RobolectricTestRunner::class)
class CommonInterceptTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun tearDown() = resetClickGuard()

    @Test
    fun dialogTypesShowTheServerDialogAsACentredNoticeAndReportItsButton() {
        val clicks = mutableListOf<Int>()
        val info = DialogInfo().apply {
            title = "Documents expired"
            content = "Upload your licence"
            button = arrayListOf(DialogButtonInfo.Builder().text("Later").type(2).build())
        }
        val shown = CommonInterceptProcessor.handleIntercept(InterceptParam(
            CommonInterceptModel(type = 2, dialogInfo = info), ButtonClickCallback { type, _, _ -> clicks += type }))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals("Documents expired", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.first_button).performClick()
        assertEquals(listOf(2), clicks)

        assertFalse(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 1))))
    }

    @Test
    fun otherTypesOpenThePageVerifyTheFaceOrAskForTheMicrophone() {
        shadowOf(activity).nextStartedActivity // the signed-out start's sign-in page
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 4,
            otherData = CommonInterceptModel.OtherData(interruptUrl = "https://example.org/appeal")))))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://example.org/appeal", page.dataString)
        assertFalse(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 4,
            otherData = CommonInterceptModel.OtherData()))))

        var verified: Boolean? = null
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(
            CommonInterceptModel(type = 5, otherData = CommonInterceptModel.OtherData(faceSession = "s1")),
            callback = object : IDiFaceVerifyResultCallback {
                override fun onResult(success: Boolean) { verified = success }
            })))
        assertEquals(false, verified)
        assertFalse(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 5))))
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 7))))
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)

        assertFalse(CommonInterceptProcessor.handleIntercept(InterceptParam(CommonInterceptModel(type = 9))))
        assertFalse(CommonInterceptProcessor.handleIntercept(null))
    }
}
