package com.kf.universal.base.web

import android.content.Intent

/** Opens the pay SDK's web page ([WebActivity]) on an address; the caller limits it to its own package. */
class WebActivityIntent : Intent(ACTION) {

    fun setWebUrl(url: String?) {
        putExtra(KEY_URL, url)
    }

    companion object {
        const val ACTION = "com.kf.universal.action.WEB"
        const val KEY_URL = "web_url"
    }
}
