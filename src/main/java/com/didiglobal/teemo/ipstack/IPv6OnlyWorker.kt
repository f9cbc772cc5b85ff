package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

/** Tells whether the current network reaches IPv4 only through NAT64 (IPv6 only). */
interface IPv6OnlyWorker {
    fun isIPv6Only(linkProperties: LinkProperties?): Boolean
}
