package com.facebook.drn.api

/** Tracking and remote toggles as the container reads them; the app hands in its implementation. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any?>)

    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean

    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int

    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String

    fun hitGroup(toggleKey: String): String?
}
