/*
 * Finds the NAT64 prefix of the current network and reports whether the device is IPv6-only. Each
 * isIPv6Only call re-runs refresh, which tries three sources in order: the prefix the system
 * reports for the link (Android R and later), a prefix taken from the IPv6 answer for the
 * well-known IPv4-only host, and a fixed well-known prefix when Ipv6OnlyDetector says the network
 * is IPv6-only. Each refresh overwrites prefix and source.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import com.peltelin.driver.util.AddressUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.NoSuchElementException

class Nat64PrefixUtil: IPv6OnlyWorker {
    companion object {
        private const val WELL_KNOWN_IPV4ONLY_SERVER_HOST = "ipv4only.arpa."
        private val WELL_KNOWN_IPV4ONLY_SERVER_IP = listOf("::c000:aa", "::c000:ab") // 192.0.0.170, 192.0.0.171
        private const val WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH = 7
        private const val WELL_KNOWN_NAT64_PREFIX = "64:ff9b::"
    }

    enum class Source (val value: Int) {
        None(0),
        System(1),
        IPv4OnlyServer(2),
        Default(3)
    }

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        refresh(linkProperties)
        // Only the System and IPv4OnlyServer sources count as IPv6-only, so a Default fallback
        // prefix returns false.
        return source != Source.None && source != Source.Default && prefix.isNotEmpty()
    }

    // NAT64 prefix of the local network
    var prefix = ""
    var source = Source.None
    var errorMsg = ""

    private fun refresh(linkProperties: LinkProperties?) {
        var address = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            linkProperties?.nat64Prefix?.address?.let { ip ->
                address = AddressUtils.hostAddressOf(ip) ?: ""
            }
        }

        if (address.isNotEmpty()) {
            source = Source.System
            prefix = address
            return
        }

        try {
            // first throws NoSuchElementException when the lookup returns no IPv6 address; that is
            // caught below and leaves address empty.
            val serverAddress =
                InetAddress.getAllByName(WELL_KNOWN_IPV4ONLY_SERVER_HOST)
                    .first { inetAddr ->
                        inetAddr is Inet6Address
                    } as Inet6Address
            val ipStr: String = AddressUtils.hostAddressOf(serverAddress)
            // a synthesized address ends with the well-known IPv4 part; what precedes it is the prefix
            if (WELL_KNOWN_IPV4ONLY_SERVER_IP.any { ip ->
                    ipStr.endsWith(ip, true)
                }) {
                // For example, "64:ff9b::c000:aa" drops its last seven characters "c000:aa",
                // leaving "64:ff9b::".
                address = ipStr.dropLast(WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH)
            }
        } catch (e: UnknownHostException) {
            // noop
        } catch (e: NoSuchElementException) {
            // noop
        } catch (e: Throwable) {
            // Only this branch writes errorMsg, so its value persists across later calls.
            errorMsg = e.message ?: ""
        }

        if (address.isNotEmpty()) {
            source = Source.IPv4OnlyServer
            prefix = address
            return
        }

        if (Ipv6OnlyDetector.checkIpv6Only()) {
            source = Source.Default
            prefix = WELL_KNOWN_NAT64_PREFIX
            return
        }

        // Reached when no source yielded a prefix, clearing any earlier result.
        source = Source.None
        prefix = ""
    }
}
