package com.didi.drn.api

/** The native side of a container's message channel with its JS page. */
interface DRNMessenger
