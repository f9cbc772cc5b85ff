/*
 * Calls onExposed once for each registered view when it becomes fully visible inside a
 * NestedScrollView. Hook the scroll view up with setScrollListener and setGlobalLayoutListener
 * before relying on it, since both callbacks run the same check over all listeners. A boolean
 * stored under R.id.expose_tag on each view remembers whether it was already reported. That tag is
 * reset to false once the view stops being fully visible, so scrolling it back in fires again.
 */
package com.sdk.address.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.sdk.address.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @ClassName   NestScrollViewExposeHelper
 * @Description  针对 NestScrollView 中的 View 曝光判断
 * 只判断 View 是否在完整显示，开发者可自行扩展其他判断
 * 该 Helper 要使用的话需要在使用前注册监听器
 * 在页面被回收的时候也要清除监听器
 */
class NestScrollViewExposeHelper : ViewTreeObserver.OnGlobalLayoutListener,
        NestedScrollView.OnScrollChangeListener {

    interface OnExposeListener {
        fun getView(): View
        fun onExposed()
    }

    /**
     * Copy-on-write lets a listener register or unregister from inside onExposed without
     * disturbing the forEach in progress.
     */
    private val mListenerList = CopyOnWriteArrayList<OnExposeListener>()

    fun setScrollListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(this)
    }

    fun setGlobalLayoutListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        notifyListenerIfNeed()
    }

    override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {
        notifyListenerIfNeed()
    }


    private fun notifyListenerIfNeed() {
        mListenerList.forEach {
            val view = it.getView()
            if (view.isAttachedToWindow)
                if (isInScreen(view)) {
                    // Comparing with != true also treats a missing (null) tag as not yet exposed.
                    if (view.getTag(R.id.expose_tag) != true) {
                        it.onExposed()
                        view.setTag(R.id.expose_tag, true)
                    }
                } else {
                    view.setTag(R.id.expose_tag, false)
                }
        }
    }

    private fun isInScreen(view: View): Boolean {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        // A 200px-tall view scrolled halfway off the top gives top 100 and bottom 200, so it
        // counts as not visible.
        if (rect.top == 0 && rect.bottom == view.height){
            return true
        }
        return false
    }

    fun registListener(listener: OnExposeListener) {
        if (mListenerList.contains(listener).not()) {
            mListenerList.add(listener)
            listener.getView().setTag(R.id.expose_tag, false)
        }
    }

    fun unregistListener(listener: OnExposeListener) {
        mListenerList.remove(listener)
    }
}
