package com.didi.sdk.map.mappoiselect.departure

import android.os.Looper
import com.didi.common.map.Map
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker
import com.didi.sdk.map.mappoiselect.recommend.model.RecommendMarker
import com.peltelin.driver.withToggles
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DepartureHelpersTest {

    private fun poi(lat: Double, lng: Double, name: String) =
        RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng; displayname = name } }

    @Test
    fun theCameraMovesToThePointAndTheRecommendedPointUnderItIsHighlightedAfterTheDelay() {
        val map = Map()
        MapCameraHelper.animateOrMoveCamera(map, LatLng(39.9, 116.3), false, true)
        assertEquals(LatLng(39.9, 116.3), map.cameraPosition.target)
        assertEquals(18f, map.cameraPosition.zoom)
        MapCameraHelper.moveCamera(map, LatLng(39.91, 116.31)) // animated, keeps the zoom
        assertEquals(LatLng(39.91, 116.31), map.cameraPosition.target)
        assertEquals(18f, map.cameraPosition.zoom)

        val underCamera = RecommendMarker(poi(39.91, 116.31, "Gate"))
        val elsewhere = RecommendMarker(poi(40.0, 116.0, "Far"))
        MapCameraHelper.showMarkerWhenReady(map, HpDepartureMarker(), underCamera, 300)
        MapCameraHelper.showMarkerWhenReady(map, HpDepartureMarker(), elsewhere, 300)
        assertTrue(underCamera.needsHighlight())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(underCamera.needsHighlight())
        assertTrue(elsewhere.needsHighlight())
    }

    @Test
    fun poiRulesAndZoomLevelsFollowTheToggleSetting() {
        val gate = poi(39.9, 116.3, "Gate")
        assertTrue(PoiUtils.containsPosition(listOf(poi(39.9, 116.3, "")), gate))
        assertFalse(PoiUtils.containsSamePoi(listOf(poi(39.9, 116.3, "")), gate)) // no name on one side
        assertTrue(PoiUtils.containsSamePoi(listOf(poi(39.9, 116.3, "Gate")), gate))
        assertEquals("1", PoiUtils.getAppType(RuntimeEnvironment.getApplication()))
        assertEquals("drag_map", PoiUtils.normalizeOp("rec_poi", "change_city"))
        assertEquals("rec_poi", PoiUtils.normalizeOp("rec_poi", "unknown"))
        assertTrue(PoiUtils.canRefreshForOp("default", null, null))
        assertFalse(PoiUtils.canRefreshForOp("default", gate, null))
        assertTrue(PoiUtils.isSameEnvironment())
        assertEquals(0.05f, PoiUtils.getDefaultMapZoom())
        assertEquals(14f, ZoomConfig.getBestViewZoom("homepage", false))

        withToggles("""{"drag_map_5-1-0": {"allow": true, "params": {"max_range": "0.2"}},
            "map_homepage_bestview_maplevel_android": {"allow": true, "params": {"min_maplevel_widget": 12.5, "min_maplevel": 15}}}""") {
            assertEquals(0.2f, PoiUtils.getDefaultMapZoom()) // the map was not dragged yet: max range
            assertEquals(12.5f, ZoomConfig.getBestViewZoom("homepage", true))
            assertEquals(15f, ZoomConfig.getBestViewZoom("homepage", false))
            assertEquals(14f, ZoomConfig.getBestViewZoom("pickupconfirm", false))
        }
    }
}
