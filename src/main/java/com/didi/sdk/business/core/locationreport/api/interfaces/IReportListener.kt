/*
 * Declares a single callback, onReport, that takes no arguments and returns nothing.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

public interface IReportListener {
    fun onReport()
}
