package com.didi.sdk.foundation.permission.model

/** The model for permissions that web pages (the JS bridge) ask for: the plain request flow. */
class H5Permission : AbsPermission() {
    companion object {
        private val instance by lazy { H5Permission() }

        @JvmStatic
        fun get(): H5Permission = instance
    }
}
