package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The trip recording service's entry: hands every call on to the AudioRecordServiceProvider that
 * the SPI loader finds, and keeps the service config it was set up with.
 */
class AudioRecordManager private constructor(private val provider: AudioRecordServiceProvider) :
    AudioRecordServiceProvider by provider {

    lateinit var serviceConfig: AudioRecordServiceConfig
        private set

    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        this.serviceConfig = serviceConfig
        provider.init(recordConfig, serviceConfig)
    }

    companion object {
        private val provided by lazy {
            AudioRecordManager(ServiceLoader.load(AudioRecordServiceProvider::class.java).first())
        }

        @JvmStatic
        fun getInstance(): AudioRecordManager = provided
    }
}
