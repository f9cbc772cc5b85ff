package com.peltelin.driver.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.ServiceConfigProvider

object PhoneUtils {
    /** Opens the dialer with the customer-service number (the dialer alone when none is set). */
    @JvmStatic
    fun dialCustomerService(context: Context) {
        val phone = ServiceConfigProvider.get().configService().phoneNumber()
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
