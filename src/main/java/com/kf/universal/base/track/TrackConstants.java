/*
 * Groups the string constants used for tracking. ParamKeys holds attribute names for the event
 * info map, and SwitchKeys holds further string identifiers with the prefixes kf_pay, kf_bubble,
 * fin_pay and kf_end. The values are plain literals with no logic behind them, so renaming a field
 * is harmless, but changing a value changes the string that goes out.
 */
package com.kf.universal.base.track;

public class TrackConstants {

    /**
     * These keys name entries in the event info map passed to OmegaSDK.trackEvent. While pay
     * params are set, OmegaTracker fills businessIdKey, orderIdKey, orderStatusKey, carlevelKey
     * and sourceKey on every event after the caller's map is built, so any value a caller puts
     * under one of these five keys is overwritten.
     */
    public static class ParamKeys {

        public final static String businessIdKey = "business_id";
        public final static String orderIdKey = "order_id";
        public final static String payTypeKey = "pay_type";
        public final static String realnameStatusKey = "realname_status";
        public final static String realnameNameKey = "realname_name";

        public final static String payModelKey = "pay_model";
        public final static String statusKey = "status";
        public final static String authorizationStatusKey = "authorization_status";
        public final static String billStatusKey = "bill_status";

        public static final String titleKey = "title";
        public static final String typeKey = "type";
        public static final String skuIdKey = "sku_id";
        public static final String skuTypeKey = "sku_type";
        public static final String payChannelKey = "pay_channel";
        public static final String detailIdKey = "detail_id";
        public static final String isFullScreenKey = "is_full_screen";
        /**
         * OmegaTracker writes 1 under this key for prepay params, and params.source otherwise.
         */
        public static final String sourceKey = "source";

        public static final String sceneKey = "scene";
        public static final String cashShowStatusKey = "cash_show_status";
        public static final String contractNameKey = "contract_name";
        public static final String defaultCheckboxKey = "default_checkbox";

        public static final String feeTipTypeKey = "fee_tip_type";
        public static final String carlevelKey = "carlevel";
        public static final String orderStatusKey = "order_status";
    }

    /**
     * Each field name mirrors its value in camel case, so kfPayPayItCk holds kf_pay_payIt_ck.
     * Mixed case inside a value, such as payIt, prePay or payWay, is part of the string and must
     * be kept exactly as written.
     */
    public static class SwitchKeys {

        public static final String kfPayPayItCk = "kf_pay_payIt_ck";
        public static final String kfPayPayItSuccessSw = "kf_pay_payIt_success_sw";
        public static final String kfPayPayWayCk = "kf_pay_payWay_ck";
        public static final String kfPayBillSw = "kf_pay_bill_sw";
        public static final String kfPayEconomicCardSw = "kf_pay_economic_card_sw";
        public static final String kfPayEconomicCardButtonCk = "kf_pay_economic_card_button_ck";
        public static final String kfPayGoodsIconCk = "kf_pay_goods_icon_ck";
        public static final String kfPayGoodsTagSw = "kf_pay_goods_tag_sw";
        public static final String kfPayDefaultChannel = "kf_pay_default_channel";
        public static final String kfPayFeewarningSw = "kf_pay_feewarning_sw";
        public static final String kfPayFeewarningCk = "kf_pay_feewarning_ck";
        public static final String kfPayPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        public static final String kfPayPageBillCk = "kf_pay_page_bill_ck";

        public static final String kfBubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String kfBubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        public static final String kfBubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public static final String kfBubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String kfBubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";

        public static final String kfBubblePayWaySw = "kf_bubble_payWay_sw";
        public static final String kfBubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public static final String kfBubblePayWayItemCk = "kf_bubble_payWay_item_ck";

        /**
         * Unlike the other groups, this one starts with fin_pay rather than kf_, and its names
         * repeat the xzyf_cashier segment; copy these values exactly when reusing them.
         */
        public static final String finPayXzyfCashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String finPayXzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String finPayXzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        public static final String finPayXzyfCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String kfEndPriceExplainCk = "kf_end_price_explain_ck";
        public static final String kfEndPriceExplainSw = "kf_end_price_explain_sw";
        public static final String kfEndPriceQuestionsCk = "kf_end_price_questions_ck";
        public static final String kfEndPriceQuestionsSw = "kf_end_price_questions_sw";
    }
}
