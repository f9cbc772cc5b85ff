package com.didi.drn.datamodel

/** Names a bundle by name and version. */
data class BundleKey(val name: String, val version: String)
