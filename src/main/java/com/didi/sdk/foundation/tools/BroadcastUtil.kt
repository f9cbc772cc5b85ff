package com.didi.sdk.foundation.tools

/** BroadcastUtils under the names other parts of the code call it by. */
typealias BroadcastUtil = BroadcastUtils
typealias fourfcwgpkh = BroadcastUtils
