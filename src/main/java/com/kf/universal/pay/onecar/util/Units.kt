/*
 * Converts dp and sp to pixels using the system display metrics, which are read lazily once. It
 * also builds a scroll-start string by lowering each digit by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy {
    Resources.getSystem().displayMetrics.density
}

val scale: Float by lazy {
    Resources.getSystem().displayMetrics.scaledDensity
}

fun <T : Number> T.dpToPx(): Int = dpToPxFloat().toInt()

inline fun <reified T : Number> T.spToPx(): Int = (this.toFloat() * scale + 0.5F).toInt()

/**
 * Adding 0.5 before truncation rounds to the nearest pixel for positive sizes.
 */
fun <T : Number> T.dpToPxFloat(): Float = when {
    this == 0 -> 0F
    else -> this.toFloat() * density + 0.5F
}

/**
 * 初始化滚动数字
 * 138 -> 027
 * 138.039 -> 027.928
 *
 * @exception NumberFormatException
 */
fun getInitScrollNumStr(numStr: String): String {
    val numStrs = numStr.split(".")
    val intStr = getInitNumGroupStr(numStrs[0])
    // A blank integer part, as in ".5", is rejected.
    if (intStr.isBlank()) throw NumberFormatException()
    val decimalStr = if (numStrs.size > 1) getInitNumGroupStr(numStrs[1]) else ""
    return when {
        decimalStr.isNotBlank() -> "$intStr.$decimalStr"
        else -> intStr
    }

}

private fun getInitNumGroupStr(groupStr: String?): String = when {
    groupStr.isNullOrBlank() -> ""
    else -> {
        var strNum = ""
        try {
            // A non-digit ends the loop and keeps the digits converted so far.
            groupStr.forEachIndexed { index, _ ->
                val subStr = groupStr.subSequence(index, index + 1).toString()
                // Adding 9 mod 10 subtracts one with wraparound, so 1->0 and 0->9, and 138 becomes
                // 027.
                val num = (subStr.toInt() + 9) % 10
                strNum += num
            }
        } catch (e: NumberFormatException) {

        }
        strNum
    }
}
