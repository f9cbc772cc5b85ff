package com.peltelin.driver.app.third.audiorecorder.push.model

/** Body of the record-state push (type 991004): the serving order and its in-trip recording state. */
data class PushRecordMsg(val orderId: String?, val recordState: Int)
