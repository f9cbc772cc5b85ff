package com.didi.drn.exception

/** An error of the DRN container. */
open class DRNException(msg: String) : Exception(msg)
