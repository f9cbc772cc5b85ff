/*
 * Rounded-rectangle bitmap transformation that carries a corner radius and is tagged with
 * transformType 1.
 */
package com.didi.nav.driving.glidewrapper.transformation

internal class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {
    init {
        // 变换类型：1 表示圆角矩形
        transformType = 1
    }
}
