/*
 * Sends hook-related events to OmegaSDK, and each map carries a fixed sdk_ver and the device
 * model. The two error reports are sent once per flag kept in SpUtils: the flag is checked first
 * and set after tracking. The two message reports send on every call.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector
import java.util.HashMap
import kotlin.jvm.JvmStatic

class ReportUtils {
    companion object{
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"
        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"


        /**
         * Omega上报
         */
        @JvmStatic
        fun reportHookError(type: Boolean){
            // Once is_reported is true, later calls return here, so the allow value of a later
            // call is never sent.
            if (SpUtils.instance.getBoolean("is_reported",false)){
                return
            }
            val map:MutableMap<String,Any> = HashMap()
            map["allow"] = type
            map["sdk_ver"] = "0.1.9"
            map["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(hook_io_thread_error, map)
            // Set only after trackEvent returns, so if tracking throws, the flag stays false and
            // the next call tries again.
            SpUtils.instance.putBoolean("is_reported",true)
        }


        @JvmStatic
        fun reportInitError(){
            // Uses a separate flag from is_reported, so the init error and the hook error are each
            // sent once.
            if (SpUtils.instance.getBoolean("is_init_reported",false)){
                return
            }
            val map:MutableMap<String,Any> = HashMap()
            map["sdk_ver"] = "0.1.9"
            map["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, map)
            SpUtils.instance.putBoolean("is_init_reported",true)
        }

        @JvmStatic
        fun reportTIHookMsg(type:String,msg:String){
            val map:MutableMap<String,Any> = HashMap()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(hook_io_thread_msg, map)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type:String,msg:String){
            val map:MutableMap<String,Any> = HashMap()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, map)
        }



        /**
         * Values for the type argument of reportThreadSuspendAbortHook, sent as strings in the
         * type field.
         */
        const val TYPE_ABORT_HOOK_ERROR = "0"
        const val TYPE_ABORT_HOOK_INIT = "3"
        const val TYPE_ABORT_HOOK_TIME_OUT = "4"


        /**
         * Values for reportTIHookMsg's type. GET_INFO_CHECK and GET_INFO_ERROR both send "1", so
         * the type field alone does not tell them apart.
         */
        const val TYPE_TI_HOOK_NO_START_ERROR = "0"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "1"
        const val TYPE_TI_HOOK_INIT_CHECK = "2"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "1"
        const val TYPE_TI_HOOK_START_ERROR = "2"
    }
}
