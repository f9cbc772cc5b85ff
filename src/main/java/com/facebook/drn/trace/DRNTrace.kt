/*
 * Holds one process-wide ITrace that callers fetch through getInstance. Until setTraceInstance
 * replaces it, a no-op default answers every query with fixed values.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {
    /**
     * The default ignores trace events and every passed default: string lookups return "null", the
     * boolean returns false and the int returns -1.
     */
    private var sTraceInstance: ITrace = object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any?>) {}
        override fun hitGroup(toggleKey: String): String? {
            return "null"
        }

        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean {
            return false
        }

        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultParam: Int
        ): Int {
            return -1
        }

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String
        ): String {
            return "null"
        }
    }

    fun getInstance(): ITrace {
        return sTraceInstance
    }

    /**
     * There is no synchronization, so each call simply overwrites the previous instance.
     */
    fun setTraceInstance(trace: ITrace) {
        sTraceInstance = trace
    }
}
