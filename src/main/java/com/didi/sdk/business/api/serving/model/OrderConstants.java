/*
 * Groups string keys for order handling. ParamKeys names the entries for values passed along with
 * an order, such as its id, travel id, passenger, business, pay status and state. ActionKeys names
 * the events sent when an order changes state, finishes, is cancelled by either side, changes
 * route or closes its serving screen.
 */
package com.didi.sdk.business.api.serving.model;

public interface OrderConstants {

    interface Params {
        interface ParamKeys {
            String PARAMS_DATA = "params_data";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String O_STATE = "o_state";
            String PARAMS_ORDER_ID = "params_oid";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String ORDER_BUSINESS_ID = "order_business_id";
            String IM_PRODUCT_ID = "im_product_id";
        }

        interface ActionKeys {
            //订单状态发生变化时的事件
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            /**
             * Unlike the other actions, this value is in upper case, so anything matching it must
             * use that exact text.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }
}
