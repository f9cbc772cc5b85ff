package com.didi.drn.datamodel

/** How far an engine is: unknown, or preloaded before the page asked for it. */
enum class DRNInstanceState { UNKNOWN, PRELOAD }
