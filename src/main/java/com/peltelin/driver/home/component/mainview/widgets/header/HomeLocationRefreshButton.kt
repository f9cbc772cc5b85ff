/*
 * Shows a refresh icon that turns once around its centre every 1.5 seconds for as long as the
 * latest LoadingStatus event says loading is on. Loading state comes from a sticky EventBus
 * subscription, registered when the host activity reaches ON_CREATE and dropped at ON_DESTROY.
 * Each finished turn starts the next one while loading holds, so the spin continues without a
 * repeat count. The spin stops on ON_STOP, when the view becomes GONE and on detach, and it is
 * started again on ON_START and on attach.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    /**
     * Set only by LoadingStatus events; a null event counts as not loading.
     */
    private var isLoading = false
    /**
     * Built on first use, with this view as its listener; every start reuses this one instance.
     */
    private val animDelegate by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = ANIM_DURATION
            fillAfter = true
            interpolator = LinearInterpolator()
            // A single turn; the looping comes from onAnimationEnd, not from repeatCount.
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }
    private val mAnim: Animation
        get() = animDelegate
    private var animRunning = false

    private val lifecycle: Lifecycle
    companion object {
        private const val ANIM_DURATION = 1500L
    }

    init {
        // The lifecycle must come from a FragmentActivity; inflating with any other context, such
        // as a wrapped one, throws here.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        lifecycle = context.lifecycle
        lifecycle.addObserver(this)

        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.hh_main_ic_home_loc_refresh)
    }

    /**
     * Because the subscription is sticky, a status posted before registration arrives right after
     * register, so a view created during a load starts spinning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        if (status != null && status.isLoading) {
            isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            isLoading = false
        }
    }

    private fun startAnimIfIsLoading(animation: Animation) {
        // Starts only while visible; clearAnimation drops any previous animation before the shared
        // one restarts.
        if (isLoading && !animRunning && visibility == View.VISIBLE) {
            clearAnimation()
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Each completed turn starts another if loading is still on; otherwise the icon stops
        // after finishing its full turn.
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * 实现 LifecycleObserver 接口，处理 Lifecycle 变化
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws if the same subscriber registers twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    class LoadingStatus(val isLoading: Boolean)

    override fun setVisibility(visibility: Int) {
        /**
         * Only GONE stops the spin; INVISIBLE leaves it running.
         */
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }
}
