package com.peltelin.driver.dialog

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.HomeDispatchService
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.ServingManager
import com.peltelin.driver.dismissPermissionDialogs
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.TimeUnit
import com.peltelin.driver.MainActivity
import com.peltelin.driver.order_serving.serving.OrderServingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order-boom intercept dialog: countdown title, privileges, and what its buttons report. */
@RunWith(RobolectricTestRunner::class)
class OrderBoomInterceptTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val clicks = mutableListOf<Int>()

    @After
    fun tearDown() {
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(null)
        dismissPermissionDialogs(activity)
    }

    private fun show(type: Int): OrderBoomInterceptDialog {
        OrderBoomInterceptDialog.show(activity, HookInfoBoom().apply {
            this.type = type
            orderId = "o7"
            title = "Boom ends in %s"
            countdown = 90
            leftButtonText = "Stay offline"
            rightButtonText = "Go online"
            singleButtonText = "Take it"
            privileges = listOf(HookInfoBoom.PrivilegeInfo().apply { title = "Bonus"; content = "Earn {+20%}" })
        })
        shadowOf(Looper.getMainLooper()).idle()
        return DialogManager.getInstance().current as OrderBoomInterceptDialog
    }

    private fun OrderBoomInterceptDialog.text(id: Int) = requireView().findViewById<TextView>(id)

    @Test
    fun twoButtonDialogCountsDownAndReportsItsButtons() {
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(object : IOrderBoomInterceptBizController.OnDialogListener {
            override fun onButtonClick(type: Int, bundle: Bundle) { clicks += type }
        })
        val dialog = show(2)
        assertTrue(OrderBoomInterceptDialog.bizController.isIntercepted())
        assertEquals("Boom ends in 01:29", dialog.text(R.id.hh_title).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("Boom ends in 01:28", dialog.text(R.id.hh_title).text.toString())
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.hh_recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Stay offline", dialog.text(R.id.hh_left_button).text.toString())

        dialog.text(R.id.hh_right_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), clicks)
        assertFalse(dialog.isAdded)
        assertFalse(OrderBoomInterceptDialog.bizController.isIntercepted())
    }

    @Test
    fun singleButtonDealsWithTheBoomAndKeepsTheOnlineState() {
        CarStatusServices.getInstance().setOnlineState(OnlineState.getOnline())
        var refreshed = 0
        val refresh = Runnable { refreshed++ }
        HomeApi.getInstance().addRefreshListener(refresh)
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"oid":"o7"}"""))
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        try {
            val dialog = show(3)
            assertEquals(android.view.View.GONE, dialog.text(R.id.hh_left_button).visibility)
            assertEquals("Take it", dialog.text(R.id.hh_right_button).text.toString())
            dialog.text(R.id.hh_right_button).performClick()
            val grab = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertTrue(grab.path!!.startsWith("/dStriveOrder") && grab.body.readUtf8().contains("order_id=o7"))
            waitUntil { refreshed != 0 }
            assertEquals(1, refreshed)
            assertTrue(CarStatusServices.getInstance().isOnline)
            assertFalse(dialog.isAdded)
            // the won order is in service: its page opens
            assertEquals("o7", generateSequence { shadowOf(activity.application).nextStartedActivity }.first { it.component?.className == OrderServingActivity::class.java.name }.getStringExtra("params_oid"))
        } finally {
            ServingManager.getInstance().orderTracker.stopTracking("o7")
            HomeApi.getInstance().removeRefreshListener(refresh)
            CarStatusServices.getInstance().reset()
            server.shutdown()
        }
    }

    @Test
    fun goOnlineAnswerWithABoomHookShowsTheBoomDialog() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"hook_info_boom":{"type":2,"title":"Peak hours","left_button_text":"Stay offline"}}}"""))
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        var failed = false
        HomeDispatchService.getInstance().dispatch("t", 1, object : DispatchBusinessServiceProvider.Callback {
            override fun onSuccess(data: Any?) {}
            override fun onFail(response: Any?) { failed = true }
        })
        waitUntil { failed }
        server.shutdown()
        val dialog = DialogManager.getInstance().current as OrderBoomInterceptDialog
        assertEquals("Peak hours", dialog.text(R.id.hh_title).text.toString())
        assertEquals("Stay offline", dialog.text(R.id.hh_left_button).text.toString())
        assertTrue(failed && OrderBoomInterceptDialog.bizController.isIntercepted())
        dialog.requireView().findViewById<android.view.View>(R.id.hh_close_button).performClick()
    }
}
