package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProviderService

/** Whether the app may show notifications (outside pushes) on this device. */
object PushUtil {
    @JvmStatic
    fun isOutPushAllowed(): Boolean =
        NotificationManagerCompat.from(ContextProviderService.getInstance().appContext).areNotificationsEnabled()
}
