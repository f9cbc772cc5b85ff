package com.didi.sdk.business.core.broadorder.model

/** What the grab reports about suspected cheating (sent with the grab when present). */
class BroadOrderCheatModel(val type: Int = 0)
