package com.didi.common.map

import android.graphics.Rect
import com.didi.common.map.adapter.didiadapter.collision.CollisionGroupWrapper
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.overlay.TileOverlay
import com.didi.common.map.model.overlay.TileOverlayOptions
import com.didi.common.map.model.overlay.TileOverlayWrapper
import com.didi.map.outer.model.CollisionGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollisionTileOverlayTest {

    @Test
    fun tileOverlayOnACollisionGroupReportsTheMarkersSizeAndClicks() {
        val group = CollisionGroup()
        val wrapper = TileOverlayWrapper(CollisionGroupWrapper(group))
        val overlay = wrapper.addTileOverlay(TileOverlayOptions(LatLng(39.9, 116.4)).apply { tileSize = TileOverlayOptions.SIZE_16 })
        wrapper.setPoints(listOf(LatLng(39.9, 116.4), LatLng(39.91, 116.41)))
        val marker = group.markers.single()
        marker.setMeasured(48, 20, Rect(0, 0, 48, 20))

        val context = RuntimeEnvironment.getApplication()
        assertEquals(48, overlay.getPixelWidth(context))
        assertEquals(20, overlay.getPixelHeight(context))
        assertEquals(TileOverlayOptions.SIZE_16, overlay.getTileSize())
        assertEquals(LatLng(39.9, 116.4), overlay.position)
        assertEquals(2, group.routePoints.size)

        val hits = mutableListOf<String>()
        overlay.setCallback(object : TileOverlay.TileOverlayCallback {
            override fun isLoaded(): Boolean { hits.add("loaded"); return true }
            override fun isHit(x: Float, y: Float): Boolean { hits.add("hit $x,$y"); return true }
        })
        assertFalse(marker.performClick())
        marker.performClick(3f, 4f)
        assertEquals(listOf("loaded", "hit 3.0,4.0"), hits)

        wrapper.clearTileCache()
        assertFalse(marker.isVisible)
    }
}
