package com.didi.drn.core

import com.facebook.react.bridge.WritableMap

/** A JS task to run without a page: its name, its data and the script in the app's assets. */
class DRNHeadlessJsTaskConfig(val taskName: String, val data: WritableMap?, val bundlePath: String)
