package com.didi.flp

import com.didi.flp.utils.LocationRecorder
import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.peltelin.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class LocationPluginTest {

    @Test
    fun pluginsAreFoundByAliasWithTheDefaultAsFallback() {
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_GPS) is DefaultDLocationPlugin)
    }

    @Test
    fun vdrPluginPassesOnlyCorrectFusedFixesAndTheirTunnelState() {
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        val fixes = CopyOnWriteArrayList<DLocation>()
        val slopes = CopyOnWriteArrayList<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { fixes.add(location) }
            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { slopes.add(slopeStatus) }
        })
        plugin.start()
        val inTunnel = DLocation(39.9, 116.4).apply { dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo().apply { slopeStatus = 1 } }
        waitUntil { NativeUtils.onFuseLoc(inTunnel); fixes.isNotEmpty() }
        NativeUtils.onFuseLoc(DLocation(Double.NaN, 116.4))
        NativeUtils.onFuseLoc(DLocation(95.0, 116.4))
        assertTrue(fixes.isNotEmpty() && fixes.all { it === inTunnel })
        assertEquals(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, slopes.first())
        assertTrue(LocationRecorder.getRecords().takeLast(2).let { it[0].startsWith("Nan") && it[1].startsWith("Correct") })
        plugin.stop()
    }
}
