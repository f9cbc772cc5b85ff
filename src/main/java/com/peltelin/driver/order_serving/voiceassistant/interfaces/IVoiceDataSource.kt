/*
 * Source contract: start, stop, and poll for frames, which may be null.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IVoiceDataSource {

    fun start()

    fun stop()

    fun fetchPcm16kVoiceFrame(): ByteArray?
}
