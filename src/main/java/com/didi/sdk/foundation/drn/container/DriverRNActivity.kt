package com.didi.sdk.foundation.drn.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.drn.business.delegate.DRNResponse
import com.didi.drn.container.DRNActivity
import com.didi.sdk.business.api.ApiLogger

/** The driver app's DRN page screen: the DRN container with the app's load callbacks. */
class DriverRNActivity : DRNActivity(), DriverRNContainer {
    var lastResponse: DRNResponse? = null
        private set

    override fun onLoadSuccess(response: DRNResponse?) {
        lastResponse = response
    }

    override fun onLoadFailure(response: DRNResponse?) {
        lastResponse = response
        ApiLogger.getInstance().log("DriverRNActivity", "load failed: $response")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: Bundle) {
            val intent = Intent(context, DriverRNActivity::class.java).putExtras(params)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
