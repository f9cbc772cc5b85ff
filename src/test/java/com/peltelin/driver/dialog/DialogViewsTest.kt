package com.peltelin.driver.dialog

import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.TtsController
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.gradient.KfGradientDialogFragment
import com.didi.sdk.business.view.loading.LoadingDialogWrapper
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.dialog.ErrorDialog
import com.kf.universal.base.dialog.WithoutCodeGuideDialog
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import android.view.View
import com.kf.universal.pay.biz.model.ErrorMessage
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.didi.sdk.tools.widgets.R as WidgetsR
import com.kf.universal.pay.onecar.R as PayR

/** The dialog views on the home activity: gradient sheet, loading dialog, cashier error dialog. */
@RunWith(RobolectricTestRunner::class)
class DialogViewsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun gradientDialogShowsServerTextsAndCountsDownOnItsNegativeButton() {
        val info = DialogInfo().apply {
            title = "Peak hours"
            content = "Orders are {plenty} now"
            pageShowTts = "Peak hours now"
            showTime = 5000
            button = arrayListOf(
                DialogButtonInfo.Builder().text("Later").type(2).build(),
                DialogButtonInfo.Builder().text("Go").primary(true).type(1).build(),
            )
        }
        val fragment = KfGradientDialogFragment(info)
        assertNotNull(fragment.show(activity))
        idle()
        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals("Peak hours", text(R.id.titleView))
        assertEquals("Orders are plenty now", text(R.id.contentView))
        assertEquals("Go", text(R.id.positiveButton))
        assertEquals("Peak hours now", TtsController.getInstance().spoken.last())
        assertTrue(text(R.id.negativeButton), text(R.id.negativeButton).startsWith("Later（"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("Later（3s）", text(R.id.negativeButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(fragment.isAdded)
    }

    @Test
    fun loadingDialogShowsDefaultMessageAndDismissesAfterItsTimeout() {
        val loading = LoadingDialogWrapper(activity, null)
        loading.show(1500L)
        assertTrue(loading.isShowing())
        assertEquals(activity.getString(WidgetsR.string.kf_default_loading_tips), (loading.getDialog() as com.didi.sdk.tools.widgets.loading.KfLoadingDialog).message)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(loading.isShowing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(loading.isShowing())

        loading.show("Uploading")
        assertEquals("Uploading", (ShadowDialog.getLatestDialog() as com.didi.sdk.tools.widgets.loading.KfLoadingDialog).message)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(loading.isShowing())
        loading.dismiss()
        assertFalse(loading.isShowing())
    }

    @Test
    fun errorDialogOffersTheCancelButtonElseAConfirmThatCloses() {
        var clicked = 0
        val dialog = ErrorDialog()
        dialog.showError(ErrorMessage().apply {
            message = "Payment failed"
            cancelBtn = ErrorMessage.Button("Retry") { clicked++ }
        })
        dialog.show(activity.supportFragmentManager, "error")
        idle()
        val view = dialog.requireView()
        assertEquals("Payment failed", view.findViewById<TextView>(PayR.id.universal_common_dialog_detail).text.toString())
        val btn = view.findViewById<TextView>(PayR.id.universal_common_dialog_btn)
        assertEquals("Retry", btn.text.toString())
        btn.performClick()
        idle()
        assertEquals(1, clicked)
        assertFalse(dialog.isAdded)

        val first = ErrorDialog().apply { showError(ErrorMessage().apply { message = "Network error"; confirmBtn = ErrorMessage.Button("OK", null) }) }
        first.show(activity.supportFragmentManager, "error")
        idle()
        val second = ErrorDialog().apply { showError(ErrorMessage().apply { message = "Again"; confirmBtn = ErrorMessage.Button("Sure", null) }) }
        second.show(activity.supportFragmentManager, "error")
        idle()
        assertFalse("a dialog under the same tag closes the older one", first.isAdded)
        assertEquals("Sure", second.requireView().findViewById<TextView>(PayR.id.universal_common_dialog_btn).text.toString())

        // neither button: the error is set before the dialog is shown, and its button reads Confirm and closes it
        val plain = ErrorDialog().apply { showError(ErrorMessage().apply { message = "Try later" }) }
        plain.show(activity.supportFragmentManager, "plain")
        idle()
        val confirm = plain.requireView().findViewById<TextView>(PayR.id.universal_common_dialog_btn)
        assertEquals(activity.getString(PayR.string.universal_confirm), confirm.text.toString())
        confirm.performClick()
        idle()
        assertFalse(plain.isAdded)
    }

    @Test
    fun payLaterGuideShowsServerTextsAndReportsTheChosenPayMode() {
        val modes = mutableListOf<Int>()
        val guide = WithoutCodeGuideDialog()
        guide.setData(SignGuideModel().apply {
            title = "Ride now, pay later"; subtitle = "No password needed"; bubble = "New"; payChannel = 194; directText = "Pay now"
        }, null, object : WithoutCodeGuideDialog.PaymentModeCallback {
            override fun onClickPayment(payMode: Int) { modes += payMode }
        })
        guide.show(activity.supportFragmentManager, "guide")
        idle()
        val view = guide.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)
        assertEquals("Ride now, pay later", text(PayR.id.dialog_title).text.toString())
        assertEquals("No password needed", text(PayR.id.dialog_subtitle).text.toString())
        assertEquals(View.VISIBLE, text(PayR.id.dialog_bubble).visibility)
        assertEquals("Pay now", text(PayR.id.dialog_btn_direct).text.toString())
        assertTrue(text(PayR.id.dialog_btn_text).text.isNotBlank())
        view.findViewById<View>(PayR.id.dialog_btn_bg).performClick()
        idle()
        assertTrue(guide.isAdded)
        text(PayR.id.dialog_btn_direct).performClick()
        idle()
        assertFalse(guide.isAdded)
        assertEquals(listOf(1, 2), modes)
        val events = OmegaSDK.getEvents().map { it["event_id"] }
        assertTrue(events.toString(), events.containsAll(listOf("kf_pay_end_pay_confirm_ck", "kf_pay_end_pay_refuse_ck")))
    }
}
