package com.peltelin.driver.app.third.audiorecorder

/** The recorder's upload credentials, set when the record config is loaded. */
object BizCredentials {
    @Volatile
    var key: String = ""
        private set

    @Volatile
    var secret: String = ""
        private set

    fun init(key: String, secret: String) {
        this.key = key
        this.secret = secret
    }
}
