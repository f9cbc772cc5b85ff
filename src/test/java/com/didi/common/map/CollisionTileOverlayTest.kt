package com.didi.common.map

import com.didi.common.map.adapter.didiadapter.collision.CollisionGroupWrapper
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.overlay.TileOverlay
import com.didi.common.map.model.overlay.TileOverlayOptions
import com.didi.common.map.model.overlay.TileOverlayWrapper
import com.didi.map.outer.model.CollisionGroup
import com.didi.map.outer.model.CollisionMarker
import com.didi.map.outer.model.CollisionMarkerOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollisionTileOverlayTest {

    @Test
    fun tileOverlayOnACollisionGroupHandsTheMarkersClicksToItsCallback() {
        var marker: CollisionMarker? = null
        val group = object : CollisionGroup() {
            override fun addCollisionOverlay(option: CollisionMarkerOption) = super.addCollisionOverlay(option).also { marker = it }
        }
        val wrapper = TileOverlayWrapper(CollisionGroupWrapper(group))
        val overlay = wrapper.addTileOverlay(TileOverlayOptions(LatLng(39.9, 116.4)).apply { tileSize = TileOverlayOptions.SIZE_16 })

        val hits = mutableListOf<String>()
        overlay.setCallback(object : TileOverlay.TileOverlayCallback {
            override fun isLoaded(): Boolean { hits.add("loaded"); return true }
            override fun isHit(x: Float, y: Float): Boolean { hits.add("hit $x,$y"); return true }
        })
        assertFalse(marker!!.performClick())
        marker!!.performClick(3f, 4f)
        assertEquals(listOf("loaded", "hit 3.0,4.0"), hits)

        wrapper.clearTileCache()
        assertFalse(marker!!.isVisible)
    }
}
