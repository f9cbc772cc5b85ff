/*
 * Center-crop bitmap transformation, identified to its base class by transformType 0.
 */
package com.didi.nav.driving.glidewrapper.transformation

internal class CenterCropTransformation : BitmapTransformationWrapper() {
    init {
        // 变换类型：0 表示居中裁剪
        transformType = 0
    }
}
