package com.peltelin.driver.order_serving.serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.api.serving.model.OrderConstants
import com.didi.sdk.foundation.permission.PermissionManager
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.widgets.tag.Tag
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationCardItemView
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.PageHost
import com.peltelin.driver.order_serving.serving.util.ZhiPaiOrderHelper
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.order_serving.tripend.view.TripEndOrderView

/**
 * The order-serving page of the order in serving (params_oid): the passenger card top, the
 * serial-order popup (while the page is in front), the drunk-report row, destination changes, the end-charge monitor, cancel
 * (the cancel-confirm page) and, at trip end, the trip-end cards. It tells the app when it finishes.
 */
class OrderServingActivity : FragmentActivity(), PageHost {

    lateinit var order: NOrderInfo
        private set
    lateinit var cardTopPresenter: PassengerCardTopPresenter
        private set
    private lateinit var serialOrderComponent: SerialOrderComponent
    var endChargeMonitor: EndChargeDelayBehaviorMonitor? = null
        private set
    private val refreshListener = Runnable { recreate() }
    /** The trip ended (its trip-end cards show) or the order was cancelled; only then does finishing the page end its service. */
    private var orderEnded = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                OrderConstants.Params.ActionKeys.ACTION_ORDER_CHANGE_ROUTE -> showModifiedDestination(intent.getStringExtra(OrderConstants.Params.ParamKeys.PARAMS_DATA))
                OrderConstants.Params.ActionKeys.ACTION_ORDER_CANCEL_BY_PASSENGER,
                OrderConstants.Params.ActionKeys.ACTION_ORDER_CANCELED_BY_DRIVER ->
                    if (intent.getStringExtra(OrderConstants.Params.ParamKeys.PARAMS_ORDER_ID) == order.mOrderId) {
                        orderEnded = true
                        finish()
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val oid = intent.getStringExtra(OrderConstants.Params.ParamKeys.PARAMS_ORDER_ID)
        order = ServingManager.getInstance().orderHolder.findOrder(oid) as? NOrderInfo
            ?: OrderCache.getInstance().currentOrder?.takeIf { oid == null || it.mOrderId == oid }
            ?: NOrderInfo().apply { mOrderId = oid }
        OrderCache.getInstance().currentOrder = order
        setContentView(R.layout.hh_order_serving_activity)
        findViewById<TextView>(R.id.serving_title).text = getString(R.string.hh_main_serving_title)

        cardTopPresenter = PassengerCardTopPresenter(this)
        cardTopPresenter.setView(findViewById<PassengerCardTopViewLayout>(R.id.serving_passenger_card_top))
        cardTopPresenter.onCreatePage()
        cardTopPresenter.getFlowFreePresenter().setFreeCommission(order.mFreeTagInfo)

        serialOrderComponent = SerialOrderComponent(this, findViewById(R.id.serving_serial_container))

        findViewById<View>(R.id.serving_cancel_btn).setOnClickListener {
            ZhiPaiOrderHelper.cancelOrder(this, order.mOrderId)
        }
        findViewById<View>(R.id.serving_trip_end_btn).setOnClickListener { showTripEnd() }

        ServingInterceptUtil.doIntercept(this, order.mIntercept)
        requestDrunkReport()
        startEndChargeMonitor()
        ServingService.getInstance().addRefreshListener(refreshListener)
        BroadcastUtils.registerReceiver(receiver, OrderConstants.Params.ActionKeys.ACTION_ORDER_CHANGE_ROUTE,
            OrderConstants.Params.ActionKeys.ACTION_ORDER_CANCEL_BY_PASSENGER, OrderConstants.Params.ActionKeys.ACTION_ORDER_CANCELED_BY_DRIVER)
    }

    override fun onStart() {
        super.onStart()
        serialOrderComponent.onCreate()
        val permission = LocationPermission.get().onOrderServing
        if (permission.checkOnPageStarted()) PermissionManager.checkPermissionAsync(permission)
    }

    override fun onResume() {
        super.onResume()
        cardTopPresenter.onResumePage()
    }

    override fun onStop() {
        serialOrderComponent.onDestroy()
        super.onStop()
    }

    override fun onDestroy() {
        BroadcastUtils.unregisterReceiver(receiver)
        ServingService.getInstance().removeRefreshListener(refreshListener)
        cardTopPresenter.onDestroyPage()
        if (isFinishing) {
            // the trip ended or the order was cancelled: it leaves service; left by the back key, it stays in service
            if (orderEnded) order.mOrderId?.let { ServingManager.getInstance().orderTracker.stopTracking(it) }
            BroadcastUtils.sendBroadcast(OrderConstants.Params.ActionKeys.ACTION_ORDER_SERVING_ACTIVITY_FINISHED, null)
        }
        super.onDestroy()
    }

    override fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.serving_page_root, page).addToBackStack(null).commit()
    }

    /** Starts watching, near the destination, for the driver staying there or driving off without ending the charge. */
    private fun startEndChargeMonitor() {
        val location = LocationService.getInstance().lastLocation ?: return
        val distance = DistanceUtils.getDistance(order.mToLat, order.mToLng, location.lat, location.lng)
        endChargeMonitor = EndChargeDelayBehaviorMonitor.newInstance(order, distance.toInt())?.also { it.start() }
    }

    private fun requestDrunkReport() {
        val oid = order.mOrderId ?: return
        DrunkReportHelper.requestWhenWaitPassenger(oid, object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(data: DrunkReportInfo.Data) {
                if (isDestroyed) return
                findViewById<TextView>(R.id.serving_drunk_report_title).text = data.title
                findViewById<LinearLayout>(R.id.serving_drunk_report).apply {
                    data.answers?.forEach { answer ->
                        addView(Button(context).apply {
                            text = answer.text
                            setOnClickListener { reportDrunk(oid, data.questionId, answer.answerType) }
                        })
                    }
                    visibility = View.VISIBLE
                }
            }

            override fun onGetReportInfoFailed() {}
        })
    }

    /** Sends the driver's answer to the drunk-report question; the row then shows the server's text for a while. */
    private fun reportDrunk(oid: String, questionId: String?, answerType: String?) {
        DrunkReportHelper.report(oid, questionId, answerType, object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportSucceed(data: DrunkReportResult.Data) {
                super.onReportSucceed(data)
                val row = findViewById<LinearLayout>(R.id.serving_drunk_report)
                row.removeViews(1, row.childCount - 1)
                findViewById<TextView>(R.id.serving_drunk_report_title).text = data.text
                row.postDelayed({ row.visibility = View.GONE }, DrunkReportHelper.RESULT_SHOW_SECONDS * 1000L)
            }

            override fun onReportFailed() {
                ToastServiceProvider.get().showError(R.string.driver_sdk_local_err_network)
            }
        })
    }

    private fun showModifiedDestination(content: String?) {
        val row = ModifyDestinationCardItemView(this, title = getString(R.string.hh_main_modify_destination_title), content = content, dataSrcID = 0)
        findViewById<LinearLayout>(R.id.serving_modify_destination_layout).addView(row)
    }

    private fun showTripEnd() {
        orderEnded = true
        val info = TripEndOrderInfo().apply {
            oid = order.mOrderId
            status = order.mStatus
            nickname = order.mPassengerName
            startPOIName = order.mFromName
            endPOIName = order.mToName
            tagList = order.mFreeTagInfo?.let { listOf(Tag(text = it.text, iconUrl = it.icon)) }
        }
        findViewById<TripEndOrderView>(R.id.serving_trip_end_view).apply {
            initTripEndOrderView(listOf(info), "serving", null, null)
            visibility = View.VISIBLE
        }
    }
}
