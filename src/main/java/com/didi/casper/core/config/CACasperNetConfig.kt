/*
 * Holds the hosts and request paths for the network calls, plus the preview interval.
 */
package com.didi.casper.core.config

import com.didi.casper.core.util.SdkConfigStore

/**
 * previewInterval is read in seconds from SdkConfigStore and turned into milliseconds, so the
 * default 30 becomes 30,000 ms.
 */
class CACasperNetConfig(
    val previewInterval: Long = SdkConfigStore.getInt("casper_sdk_config_new", "net_preview_interval", 30) * 1000L,
    val casperHost: String = "https://ct.example",
    val agentFeedsPath: String = "/agent/v3/feeds",
    val agentCardPath: String = "/agent/card",
    val agentPreviewPath: String = "/agent/v3/preview",
    val agentFeedsV2Path: String = "/resapi/activity/xpget",
    val agentFeedsV2Host: String = "https://res.example"
)
