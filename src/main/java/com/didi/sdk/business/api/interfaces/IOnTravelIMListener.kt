/*
 * Receives notice when the unread count of travel messages changes.
 */
package com.didi.sdk.business.api.interfaces

interface IOnTravelIMListener {
    fun onUnreadCountChanged(count: Int)
}
