/*
 * Shows a dialog fragment whose window look and cancel behaviour come from an immutable config
 * object. The config is built through a mutable builder, either directly or through the
 * companion's inline build block, and can be replaced with setConfig. onStart reads it to set the
 * dim amount, animation, gravity, size, transparent background and cancel flags. Back key releases
 * go to the config's optional listener. Subclasses look up child views through a per-id cache that
 * fills on first lookup and empties in onDestroyView.
 */
package com.didi.sdk.tools.widgets.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class ConfigDialogFragment : BaseDialogFragment() {
    /**
     * 通过 findCachedView(id) 获取布局内的View对象，用于优化 findViewById
     */
    private val viewCache = mutableMapOf<Int, View>()

    @JvmField
    protected var config = DialogConfig.DialogConfigBuilder().build()

    /**
     * Only onStart reads config, so a dialog that is already showing keeps its old window settings
     * until its next onStart.
     */
    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style.KfDialog
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setOnKeyListener(::handleBackKey)

            window?.apply {
                // The attributes are changed and then assigned back, because the assignment is
                // what applies them to the window.
                attributes = attributes?.also {
                    it.dimAmount = config.dimAmount
                    // OR keeps the existing flags and adds dimming, without which dimAmount has no
                    // effect.
                    it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unknown integer, gets the
                    // bottom animation and bottom gravity.
                    it.windowAnimations = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) {
                        R.style.HHCommonCenterNoticeDialogAnimStyle
                    } else {
                        R.style.HHCommonBottomDialogAnimStyle
                    }
                    it.gravity = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) {
                        Gravity.CENTER
                    } else {
                        Gravity.BOTTOM
                    }
                    it.width = config.width
                    it.height = config.height
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(config.canceledOnTouchOutside)
            setCancelable(config.cancelable)
        }
    }

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up is handled, so the listener runs once per press. With no listener, false
        // lets default handling cancel the dialog if it is cancelable.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            config.backListener?.invoke() ?: false
        } else false
    }

    /**
     * 通过 id 优化 findViewById, id 与 View 对象的映射存在 viewCache 中。<br/>
     * 如果第一次调用，会调用 findViewById 找布局内的 View，当多次访问
     * 相同 id 的 View 时，可以从 viewCache 直接读取，无需 findViewById。<br/>
     *
     * 使用方法： 在 fragment 类中，直接写 findCachedView(id) 即可获得其对象。
     */
    open fun findCachedView(id: Int): View? {
        // Only found views are cached. An id that is not found is searched again on every call,
        // and the lookup returns null while the fragment has no view.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed hierarchy being returned after the view is
        // recreated.
        clearViewCache()
    }

    /**
     * The private constructor means instances come only from the builder.
     */
    open class DialogConfig private constructor(
        val dimAmount: Float, // 背景透明度

        val canceledOnTouchOutside: Boolean, // 点击外部关闭
        val cancelable: Boolean,

        val dialogDirection: Int,

        val width: Int,
        val height: Int,

        val backListener: (() -> Boolean)? // true 消费事件，不关闭 dialog, false 不消费事件。
    ) {
        /**
         * build copies the current values, so later changes to the builder do not alter configs it
         * has already built.
         */
        class DialogConfigBuilder() {
            var dimAmount: Float = 0.4f

            var canceledOnTouchOutside = false


            var cancelable = true


            var dialogDirection: Int = DialogDirection.BOTTOM


            var width = 0


            var height = 0

            var backListener: (() -> Boolean)? = null

            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount = this.dimAmount,

                    canceledOnTouchOutside = this.canceledOnTouchOutside,
                    cancelable = this.cancelable,

                    dialogDirection = this.dialogDirection,

                    width = this.width,
                    height = this.height,

                    backListener = this.backListener
                )
            }
        }

        companion object {
            /**
             * For example, build { dialogDirection = DialogDirection.CENTER; dimAmount = 0.6f }
             * gives a centered dialog with a darker dim.
             */
            inline fun build(block: DialogConfig.DialogConfigBuilder.() -> Unit): DialogConfig {
                val builder = DialogConfigBuilder()
                builder.block()
                return builder.build()
            }
        }

        @Target(
            AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
        )
        /**
         * SOURCE retention makes this a compile-time marker only, so dialogDirection stays a plain
         * Int at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        annotation class DialogDirection {
            companion object {
                const val BOTTOM = 1

                const val CENTER = 2
            }
        }
    }

}
