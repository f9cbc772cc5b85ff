package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.IMServiceHolder
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.api.ToastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/**
 * The sub-passenger row: its title opens the next passenger's trip details, its IM button the chat
 * with that passenger; while navigating only the title shows.
 */
class SubPassengerInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ISubPassengerInfoView {

    private val titleView: TextView
    private val imButton: TextView
    private var presenter: SubPassengerInfoPresenter? = null
    private var sessionId: String? = null
    private var imShown = false
    var viewType = ViewType.NOMAl_VIEW
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_order_serving_sub_passenger_view, this, true)
        titleView = findViewById(R.id.sub_psg_title)
        imButton = findViewById(R.id.sub_psg_im_btn)
        imButton.visibility = View.GONE
        titleView.setOnClickListener { presenter?.forwardToSubTravelDetailPage(context) }
        imButton.setOnClickListener { IMServiceHolder.getProvider().openChat(context, sessionId) }
    }

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setSubPsgTitleInfo(content: String) {
        titleView.text = content
    }

    override fun onGetOrderInfoFailed() {
        ToastHelper.getInstance().showToast(context.getString(R.string.hh_main_serial_get_order_failed))
    }

    override fun setPresenter(presenter: SubPassengerInfoPresenter) {
        this.presenter = presenter
    }

    override fun setIMSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    override fun updateIMButton(controlInfo: IMServiceProvider.ContactBtnControlInfo?) {
        imShown = controlInfo != null && controlInfo.state != IMServiceProvider.ContactBtnControlInfo.STATE_HIDDEN
        imButton.visibility = if (imShown && viewType == ViewType.NOMAl_VIEW) View.VISIBLE else View.GONE
    }

    override fun changeViewType(viewType: ViewType) {
        this.viewType = viewType
        imButton.visibility = if (imShown && viewType == ViewType.NOMAl_VIEW) View.VISIBLE else View.GONE
    }
}
