/*
 * Groups the string names used for analytics: event ids handed to OmegaSDK.trackEvent and the keys
 * of the parameter maps sent with them. The nested classes only hold static constants, so changing
 * a value changes what is recorded, while renaming a field changes only the code.
 */
package com.didi.payment.sign.track;

public class TrackingConstants {

    /**
     * Ids are grouped by prefix per area, such as wallet payment, password-free bind errors,
     * autopay and payset sign channel; fields named Click end in _ck and those named Switch in
     * _sw.
     */
    public static class EventIds {
        public static final String walletPaymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String walletPaymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String walletTravelcardClick = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String walletTravelcardSwitch = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String walletTehuifanliClick = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String walletTehuifanliSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        /**
         * trackBindError picks this id for one channel code and the wechat id below for two
         * others.
         */
        public static final String passwordFreeAlipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String passwordFreeWechatBindError = "tong_p_x_password_free_wechat_bind_error";
        public static final String passwordFreeQqBindError = "tong_p_x_password_free_qq_bind_error";
        public static final String passwordFreeNetbankBindError = "tong_p_x_password_free_netbank_bind_error";
        public static final String payBindError19 = "tong_p_x_19pay__bind_error";
        public static final String autopayPaywayItemClick = "kf_autopay_payway_item_ck";
        public static final String autopayReturnButtonClick = "kf_autopay_return_bt_ck";
        public static final String autopayPopupSwitch = "kf_autopay_popup_sw";
        public static final String autopayPopupCloseClick = "kf_autopay_popup_close_ck";
        public static final String paysetChannelSwitch = "kf_payset_sign_channel_sw";
        public static final String paysetChannelClick = "kf_payset_sign_channel_ck";
        public static final String paysetChannelCloseClick = "kf_payset_sign_channel_close_ck";
        public static final String paysetChannelClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String paysetChannelClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";
    }

    public static class ParamKeys {
        /**
         * OmegaTracker.trackEvent fills passengerId from the common param uid and cityId from
         * city_id.
         */
        public static final String passengerId = "passenger_id";
        public static final String cityId = "city_id";
        public static final String channelId = "channel_id";
        public static final String payChannel = "pay_channel";
        public static final String btText = "bt_txt";
        public static final String autoPayStatus = "auto_pay_status";
    }
}
