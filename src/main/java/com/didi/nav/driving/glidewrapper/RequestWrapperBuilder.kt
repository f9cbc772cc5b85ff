package com.didi.nav.driving.glidewrapper

/** An image request of resource type R, as the provider receives it. */
class RequestWrapperBuilder<R>
