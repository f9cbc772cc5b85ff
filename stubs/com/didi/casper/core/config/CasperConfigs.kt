// Stand-in for the Casper card engine: its start configuration.
package com.didi.casper.core.config

import android.content.Context

class CasperNetConfig(val casperHost: String)

class CasperSdkConfig(val context: Context, val netConfig: CasperNetConfig)
