package com.didi.drn.core

import android.app.Application
import com.facebook.react.ReactNativeHost

/** The bridge host that runs the container's headless JS tasks. */
class DRNReactNativeHost(application: Application) : ReactNativeHost(application)
