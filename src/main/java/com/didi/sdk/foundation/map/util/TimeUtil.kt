/*
 * Formats a duration in seconds as whole minutes plus leftover seconds, using a localized format
 * string from the application context; minutes never roll over into hours.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond:Long):String {
        var second= 0L
        if(timeUnitSecond>=0){  //负值按0处理
            second= timeUnitSecond
        }
        val minute = (TimeUnit.SECONDS.toMinutes(second))
        val second1 = (second - TimeUnit.MINUTES.toSeconds(minute))
        // 125 seconds gives minute 2 and second1 5; 3725 gives 62 and 5.
        return String.format(ActivityHelper.getInstance().appContext.getString(R.string.common_txt_minute_second), minute, second1)
    }
}
