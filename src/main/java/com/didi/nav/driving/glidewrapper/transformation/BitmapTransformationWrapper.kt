package com.didi.nav.driving.glidewrapper.transformation

/** A bitmap transformation the provider applies, told apart by its type. */
open class BitmapTransformationWrapper {
    var transformType: Int = TransformStrategy.NONE
}
