/*
 * Sends tracking events for the address pages through OmegaSDK.trackEvent, each with a fixed event
 * name and a fresh map of string keys. The page-show event records is_home and is_company flags.
 * The two click events send empty maps. The setting event reports business line, function name and
 * an integer result.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK
import java.util.HashMap

/**
 * @ClassName   CommonAddressTrack
 * @Description  常用地址相关埋点，公共处理
 */
class CommonAddressTrack {
    companion object {
        /**
         * These values match the ones listed in the parameter comments of
         * kf_address_setting_item_ck, and are meant for its businessLine and functionName
         * arguments.
         */
        val BUSINESS_LINE_KF = "kf"
        val BUSINESS_LINE_WYC = "wyc"
        val FUNCTION_NAME_SAVE_ADDRESS = "save_address"
        val FUNCTION_NAME_COMMUTE_MSG = "commute_msg"

        fun kf_address_pg_sw(is_home: String, is_company: String) {
            val map = HashMap<String, Any>()
            map["is_home"] = is_home
            map["is_company"] = is_company
            OmegaSDK.trackEvent("kf_address_pg_sw", map)
        }

        fun kf_address_home_ck() {
            OmegaSDK.trackEvent("kf_address_home_ck", HashMap<String, Any>())
        }

        fun kf_address_company_ck() {
            OmegaSDK.trackEvent("kf_address_company_ck", HashMap<String, Any>())
        }

        fun kf_address_setting_item_ck(businessLine: String,  //业务线 kf（快服）/wyc（网约车）
                                       functionName: String,  //保存设置地址 save_address/设置通勤提醒 commute_msg
                                       result: Int
        ) {
            val map = HashMap<String, Any>()
            map["business_line"] = businessLine
            map["function_name"] = functionName
            map["result"] = result
            OmegaSDK.trackEvent("kf_address_setting_item_ck", map)
        }
    }
}
