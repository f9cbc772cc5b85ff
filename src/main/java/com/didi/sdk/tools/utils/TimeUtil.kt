/*
 * Formats timestamps and countdowns with SimpleDateFormat patterns kept as constants, reads the
 * current time as seconds or milliseconds, and compares or splits dates through Calendar.
 * currentTimeSeconds and currentTimeMillis use a 1E11 threshold to decide which unit the clock
 * reading is in. formatCurrentTime passes the millisecond form into formatTime.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {

        /**
         * A clock reading above this value is taken as milliseconds, and one below it as seconds.
         */
        private const val TIME_THRESHOLD = 1E11
        private const val MILLISECOND_SPEC = 1000

        const val HM = "HH:mm"
        const val MS = "mm分ss秒"

        const val YMD = "yyyy-MM-dd"
        const val YYMD = "yyyy年MM月dd日"
        const val MD = "MM月dd日"

        const val MD_HM = "MM/dd HH:mm"
        const val MDHM = "MM月dd日 HH:mm"

        // 时间格式a
        const val MD_HMS = "MM-dd HH:mm:ss"

        // 时间格式c 2019-08-23 17:32:30
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        // 时间格式c 08-23 17:32
        const val MD_OR_HM = "MM-dd HH:mm"

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        /** A countdown as mm:ss. */
        @JvmStatic
        fun formatTime(ms: Long): String = getFormattedCountdown(ms)

        /**
         * 格式化时间
         *
         * @param ms 毫秒数
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Integer division drops leftover milliseconds, and minutes wrap at 60, so hours never
            // appear; e.g. 3725000 ms gives 3725 s, which is second 5 and minute 2, formatted as
            // 02:05.
            val total = ms / MILLISECOND_SPEC
            // second
            val second = total % 60
            // minute
            val minute = total / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

        /**
         * 计算当前秒数
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val time = System.currentTimeMillis()
            // A reading above the threshold is in milliseconds, so it is divided down to seconds.
            return if (time > TIME_THRESHOLD) {
                time / 1000
            } else {
                time
            }
        }

        /**
         * 获取当前毫秒数
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val time = System.currentTimeMillis()
            // The reverse case: a reading below the threshold is scaled up to milliseconds.
            return if (time < TIME_THRESHOLD) {
                time * 1000
            } else {
                time
            }
        }

        /**
         * 获取当前时区
         */
        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return com.didichuxing.security.safecollector.SafeCollector.getTimeZone().toString()
        }

        /**
         * 按照时间格式format来格式化时间ms
         *
         * @param ms     需要传入时间戳
         * @param format 各种时间格式
         * @return "" if format is empty
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on each call with the default locale and time zone, so the
            // output follows the device settings.
            val dateFormat = SimpleDateFormat(format)
            return dateFormat.format(Date(ms))
        }

        /**
         * 按照format格式化当前时间
         *
         * @param format optional pattern such as [YMD] and [MDHM]
         * @return The formatted time
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 两个时间是否是同一天（GMT+8）
         *
         * @param millisec1 一个毫秒时间戳
         * @param millisec2 另一个毫秒时间戳
         * @return true if both times are on the same day
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendarRecord = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 zone, so the day boundary does not depend on
            // the device's time zone.
            calendarRecord.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendarRecord.timeInMillis = millisec1

            val calendarNow = Calendar.getInstance()
            calendarNow.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendarNow.timeInMillis = millisec2

            // Year and day-of-year together identify one calendar day; comparing day-of-year alone
            // would match the same date in different years.
            return calendarRecord.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) && calendarRecord.get(Calendar.DAY_OF_YEAR) == calendarNow.get(
                    Calendar.DAY_OF_YEAR
            )
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            // The result holds day of month, then hour in 24-hour form, then minute, all read in
            // the device's default time zone.
            val array = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val day = calendar[Calendar.DATE]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val min = calendar[Calendar.MINUTE]
            array[0] = day
            array[1] = hour
            array[2] = min
            return array
        }

    }


}
