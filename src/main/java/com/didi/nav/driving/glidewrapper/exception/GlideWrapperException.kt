package com.didi.nav.driving.glidewrapper.exception

/** Why an image failed to load. */
class GlideWrapperException(message: String?, cause: Throwable?) : Exception(message, cause)
