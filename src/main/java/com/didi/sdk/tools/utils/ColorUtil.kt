/*
 * Builds ARGB color ints by replacing a color's alpha byte with a clamped new one.
 */
package com.didi.sdk.tools.utils

/**
 *
 * 颜色处理工具类
 *
 */
internal class ColorUtil {

    companion object {
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Fraction is scaled and truncated, then clamped to 0..255, so 0.5 gives 127, or
            // 0x7F000000.
            val a = Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24
            val rgb = 0x00ffffff and color // remove the original alpha
            // The alpha and RGB bits never overlap, so adding them acts as bitwise OR.
            return a + rgb
        }

        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            val a = Math.min(255, Math.max(0, alpha)) shl 24
            val rgb = 0x00ffffff and color // remove the original alpha
            return a + rgb
        }
    }

    /**
     * These extensions are class members, so they are callable only with a ColorUtil instance in
     * scope.
     */
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

}
