package com.didiglobal.teemo

import android.net.IpPrefix
import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class Nat64PrefixTest {
    @Test
    fun prefixTheSystemReportsMakesTheNetworkIpv6Only() {
        val link = LinkProperties().apply { nat64Prefix = IpPrefix(InetAddress.getByName("64:ff9b::"), 96) }
        val util = Nat64PrefixUtil()
        assertTrue(util.isIPv6Only(link))
        assertEquals(Nat64PrefixUtil.Source.System, util.source)
        assertEquals(InetAddress.getByName("64:ff9b::"), InetAddress.getByName(util.prefix))
    }
}
