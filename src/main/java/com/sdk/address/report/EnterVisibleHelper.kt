/*
 * Tracks whether the view is really visible to the user and reports changes only after they have
 * held for a settling delay. While the view is attached, each layout pass and each window-focus
 * change recomputes visibility from the visibility flag, window focus and on-screen position. A
 * changed result is stored in mVisible, and one delayed main-thread message is scheduled again.
 * When that message runs, the listener receives mVisible as it is then. Detaching cancels any
 * pending report and removes every registered listener.
 */
package com.sdk.address.report

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

internal class EnterVisibleHelper(private val mTargetView : View){
    companion object {
        /**
         * 监听的可见性，达到可见后等待同等时间才会回调，防止卡顿等原因导致快速可见/不可见时的误判
         */
        private const val EFFECTIVE_DURATION = 600L
        /**
         * Only messages with this code are handled; the handler callback returns false for any
         * other code.
         */
        private const val MESSAGE_KEY = 1
        private const val TAG = "EnterVisibleHelper"
        /**
         * Gates every log call in this class.
         */
        private var DEBUG = false
    }

    private var mListener: IVisibleChargedListener? = null
    /**
     * Bound to the main looper, so the listener is called on the main thread.
     */
    private var mHandler: Handler
    /**
     * 真正可见才为true，两种情况为false
     * 不可见的两种情况：
     * 1、非View.VISIBLE
     * 2、界面可见，但view被遮挡（上滑隐藏本地app时、弹出系统栏、开shouye）、锁屏，均无焦点。
     *
     */
    private var mVisible = false

    //布局发生变化可以导致相关两种改变：VISIBILITY、隐藏了本地app时
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if (DEBUG) {
                Log.i(TAG, "onGlobalLayout()")
            }
            // Most layout passes leave visibility unchanged and return early in
            // selfVisibleCharged.
            selfVisibleCharged()
        }
    }


    private val mWindowFocusChangeListener = object : ViewTreeObserver.OnWindowFocusChangeListener{
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (DEBUG) {
                Log.i(TAG, "onWindowFocusChanged() hasFocus== $hasFocus")
            }
            selfVisibleCharged()
        }
    }

    interface IVisibleChargedListener {
        fun onVisibleCharged(visible: Boolean)
    }

    fun setOnVisibleChargedListener(listener: IVisibleChargedListener) {
        mListener = listener
    }

    init{
        mHandler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == MESSAGE_KEY) {
                if (DEBUG) {
                    Log.i(
                            TAG,
                            "handleMessage() 真正有效的可见性 mVisible== $mVisible"
                    )
                }
                // Any change to mVisible reschedules this message, so the value reported has held
                // for the full delay.
                mListener?.onVisibleCharged(mVisible)
                return@Handler true
            }
            false
        }
        // The observers are added on attach and removed on detach, so callbacks run only while the
        // view is in a window.
        mTargetView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                if (DEBUG) {
                    Log.i(TAG, "onViewAttachedToWindow() ")
                }
                mTargetView.viewTreeObserver
                        .addOnGlobalLayoutListener(mGlobalLayoutListener)
                mTargetView.viewTreeObserver
                        .addOnWindowFocusChangeListener(mWindowFocusChangeListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (DEBUG) {
                    Log.i(TAG, "onViewDetachedFromWindow() ")
                }
                mHandler.removeMessages(MESSAGE_KEY)
                // This also removes the attach listener itself, so a later re-attach does not
                // start tracking again.
                mTargetView.removeOnAttachStateChangeListener(this)
                mTargetView.viewTreeObserver
                        .removeOnGlobalLayoutListener(mGlobalLayoutListener)
                mTargetView.viewTreeObserver
                        .removeOnWindowFocusChangeListener(mWindowFocusChangeListener)
            }
        })
    }


    /**
     * Example: mVisible is false and turns true at 0 ms, so a report is due at 600 ms. It turns
     * false again at 200 ms, so the report moves to 800 ms and the listener gets false.
     */
    private fun selfVisibleCharged() {
        val visible = checkRealVisible()
        if (DEBUG) {
            Log.i(
                    TAG,
                    "selfVisibleCharged() visible== $visible  mVisible== $mVisible"
            )
        }
        // An unchanged result neither reschedules nor extends a pending report.
        if (visible == mVisible) {
            return
        }
        mVisible = visible
        mHandler.removeMessages(MESSAGE_KEY)
        mHandler.sendEmptyMessageDelayed(MESSAGE_KEY, EFFECTIVE_DURATION)
    }

    /**
     * 优点在于灭屏时也能断定不可见
     */
    private fun checkRealVisible(): Boolean {
        // The checks run in order, and the first one that fails returns false.
        val visibility = mTargetView.visibility
        if (visibility != View.VISIBLE) {
            if (DEBUG) {
                Log.i(TAG, "checkRealVisible() 不可见")
            }
            return false
        }
        // If the window lacks focus, the view counts as hidden even while it is drawn.
        if (!mTargetView.hasWindowFocus()) {
            if (DEBUG) {
                Log.i(TAG, "checkRealVisible() 无焦点")
            }
            return false
        }
        val self = Rect()
        val display = Rect()
        // This returns false when no part of the view is visible on screen; otherwise it fills
        // self in screen coordinates.
        if (!mTargetView.getGlobalVisibleRect(self)) {
            return false
        }
        // The last check needs the top of self above the bottom of this frame: with a bottom of
        // 1800, a top of 1750 passes, but a top of 1800 fails.
        mTargetView.getWindowVisibleDisplayFrame(display)
        if (DEBUG) {
            Log.i(
                    TAG,
                    "checkRealVisible() " +
                            "self==" + self +
                            "  display== " + display
            )
        }

        //view顶部在可见显示区域底部之上才算可见
        return display.bottom - self.top > 0
    }
}
