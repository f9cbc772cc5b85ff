/*
 * Shows an automated call card with a looping accept animation, then switches to an in-call layout
 * with a running timer and finally to a finish view. handlerInit plays the ringing audio, initView
 * inflates the card and wires the accept and reject buttons, and refresh(state) sends each button
 * to answerCall, rejectUpCall or hangUpCallMiddle. mIsInterruptFinished is shared between these
 * paths: once set, a failed ringing playback no longer reports a missed call. Delayed work runs
 * through ThreadUtils and is cancelled only by clear.
 */
package com.peltelin.driver.smartcall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.didi.sdk.business.api.AudioPlayListeners
import com.didi.sdk.business.api.AudioPlayer
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.serving.ServingHelper
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.CallTypeConfig
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface.OnAnswerClickListener
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface.OnNotifyListener
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayer
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.R
import java.io.Serializable

class CallIngLayout @JvmOverloads constructor(
    context: Context,
    // 构造方法重载的时候要加上默认参数标识
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val securityCallEntity: SecurityCallEntity? = null
) :
    FrameLayout(context, attrs, defStyleAttr), ICallIngInterface {

    /**
     * Because inflate is given this as its root, it returns this, so mainView is this layout
     * itself and removeAllViews on it clears this view's children.
     */
    private var mainView: FrameLayout? = null
    private var acceptIv: LottieAnimationView? = null
    private var callAcceptHangOffIv: ImageView? = null
    private var callAcceptTimeTv: TextView? = null
    private var hangOffIv: ImageView? = null
    private var callFinishContent: ConstraintLayout? = null
    private var callingContent: ConstraintLayout? = null
    private var mAnswerClickListener: OnAnswerClickListener? = null
    var mNotifyListener: OnNotifyListener? = null
    /**
     * While false, a ringing playback failure in handlerInit reports NONE_ACCEPT and closes the
     * card; answerCall, rejectUpCall or setInterruptFinished(true) suppress that.
     */
    var mIsInterruptFinished = false
    private var callTitleTv: TextView? = null
    private var callContentTv: TextView? = null

    /**
     * 通话时间文案
     */
    private var cruStr = ""

    /**
     * 通话开时时间计时
     */
    private var currentSec = 1

    override fun setOnAnswerClickListener(listener: OnAnswerClickListener) {
        mAnswerClickListener = listener
    }

    override fun setOnNotifyListener(listener: OnNotifyListener) {
        mNotifyListener = listener
    }

    /**
     * Formats currentSec as mm:ss and reposts itself every 1000 ms until clear removes it; for
     * example currentSec 75 gives minute 1 and second 15, shown as "01:15". Because currentSec
     * starts at 1, the first tick shows 00:01, and past 99 minutes the minute part grows to three
     * digits.
     */
    private val mCountRunnable = object : Runnable {
        override fun run() {
            val minute = currentSec / 60
            val second = currentSec % 60
            val timeBuilder = StringBuilder()
            if (minute < 10) {
                timeBuilder.append("0$minute")
            } else {
                timeBuilder.append(minute.toString())
            }
            timeBuilder.append(":")
            if (second < 10) {
                timeBuilder.append("0$second")
            } else {
                timeBuilder.append(second.toString())
            }
            callAcceptTimeTv?.text = timeBuilder
            // Keeps the last shown duration so onCallFinish can show it in the finish view after
            // the in-call layout is hidden.
            cruStr = timeBuilder.toString()
            currentSec++
            ThreadUtils.postDelayed(this, 1000)
        }
    }

    /**
     * Posted by onCallFinish so the finish view stays visible for a while before the listener is
     * told to close.
     */
    private val mCallFinishRunnable = Runnable { mNotifyListener?.onNotify() }

    /**
     * Must run before any refresh call, because it inflates the card and binds the views that the
     * refresh paths use.
     */
    override fun initView() {
        val tracker =  Tracker.getInstance()

        val map1 = mapOf(
            "order_id" to securityCallEntity?.orderId(),
            "is_trip" to if (ServingHelper.getInstance().isTrip) 1 else 0
        )
        tracker.trackEvent("hh_triphistory_call_sw", map1)

        // A clickable view consumes its touch events, so taps on the card do not fall through to
        // views beneath it.
        isClickable = true
        mainView = LayoutInflater.from(context)
            .inflate(R.layout.hh_main_layout_call_card, this) as FrameLayout

        callAcceptHangOffIv = mainView?.findViewById(R.id.iv_call_hang_off)
        acceptIv = mainView?.findViewById(R.id.iv_call_accept)
        callTitleTv = mainView?.findViewById(R.id.tv_call_title)
        callContentTv = mainView?.findViewById(R.id.tv_call_content)
        callTitleTv?.text = securityCallEntity?.title()
        callContentTv?.text = securityCallEntity?.content()
        playCallAnimation()
        // Accept runs answerCall through refresh(1), then sends the click event with button value
        // 1.
        acceptIv?.setOnClickListener {
            refresh(1)
            callCKTrack(ACCEPT_CALL_KEY)
        }
        // The reject button disables itself first, so repeated taps cannot run rejectUpCall again;
        // rejectUpCall then disables the accept button too.
        callAcceptHangOffIv?.setOnClickListener {
            callAcceptHangOffIv?.isClickable = false
            refresh(2)
            callCKTrack(HANG_OFF_KEY)
        }
    }

    /**
     * Despite its name, isAccept carries the button value, HANG_OFF_KEY or ACCEPT_CALL_KEY, sent
     * as "btn".
     */
    private fun callCKTrack(isAccept: Int) {
        val tracker =  Tracker.getInstance()
        val map1 = mapOf(
            "order_id" to securityCallEntity?.orderId(),
            "btn" to isAccept,
            "is_trip" to if (ServingHelper.getInstance().isTrip) 1 else 0
        )
        tracker.trackEvent("hh_triphistory_call_ck", map1)
    }

    /**
     * Stops any playing audio, loads the entity's audio file through MsgAudioPlayer and plays it
     * with the configured voice type, or 4 when none is configured.
     */
    override fun handlerInit(securityCallEntity: SecurityCallEntity) {
        AudioPlayer.getInstance().stop()
        val audioPath =
            MsgAudioPlayer.getInstance().loadAudio(securityCallEntity.audioFilePath())
        val callType = securityCallEntity.callType()
        val voiceType = CallTypeConfig.getInstance().getVoiceType(callType)
        AudioPlayer.getInstance().play(audioPath,
            voiceType ?: 4,
            object : AudioPlayListeners.PlayListener {
                override fun onPlayStart(resultCode: Int) {

                }

                override fun onPlayComplete(resultCode: Int) {

                }

                // Errors are forwarded to onPlayFailed, so errors and failures share one handling
                // path.
                override fun onPlayError(resultCode: Int) {
                    onPlayFailed(resultCode)
                }

                override fun onPlayFailed(resultCode: Int) {
                    if (mIsInterruptFinished) {
                        return
                    }
                    // A nonzero code is treated as a failure: the call is reported as not accepted
                    // and the listener is notified to close the card.
                    if (resultCode != 0) {
                        SmartCallTrack.report(securityCallEntity.callId(), securityCallEntity.status(), CallStatus.Status.NONE_ACCEPT.code, securityCallEntity.orderId(), null)
                        mNotifyListener?.onNotify()
                    }
                }
            })
    }

    /**
     * Binds views from the in-call layout, so it must run after that layout is inflated. The
     * hang-up button disables itself before refresh(3) to block repeated taps.
     */
    private fun initAcceptView() {
        callAcceptTimeTv = mainView?.findViewById(R.id.tv_call_times)
        hangOffIv = mainView?.findViewById(R.id.iv_calling_hang_off)
        hangOffIv?.setOnClickListener {
            hangOffIv?.isClickable = false
            refresh(3)
        }
    }

    /**
     * The order of steps matters. The ringing audio is stopped and the card views are removed
     * before the in-call layout is inflated, the timer starts with the first tick posted at once,
     * and the flag is set so a late ringing failure does not report a missed call.
     */
    private fun answerCall() {
        AudioPlayer.getInstance().stop()
        mainView?.removeAllViews()
        acceptIv?.cancelAnimation()
        mainView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_calling, this) as FrameLayout
        callingContent = mainView?.findViewById(R.id.cl_call_content)
        callFinishContent = mainView?.findViewById(R.id.ll_call_finish)
        initAcceptView()
        ThreadUtils.post(mCountRunnable)
        mAnswerClickListener?.onCallStart()
        mIsInterruptFinished = true
        // 网络地址的音频先加载到本地再播放
        val url: Serializable? = if (securityCallEntity?.audioUrl()?.startsWith("http") == true) {
            MsgAudioPlayer.getInstance().loadAudio(securityCallEntity.audioUrl())
        } else {
            securityCallEntity?.audioUrl()
        }
        val callType = securityCallEntity?.callType()
        val voiceType = CallTypeConfig.getInstance().getVoiceType(callType)
        AudioPlayer.getInstance().play(url,
            voiceType ?: 4,
            object : AudioPlayListeners.PlayListener {
                override fun onPlayStart(resultCode: Int) {

                }

                override fun onPlayComplete(resultCode: Int) {
                }

                override fun onPlayError(resultCode: Int) {
                    onPlayFailed(resultCode)
                }

                // A nonzero failure code while talking ends the call and shows the finish view.
                override fun onPlayFailed(resultCode: Int) {
                    if (resultCode != 0) {
                        onCallFinish()
                    }
                }
            })

        SmartCallTrack.report(
            securityCallEntity?.callId(),
            securityCallEntity?.status(),
            CallStatus.Status.ACCEPT_FINISH.code,
            securityCallEntity?.orderId(),
            null
        )
    }

    override fun getView(): View {
        return this
    }

    private fun playCallAnimation() {
        acceptIv?.cancelAnimation()
        acceptIv?.imageAssetsFolder = "smart_call/"
        acceptIv?.setAnimation("hh_smartcall_security_call_animation.json")
        // Int.MAX_VALUE repeats keep the accept animation looping until answerCall or rejectUpCall
        // cancels it.
        acceptIv?.repeatCount = Int.MAX_VALUE
        acceptIv?.playAnimation()
    }

    /**
     * Handles hang-up during a call: it stops the current audio, plays the entity's hang-up audio
     * with no listener, and reports CLICK_TO_HANGOF_MIDDLE.
     */
    private fun hangUpCallMiddle() {
        AudioPlayer.getInstance().stop()
        val callType = securityCallEntity?.callType()
        val audioUrl = securityCallEntity?.hangUpAudioUrl()
        val voiceType = CallTypeConfig.getInstance().getVoiceType(callType)
        AudioPlayer.getInstance().play(audioUrl, voiceType ?: 4)
        SmartCallTrack.report(
            securityCallEntity?.callId(),
            securityCallEntity?.status(),
            CallStatus.Status.CLICK_TO_HANGOF_MIDDLE.code,
            securityCallEntity?.orderId(),
            null
        )
    }

    private fun rejectUpCall() {
        AudioPlayer.getInstance().stop()
        // The flag is set before the listener is notified, so a later ringing failure cannot
        // report NONE_ACCEPT after this rejection has already been reported.
        mIsInterruptFinished = true
        acceptIv?.isClickable = false
        acceptIv?.cancelAnimation()
        val callType = securityCallEntity?.callType()
        val audioUrl = securityCallEntity?.hangOffAudioUrl()
        val voiceType = CallTypeConfig.getInstance().getVoiceType(callType)
        AudioPlayer.getInstance().play(audioUrl, voiceType ?: 4)
        mNotifyListener?.onNotify()

        SmartCallTrack.report(
            securityCallEntity?.callId(),
            securityCallEntity?.status(),
            CallStatus.Status.CLICK_TO_HANGOF.code,
            securityCallEntity?.orderId(),
            null
        )
    }

    /**
     * Swaps the in-call content for the finish content, shows cruStr as the call length, and
     * notifies the listener 3000 ms later through mCallFinishRunnable.
     */
    override fun onCallFinish() {
        callingContent?.visibility = View.GONE
        callFinishContent?.visibility = View.VISIBLE
        mAnswerClickListener?.onCallEnd()
        val callFinishTv: TextView? = callFinishContent?.findViewById(R.id.tv_finish_call_time)
        callFinishTv?.text = cruStr
        ThreadUtils.postDelayed(mCallFinishRunnable, 3000)
    }

    /**
     * 1 answers, 2 rejects and 3 hangs up during a call; any other value does nothing.
     */
    override fun refresh(state: Int) {
        when (state) {
            1 -> answerCall()
            2 -> rejectUpCall()
            3 -> hangUpCallMiddle()
        }
    }

    /**
     * Removing both runnables stops the timer and keeps a pending finish notification from firing
     * after the view is cleared.
     */
    override fun clear() {
        mainView?.removeAllViews()
        mainView?.visibility = View.GONE
        ThreadUtils.removeCallbacks(mCountRunnable)
        ThreadUtils.removeCallbacks(mCallFinishRunnable)
    }

    /**
     * Lets the caller suppress or re-enable the missed-call report made on a ringing playback
     * failure.
     */
    override fun setInterruptFinished(isFinished: Boolean) {
        mIsInterruptFinished = isFinished
    }

    /**
     * These values are sent as the "btn" field of the click tracking event.
     */
    companion object {
        const val HANG_OFF_KEY = 0

        const val ACCEPT_CALL_KEY = 1
    }
}
