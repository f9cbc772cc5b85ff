/*
 * Computes the memory cache size in bytes once, at construction, and logs it through FusionLog.
 * The init block uses 1 when AppUtils reports low memory. Otherwise getMaxSize takes a tenth of
 * the app's memory class, and that also returns 1 for a null context or a low-RAM device.
 */
package com.didi.onehybrid.util.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.didi.onehybrid.util.AppUtils
import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.util.ServiceUtils

class MemorySizeCalculator(private val context: Context?) {
    private val TAG = "MemorySizeCalculator"

    /**
     * The desired size of the memory cache.
     */
    val memoryCacheSize: Int

    init {
        memoryCacheSize = if (AppUtils.isLowMemory()) 1 else getMaxSize(context, 0.1f, 0f)
        FusionLog.log(
            TAG,
            "memoryCacheSize \uFF1A $memoryCacheSize"
        )
    }

    private fun getMaxSize(
        context: Context?,
        maxSizeMultiplier: Float,
        lowMemoryMaxSizeMultiplier: Float
    ): Int {
        if (context == null) {
            return 1
        }
        val activityManager =
            ServiceUtils.getSystemService(
                context,
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
        // memoryClass is in megabytes: for example, 192 gives 201326592 bytes, and the 0.1
        // multiplier rounds that to 20132659.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        val isLowMemoryDevice = isLowMemoryDevice(activityManager)
        if (isLowMemoryDevice) {
            return 1
        }
        return Math.round(memoryClassBytes * maxSizeMultiplier)
    }

    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        // isLowRamDevice exists only from KitKat, so older devices are treated as low-memory and
        // get a size of 1.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activityManager.isLowRamDevice
        } else true
    }
}
