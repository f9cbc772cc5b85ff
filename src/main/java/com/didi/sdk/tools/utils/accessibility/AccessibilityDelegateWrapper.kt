package com.didi.sdk.tools.utils.accessibility

import android.view.View

/** Hands every accessibility call on to the wrapped delegate. */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) = delegate.sendAccessibilityEvent(host, eventType)

    override fun onInitializeAccessibilityNodeInfo(host: View, info: android.view.accessibility.AccessibilityNodeInfo) =
        delegate.onInitializeAccessibilityNodeInfo(host, info)
}
