/*
 * Converts between "HH:mm" strings and hour and minute integers using SimpleDateFormat in the
 * default locale. It returns null instead of throwing when the input is empty or cannot be parsed.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    // 时间格式 --- HH:mm
    private const val FORMAT_PATTERN_HM = "HH:mm"

    /**
     * 将时间的字符串转换成 小时和分钟
     * @param time 时间 形如 16:00
     * @return int 0:小时 1:分钟
     */
    fun convertTimeStr2HM(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) return null
        try {
            val sdf = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            val date = sdf.parse(time)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // The default lenient parser accepts out-of-range input such as "25:00", which
                // rolls over to hour 1, minute 0.
                return intArrayOf(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * 将时间的小时，分钟转换成字符串时间
     * @param hourOfDay 时间的小时数
     * @param minute 时间的分钟数
     * @return String --- 03:00
     */
    fun convertTimeHM2Str(hourOfDay: Int, minute: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            // The Calendar is lenient, so overflow rolls over: hourOfDay 24 with minute 0 formats
            // as "00:00".
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            val sdf = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            sdf.format(calendar.time)
        } catch (e: Throwable) {
            null
        }
    }
}
