package com.sdk.poibase

import org.robolectric.RuntimeEnvironment
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The POI base: its debug logger, the map timing report and stage timer, and the request parameters. */
@RunWith(RobolectricTestRunner::class)
class PoiBaseTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun events(name: String) = OmegaSDK.getEvents().filter { it["event_id"] == name }

    @Test
    fun debugLoggerWritesToLogcatOnlyWhenEnabledAndSurvivesBadFormats() {
        MapLogger.debug("departure", "hidden %s", "a")
        MapLogger.setDebugEnabled(true)
        MapLogger.debug("departure", "shown %s", "b")
        MapLogger.debug("departure", "bad %d", "not a number")
        MapLogger.setDebugEnabled(false)
        val lines = ShadowLog.getLogsForTag("maplog").map { it.msg }
        assertEquals(listOf("departure shown b ", "departure 日志打印--format --exception "), lines)
    }

    @Test
    fun firstShowReportIsOneEventWithEveryTimeKeySentOnceUntilCleared() {
        val tracker = MapTimeTracker.getInstance()
        tracker.clear()
        tracker.recordMapCreate()
        tracker.recordProductId(260)
        tracker.recordAnnotationUpdate(139.7, 35.6, 1234L)
        tracker.reportEvent()
        val sent = events("map_element_show_time")
        assertEquals(1, sent.size)
        val event = sent[0]
        assertEquals(1234L, event[MapTimeTracker.ANNOTATION_UPDATE_TIME])
        assertEquals(260, event[MapTimeTracker.PRODUCT_ID])
        assertTrue((event[MapTimeTracker.MAP_CREATE_TIME] as Long) > 0)
        for (key in listOf(MapTimeTracker.MAP_SHOW_TIME, MapTimeTracker.PIN_REQUEST_TIME, MapTimeTracker.LOC_FIRST_ERR_TIME,
                MapTimeTracker.INTERNAL_MAP_INITIALIZED_TIME)) assertEquals(key, -1, event[key])
        tracker.clear()
        tracker.reportEvent()
        assertEquals(2, events("map_element_show_time").size)
        tracker.clear()
    }

    @Test
    fun loadStagesAreTimedOnceAndOnlyAfterInit() {
        val tracker = MapLoadTracker.getInstance()
        val timed = mutableListOf<String>()
        tracker.reset()
        tracker.setListener { _, key, _ -> timed.add(key) }
        tracker.recordStep(MapLoadTracker.STEP_INIT)
        tracker.recordStep(MapLoadTracker.STEP_PIN_SHOW)
        tracker.recordStep(MapLoadTracker.STEP_PIN_SHOW)
        tracker.setListener(null)
        assertEquals(listOf(MapLoadTracker.KEY_INIT, MapLoadTracker.KEY_PIN_SHOW), timed)
    }

    private fun poi(name: String?, lat: Double, lng: Double) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().also { it.displayname = name; it.lat = lat; it.lng = lng; it.poi_id = "p1" }
    }

    @Test
    fun requestParamsCarryUserPoiAndLocation() {
        val select = PoiSelectParam<Any, Any>().apply {
            callerId = "driver"
            getUserInfoCallback = object : UserInfoCallback {
                override fun getToken() = "tok"
                override fun getUserId() = ""
            }
            isSearch = 1
        }
        val map = select.toMap(context)
        assertEquals("tok", map["token"])
        assertFalse(map.containsKey("user_id"))
        assertEquals(1, map["is_search"])
        assertEquals("driver", map["caller_id"])

        val pickup = PickupAdditionParam().apply { poiInfo = poi("Gate A", 35.6, 139.7) }
        assertEquals("Gate A", JSONObject(pickup.buildPoiParams()["poi_info"] as String).getString("displayname"))
        pickup.poiInfo = poi("", 35.6, 139.7)
        assertEquals("NULL", pickup.buildPoiParams()["poi_info"])

        val delete = PoiDeleteParam().apply { passengerId = "42" }
        assertEquals("42", delete.buildParams(context)["user_id"])
    }
}
