/*
 * Reads screen metrics either from the system Resources or from a given Context or Activity
 * window. The no-argument status bar lookup caches its first non-zero result in a companion field,
 * while the Activity version measures the window on every call. When system display metrics are
 * null, width and height fall back to 0 and density falls back to 1.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

/**
 * Class for common functions of screen
 *
 */
class ScreenUtil private constructor() {

    companion object {

        // cached status bar height, 0 until first resolved
        private var sStatusBarHeight: Int = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            } else {
                val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimen is missing, so the cache stays 0 and the
                // next call looks it up again.
                if (identifier > 0) {
                    sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                }
            }
            return sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // The top edge of the visible display frame sits just below the status bar, so its
            // offset is used as the bar height.
            return rect.top
        }


        fun getWindowWidth(): Int {
            val dm = Resources.getSystem().displayMetrics
            return dm?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            val metrics = context.resources.displayMetrics
            return metrics.widthPixels
        }


        fun getWindowHeight(): Int {
            val dm = Resources.getSystem().displayMetrics
            return dm?.heightPixels ?: 0
        }

        /** The screen height in pixels (the same as getWindowHeight). */
        @JvmStatic
        fun getScreenHeight(): Int = getWindowHeight()

        fun getWindowHeight(context: Context): Int {
            val metrics = context.resources.displayMetrics
            return metrics.heightPixels
        }


        fun getScreenDensity(): Any {
            val dm = Resources.getSystem().displayMetrics
            // The return type is Any because the fallback is the Int 1 while the metric itself is
            // a Float.
            return dm?.scaledDensity ?: 1
        }

        fun getScreenDensity(context: Context): Float {
            val metrics = Resources.getSystem().displayMetrics
            return metrics.scaledDensity
        }


    }
}
