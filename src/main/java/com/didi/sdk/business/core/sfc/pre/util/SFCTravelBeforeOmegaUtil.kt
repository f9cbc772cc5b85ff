/*
 * Sends pre-trip page events to the shared Tracker instance: each function posts one fixed event
 * name with a map built from its arguments. Nullable ids go into the map as given, so a null order
 * or travel id reaches Tracker as a null value. No state is kept between calls, so they may be
 * made in any order.
 */
package com.didi.sdk.business.core.sfc.pre.util

import com.didi.sdk.business.api.Tracker

class SFCTravelBeforeOmegaUtil {

    companion object {

        /**
         * Callers pass one of these as the page argument so that events from the two detail pages
         * can be told apart.
         */
        const val PAGE_TYPE_SFC_ORDER_DETAIL = "sfc_order_detail" // 订单详情页
        const val PAGE_TYPE_SFC_TRAVEL_DETAIL = "sfc_travel_detail" // 行程详情页

        @JvmStatic
        fun hh_sfc_trip_step_ck(page: String, orderId: String?, travelId: String?) {
            // 行程阶段相关埋点
            Tracker.instance().track(
                "hh_sfc_trip_step_ck", mapOf(
                    "page" to page, "order_id" to orderId, "travel_id" to travelId
                )
            )
        }

        @JvmStatic
        fun hh_sfc_onemore_order_ck(page: String, orderId: String?, travelId: String?) {
            // 点击“再来一单”埋点
            Tracker.instance().track(
                "hh_sfc_onemore_order_ck", mapOf(
                    "page" to page, "order_id" to orderId, "travel_id" to travelId
                )
            )
        }

        @JvmStatic
        fun hh_sfc_more_pickuporder_ck(page: String, travelId: String?) {
            // 点击“多接”埋点
            Tracker.instance().track(
                "hh_sfc_more_pickuporder_ck", mapOf(
                    "page" to page, "travel_id" to travelId
                )
            )
        }

        /**
         * Only the travel id is recorded for this popup, and no page value is sent.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_sw(travelId: String?) {
            // 调单弹窗show
            Tracker.instance().track(
                "hh_sfc_adjust_order_popup_sw", mapOf(
                    "travel_id" to travelId
                )
            )
        }

        /**
         * The button text is sent under the key bt_txt.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_ck(travelId: String?, btnTxt: String?) {
            // 调单弹窗点击
            Tracker.instance().track(
                "hh_sfc_adjust_order_popup_ck", mapOf(
                    "travel_id" to travelId,
                    "bt_txt" to btnTxt
                )
            )
        }

        fun hh_im_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            Tracker.instance().track(
                "hh_im_ck",
                mapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState
                )
            )
        }

        fun hh_phone_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            Tracker.instance().track(
                "hh_phone_ck",
                mapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState
                )
            )
        }

        /**
         * The event name sent is hh_pickup_more_bt_ck, not the function name, so reports must
         * search for that name.
         */
        fun kf_wait_moreOperate_ck(page: String, orderId: String?, travelId: String?) {
            Tracker.instance().track(
                "hh_pickup_more_bt_ck",
                mapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId
                )
            )
        }

        /**
         * 开始行程接口埋点，code 为空时上报 -1
         */
        @JvmStatic
        fun trackBeginTravel(travelId: String?, code: Int?) {
            // For example, a null code is sent as -1 and code 200 is sent as 200, so the map
            // always holds an Int for code.
            Tracker.instance().track(
                "hh_tech_sfc_begin_travel_result_ck",
                mapOf(
                    "travel_id" to travelId,
                    "code" to (code ?: -1)
                )
            )
        }
    }
}
