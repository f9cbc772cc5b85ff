package com.didi.onehybrid.container

/** The container's web view under its container name. */
typealias FusionWebView = com.didi.onehybrid.android.core.FusionBaseWebView
