package com.didi.nav.driving.glidewrapper.target

/** Where a loaded resource of type R is delivered. */
open class TargetWrapper<R>
