package com.didiglobal.teemo.ipstack

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

/** Probes the device's interfaces: IPv6 only when an up interface has a global IPv6 address and none an IPv4 one. */
object Ipv6OnlyDetector {
    fun checkIpv6Only(): Boolean {
        val addresses = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
        }.getOrDefault(emptyList())
        return addresses.none { it is Inet4Address } &&
            addresses.any { it is Inet6Address && !it.isLinkLocalAddress && !it.isLoopbackAddress }
    }
}
