package com.didi.sdk.tools.utils

/** Posts r on the main thread after delayMs (the same handler as ThreadUtils). */
fun postDelayed(r: Runnable?, delayMs: Long) {
    r?.let { ThreadUtils.postDelayed(it, delayMs) }
}
