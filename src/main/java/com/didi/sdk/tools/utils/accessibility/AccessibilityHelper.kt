/*
 * Turns off accessibility for a caller-chosen list of views. Callers build an AccessibilityConfig
 * through the Builder lambda, then pass it to configAccessibility. That method marks each view as
 * not important for accessibility and gives it a fresh default delegate wrapped in
 * AccessibilityDelegateWrapper.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

object AccessibilityHelper{

    class AccessibilityConfig private constructor(
        val disabledViews: List<View>
    ){

        class Builder {
            /**
             * This list is empty by default, so an unset config makes configAccessibility return
             * without touching any view.
             */
            var disabledViews: List<View> = emptyList()
            fun build() = AccessibilityConfig(disabledViews)
        }

        companion object{
            inline fun build(block:Builder.() -> Unit):AccessibilityConfig{
                return Builder().apply(block).build()
            }
        }
    }

    private fun disabledViewAccessibility(view:View){
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig){
        if(config.disabledViews.isEmpty()){
            return
        }
        config.disabledViews.forEach { v ->
            disabledViewAccessibility(v)
        }
    }

}
