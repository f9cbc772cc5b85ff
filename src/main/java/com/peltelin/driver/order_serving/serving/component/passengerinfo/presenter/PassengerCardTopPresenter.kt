/*
 * Groups four child presenters for the top of the passenger card and forwards page lifecycle
 * events to them. The children are created with the context when this presenter is constructed.
 * setView links the layout back to this presenter, and setAllPresenterByView then gives each child
 * its own view, which should happen before the children are asked to show anything.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreePresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

class PassengerCardTopPresenter(val mContext: Context) {
    /**
     * Stays null until setView is called.
     */
    private var view: PassengerCardTopViewLayout?= null

    companion object{
        const val TAG = "PassengerCardTopPresenter => "
    }

    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)
    private val mFlowFreePresenter = FlowFreePresenter(mContext)
    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)
    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    /**
     * These getters return the single instances made at construction, so callers work with the
     * same objects that receive the lifecycle calls below.
     */
    fun getSubPsgPresenter(): SubPassengerInfoPresenter = mSubPsgInfoPresenter
    fun getArrivePointPresenter(): ArriveStopoverPointPresenter = mArriveStopoverPointPresenter
    fun getVoiceAssistantPresenter(): VoiceAssistantPresenter = mVoiceAssistantPresenter
    fun getFlowFreePresenter(): FlowFreePresenter = mFlowFreePresenter

    fun setView(view: PassengerCardTopViewLayout) {
        // The layout receives this presenter before the reference is stored here, so during
        // initPresenter it can already reach the child presenters through the getters.
        view.initPresenter(this)
        this.view = view
    }

    /**
     * Only three children get this call; FlowFreePresenter is not created here.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreatePage()
        mVoiceAssistantPresenter.onCreatePage()
        mArriveStopoverPointPresenter.onCreatePage()
    }

    fun onResumePage() {
        // Resume reaches only the sub-passenger presenter.
        mSubPsgInfoPresenter.onResumePage()
    }

    fun onDestroyPage() {
        // Destroy reaches all four children, including FlowFreePresenter, which gets no create or
        // resume call from this class.
        mFlowFreePresenter.onDestroyPage()
        mSubPsgInfoPresenter.onDestroyPage()
        mVoiceAssistantPresenter.onDestroyPage()
        mArriveStopoverPointPresenter.onDestroyPage()
    }

    /**
     * Binds each child presenter to its view.
     */
    fun setAllPresenterByView(
        subPsgView: SubPassengerInfoView,
        flowFreeView: FlowFreeView,
        assistantView: VoiceAssistantView,
        arriveView: ArriveStopoverPointView
    ) {
        mSubPsgInfoPresenter.setView(subPsgView)
        mFlowFreePresenter.setView(flowFreeView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }
}
