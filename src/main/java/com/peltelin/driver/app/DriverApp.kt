package com.peltelin.driver.app

import android.app.Application
import android.content.Context

/** The driver app's Application: fills the holders the start-up steps read, then runs the steps. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
