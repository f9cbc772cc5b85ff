package com.peltelin.driver

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.foundation.permission.PermissionDialog
import com.didichuxing.apollo.sdk.ApolloSdk
import com.peltelin.driver.order_serving.serving.OrderServingActivity
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/* What the tests share: the toggle stand-in's setting file, waiting on the main looper, an order put in
   service, and closing the permission dialogs a test leaves. */

private val toggles = File.createTempFile("toggles", ".json").apply { deleteOnExit() }

/** Makes [json] the toggle setting ({"name": {"allow": true, "params": {..}}}); without [reload] the app reads it at its next refresh. */
fun setToggles(json: String, reload: Boolean = true) {
    toggles.writeText(json)
    System.setProperty(ApolloSdk.SETTING, toggles.path)
    if (reload) ApolloSdk.reload()
}

/** Drops the toggle setting: every toggle is off again. */
fun clearToggles() {
    System.clearProperty(ApolloSdk.SETTING)
    ApolloSdk.reload()
}

/** Runs [block] with the toggle setting [json], then turns every toggle off again. */
fun withToggles(json: String, block: () -> Unit) {
    setToggles(json)
    try {
        block()
    } finally {
        clearToggles()
    }
}

/** Runs the main looper until [done] holds; fails if it does not within [ms]. */
fun waitUntil(ms: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("not done in time", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Runs the main looper until [read] gives a value, and answers it; fails if none comes within [ms]. */
fun <T> awaitValue(ms: Long = 5000, read: () -> T?): T {
    var value: T? = null
    waitUntil(ms) { read().also { value = it } != null }
    return value!!
}

/** Puts [order] in service as the app puts a won order (OrderTracker.startServing), and opens the serving page that starts. */
fun serveOrder(order: NOrderInfo): ActivityController<OrderServingActivity> {
    ServingManager.getInstance().orderTracker.startServing(order.mOrderId, order)
    return Robolectric.buildActivity(OrderServingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
}

/** Takes every order out of service and drops the order cache and the serial card's loading dialog (before the test's looper goes). */
fun endServing() {
    OrderServingService.getInstance().orderManager.getOrderIds().forEach { OrderServingService.getInstance().orderManager.removeOrder(it) }
    OrderCache.getInstance().clear()
    ServingManager.getInstance().servingState.service = null
    LoadingDialogUtil.dismiss()
}

/** Closes the permission dialogs left on [activity] (going online asks the start-off location scene), which a later test's same scene would dismiss. */
fun dismissPermissionDialogs(activity: FragmentActivity) {
    activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().forEach { it.dismissAllowingStateLoss() }
    shadowOf(Looper.getMainLooper()).idle()
}
