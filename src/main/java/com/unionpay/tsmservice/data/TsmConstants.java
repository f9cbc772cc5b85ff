/*
 * Holds fixed values as public static final fields: strings named ..._KEY or ..._VALUE, int codes,
 * zero-padded version strings, ISO 4217 currency codes and one Charset. Nothing here runs logic,
 * and a private constructor blocks instantiation from other classes. Every field except
 * UTF8_CHARSET is a compile-time constant, so the Java compiler copies its value into each calling
 * class. Changing a value here therefore reaches already-compiled callers only once they are
 * rebuilt. Many fields share one value under different names, so a distinct name does not mean a
 * distinct value.
 */
package com.unionpay.tsmservice.data;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Members are read statically, for example TsmConstants.RESULT_KEY or through a static import.
 * Since the only constructor is private, a class declared elsewhere cannot extend this one.
 */
public class TsmConstants
{
    /**
     * Holds the same 1000 as RESPONSE_CODE_1000 and RESPONSE_CODE_1000_B, so these names cannot be
     * told apart at runtime. An int switch may use only one of them as a case label, because
     * duplicate labels do not compile.
     */
    public static final int REQUEST_CODE_BASE = 1000;
    /**
     * Holds the same text as RESULT_ALT_KEY. Both are constant expressions, so they are interned
     * and RESULT_KEY == RESULT_ALT_KEY is true. A string with the same text built at runtime is
     * matched only by equals.
     */
    public static final String RESULT_KEY = "result";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_DESC_KEY = "errorDesc";
    public static final String RESULT_CODE_KEY = "resultCode";

    /**
     * From here through IS_DYNAMIC_MODE_KEY, each value is the field name in lower camel case with
     * _KEY dropped; for example, CARD_HOLDER_NAME_KEY is "cardHolderName". Later fields break this
     * pattern, such as IS_QR_CARD_KEY holding "isQRCard", so read the literal rather than trusting
     * the name.
     */
    public static final String ACCOUNT_LIMIT_KEY = "accountLimit";
    public static final String ACCOUNT_TYPE_KEY = "accountType";
    public static final String CARD_HOLDER_NAME_KEY = "cardHolderName";
    public static final String ID_TYPE_KEY = "idType";
    public static final String ID_NO_KEY = "idNo";
    public static final String CARD_TYPE_KEY = "cardType";
    public static final String PAN_KEY = "pan";
    public static final String CIPHERED_PAN_KEY = "cipheredPan";
    public static final String PIN_KEY = "pin";
    public static final String EXPIRY_DATE_KEY = "expiryDate";
    public static final String CVN2_KEY = "cvn2";
    public static final String MSISDN_KEY = "msisdn";
    public static final String SMS_AUTH_CODE_KEY = "smsAuthCode";
    public static final String ECASH_BALANCE_KEY = "ecashBalance";
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String HOST_HASH_KEY = "hostHash";
    public static final String APP_AID_KEY = "appAid";
    public static final String TECH_AID_KEY = "techAid";
    public static final String IS_DYNAMIC_MODE_KEY = "isDynamicMode";




    /**
     * Every int field named CODE_ followed by digits holds that number, so CODE_37 is 37, and
     * every CODE_MINUS_n holds -n. These fields are scattered through the class out of numeric
     * order.
     */
    public static final int CODE_37 = 37;
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String NFC_ENABLE_KEY = "nfcEnable";

    public static final String IS_DEFAULT_CARD_KEY = "isDefaultCard";
    /// 卡片是否为QR的卡
    public static final String IS_QR_CARD_KEY = "isQRCard";
    public static final String CHANNEL_TYPE_KEY = "channelType";
    public static final String PAN_ID_KEY = "panId";
    public static final String PAN_HASH_KEY = "panHash";
    public static final String IS_SUPPORT_QR_KEY = "isSupportQr";
    public static final String OTP_VALUE_KEY = "otpValue";
    public static final String OTP_EXPIRATION_DATE_KEY = "otpExpirationDate";
    /// 用户名称
    public static final String USER_NAME_KEY = "userName";
    public static final String MERCHANT_ID_KEY = "merchantId";
    public static final String WALLET_PHONE_NO_KEY = "walletPhoneNo";
    public static final String SIM_NUM_KEY = "simNum";
    public static final String SIM_NO_KEY = "simNo";
    public static final String SIM_NO2_KEY = "simNo2";
    public static final String ROOT_FLAG_KEY = "rootFlag";
    public static final String SESSION_ID_KEY = "sessionId";
    public static final String SCENE_KEY = "scene";
    public static final String USER_REAL_NAME_KEY = "userRealName";
    /**
     * The value keeps an uppercase ID, "userIDCard", and exact text comparison is case-sensitive.
     */
    public static final String USER_ID_CARD_KEY = "userIDCard";
    /**
     * ZERO_VALUE_1 through ZERO_VALUE_6 all hold "0", and ONE_VALUE_1 through ONE_VALUE_6 all hold
     * "1". They are one-character strings, not ints, so comparing one with an int such as STATUS_0
     * needs a conversion first.
     */
    public static final String ZERO_VALUE_1 = "0";
    public static final String ONE_VALUE_1 = "1";
    public static final String ONE_VALUE_2 = "1";
    public static final String ZERO_VALUE_2 = "0";

    public static final String APP_VERSION_KEY = "appVersion";
    public static final String CHANNEL_KEY = "channel";
    public static final String SESSION_KEY_KEY = "sessionKey";
    public static final String METHOD_KEY = "method";
    public static final String PARAMS_KEY = "params";
    /**
     * The leading underscore is part of the text. The same holds for DEFAULT_CARD_AID_KEY,
     * DEFAULT_CARD_TOKEN_KEY, CARD_LIST_STATUS_KEY and PRE_DOWNLOAD_SUCCESS_KEY.
     */
    public static final String KEYBOARD_KEY = "_keyboard";
    /**
     * Uses snake case, "extra_params", unlike the camel-case values around it.
     */
    public static final String EXTRA_PARAMS_KEY = "extra_params";
    @Deprecated
    public static final String CALLBACK_KEY = "callback";

    public static final String CALLBACK_FLAG_KEY = "callbackFlag";

    public static final String PROGRESS_CALLBACK_FLAG_KEY = "progressCallbackFlag";
    public static final String INNER_INTERFACE_FLAG_KEY = "innerInterfaceFlag";

    public static final String INFO_KEY = "info";
    public static final String SIGNATURE_KEY = "signature";
    public static final String CARD_STATUS_KEY = "cardStatus";
    public static final String DPAN_KEY = "dpan";
    public static final String FPAN_KEY = "fpan";
    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String CARD_INFO_KEY = "cardInfo";
    public static final String ENCRYPT_DATA_KEY = "encryptData";
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    /**
     * Deprecated. Its text "cardNumber" is not equal to CARD_NUMBER_FROM_VENDOR_KEY's
     * "cardNumberFromVendor", so the two are not interchangeable.
     */
    @Deprecated
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    /**
     * Ends in uppercase SSD ("isCreateSSD"), which differs from a camel-case spelling.
     */
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    /**
     * Deprecated. "vendorPayStatus" differs from VENDOR_PAY_STATUS_FROM_VENDOR_KEY's
     * "vendorPayStatusFromVendor".
     */
    @Deprecated
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    public static final int CODE_38 = 38;
    /**
     * "_defaultCardAid" differs from CARD_AID_KEY's "cardAID" both in the underscore and in the
     * case of "Aid", so one cannot stand in for the other.
     */
    public static final String DEFAULT_CARD_AID_KEY = "_defaultCardAid";
    public static final String DEFAULT_CARD_TOKEN_KEY = "_defaultCardToken";

    public static final String ZERO_VALUE_3 = "0";
    public static final String ONE_VALUE_3 = "1";
    /**
     * TWO_VALUE_1 and TWO_VALUE_2 both hold "2", and THREE_VALUE_1 holds "3".
     */
    public static final String TWO_VALUE_1 = "2";
    public static final String THREE_VALUE_1 = "3";
    public static final String ZERO_VALUE_4 = "0";
    public static final String ONE_VALUE_4 = "1";
    public static final String TWO_VALUE_2 = "2";
    /**
     * Every ZERO_ZERO_n holds "00", every ZERO_ONE_n "01", every ZERO_TWO_n "02", every
     * ZERO_THREE_n "03", and ZERO_FOUR_1 holds "04". The leading zero is kept in the text, so
     * "01".equals("1") is false and these never match ONE_VALUE_n.
     */
    public static final String ZERO_ZERO_1 = "00";
    public static final String ZERO_ONE_1 = "01";
    public static final String ZERO_TWO_1 = "02";

    public static final String ZERO_ZERO_2 = "00";
    public static final String ZERO_ONE_2 = "01";
    public static final String ZERO_TWO_2 = "02";
    public static final String ZERO_THREE_1 = "03";
    public static final String ZERO_FOUR_1 = "04";
    /**
     * Stored as a String. Integer.parseInt on it throws NumberFormatException because it exceeds
     * the int range, while Long.parseLong accepts it.
     */
    public static final String TEST_PAN_VALUE = "6288888888888888";

    /**
     * ZERO_3_VALUE is three "0" characters and ZERO_4_VALUE is four.
     */
    public static final String ZERO_3_VALUE = "000";
    public static final String ZERO_4_VALUE = "0000";
    public static final String ZERO_12_VALUE = "000000000000";

    /**
     * 软键盘前缀
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";

    /**
     * Each of these two response codes has a _B twin holding the same number further down.
     */
    public static final int RESPONSE_CODE_1000 = 1000;

    public static final int RESPONSE_CODE_1001 = 1001;

    public static final int CODE_245 = 245;

    public static final String SE_APP_LIST_KEY = "seAppList";

    /**
     * Keeps its lowercase m prefix, "mReserve".
     */
    public static final String M_RESERVE_KEY = "mReserve";
    /**
     * Holds the same text as INTERFACE_ID_KEY; the same is true of PHONE_NUMBER_ALT_KEY with
     * PHONE_NUMBER_KEY and TOKEN_ID_ALT_KEY with TOKEN_ID_KEY.
     */
    public static final String INTERFACE_ID_ALT_KEY = "interfaceId";
    public static final String RESULT_ALT_KEY = "result";
    /**
     * A Charset object rather than a compile-time constant, so callers read it at runtime instead
     * of inlining it. StandardCharsets guarantees UTF-8 exists, so using it raises no
     * UnsupportedCharsetException.
     */
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    public static final String PHONE_NUMBER_KEY = "phoneNumber";
    public static final String PHONE_NUMBER_ALT_KEY = "phoneNumber";
    public static final String VERIFY_MSG_KEY = "verifyMsg";
    public static final String VERIFY_STATUS_KEY = "verifyStatus";
    public static final String TOKEN_ID_KEY = "tokenId";
    public static final String ENCRYPT_MESSAGE_KEY = "encryptMessage";
    public static final String DECRYPT_MESSAGE_KEY = "decryptMessage";
    public static final String VERIFY_MODE_KEY = "verifyMode";
    public static final String ZERO_ONE_3 = "01";
    /**
     * Lowercase text. Boolean.parseBoolean accepts it regardless of case, but
     * "True".equals(TRUE_VALUE) is false.
     */
    public static final String TRUE_VALUE = "true";
    public static final String FALSE_VALUE = "false";
    /**
     * Uppercase three-letter ISO 4217 codes. java.util.Currency.getInstance accepts each of the
     * eight codes in this group.
     */
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_INR = "INR";
    public static final String CURRENCY_KRW = "KRW";
    public static final String CURRENCY_EUR = "EUR";
    /// 澳大利亚AUD
    public static final String CURRENCY_AUD = "AUD";
    /// 日元JPY
    public static final String CURRENCY_JPY = "JPY";
    /// 人民币CNY
    public static final String CURRENCY_CNY = "CNY";
    /// 英镑GBP
    public static final String CURRENCY_GBP = "GBP";
    public static final String CARD_LIST_STATUS_KEY = "_cardListStatus";
    /**
     * Built by concatenation at compile time, giving "_cardListStatusNewDataBaseVersion8". It is
     * still a constant expression, and editing CARD_LIST_STATUS_KEY changes this value too.
     */
    public static final String CARD_LIST_STATUS_DB8_KEY = CARD_LIST_STATUS_KEY + "NewDataBaseVersion8";
    public static final String PRE_DOWNLOAD_SUCCESS_KEY = "_preDownloadSuccess";
    public static final int CODE_39 = 39;
    public static final String CANCEL_VALUE = "cancel";
    /**
     * These codes are strings, so they are unrelated to the int CODE_ fields and compare only by
     * text.
     */
    public static final String CODE_STR_60 = "60";
    public static final String CODE_STR_63 = "63";
    /**
     * STATUS_0 through STATUS_3 hold 0 through 3, and STATUS_ZERO also holds 0.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    /**
     * Written with an uppercase A, so a case-sensitive comparison with "6a88" fails.
     */
    public static final String SW_6A88 = "6A88";
    public static final String ZERO_ONE_4 = "01";
    /**
     * MODE_0 through MODE_4 hold 0 through 4. They share values with the STATUS_, SUB_ and OPTION_
     * fields, so two of these names cannot be case labels in the same switch.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    /**
     * The leading dot is part of the text.
     */
    public static final String JAR_SUFFIX = ".jar";
    /**
     * RESPONSE_CODE_2000_B and RESPONSE_CODE_2001_B hold these same numbers.
     */
    public static final int RESPONSE_CODE_2000 = 2000;
    public static final int RESPONSE_CODE_2001 = 2001;
    /**
     * -1 is also held by APP_DETAIL_CODE and CODE_MINUS_1_ALT.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final String START_ACTIVITY_KEY = "startActivity";
    public static final int FLAG_1 = 1;
    public static final String ACTIVITY_PATH_KEY = "activityPath";
    public static final String ACTIVITY_PACKAGE_NAME_KEY = "activityPackageName";
    public static final String START_ACTIVITY_FLAG_KEY = "startActivityFlag";
    /**
     * Deprecated, yet ZERO_ONE_1 and the other ZERO_ONE_n fields carry the same "01" without the
     * annotation.
     */
    @Deprecated
    public static final String ZERO_ONE_5 = "01";
    /**
     * Deprecated. ZERO_ZERO_4 on the next line has the identical text "00".
     */
    @Deprecated
    public static final String ZERO_ZERO_3 = "00";
    public static final String ZERO_ZERO_4 = "00";
    public static final String CLOSE_CHANNEL_KEY = "closeChannel";
    public static final String GET_ACCOUNT_INFO_KEY = "getAccountInfo";
    public static final String APP_DELETE_KEY = "appDelete";
    public static final String GET_CARD_INFO_BY_SAMSUNG_PAY_KEY = "getCardInfoBySamsungPay";
    public static final String DEBIT_ACCOUNT_INFO_KEY = "debitAccountInfo";
    public static final String CREDIT_ACCOUNT_INFO_KEY = "creditAccountInfo";
    /**
     * LEVEL_3 and LEVEL_3_ALT both hold 3, and each LENGTH_n holds n.
     */
    public static final int LEVEL_3 = 3;
    public static final int LENGTH_12 = 12;
    public static final int LENGTH_6 = 6;
    public static final int LEVEL_3_ALT = 3;
    public static final int LENGTH_10 = 10;
    public static final int LENGTH_20 = 20;
    /**
     * Mixed case: "OK" is all uppercase while "Del" has only a leading capital.
     */
    public static final String OK_VALUE = "OK";
    public static final String DEL_VALUE = "Del";
    /**
     * SUB_0 through SUB_3 hold 0 through 3.
     */
    public static final int SUB_0 = 0;
    public static final int SUB_1 = 1;
    public static final int SUB_2 = 2;
    public static final int SUB_3 = 3;
    public static final String TSM_VALUE = "TSM";
    public static final String ACP_VALUE = "ACP";
    public static final String ZERO_VALUE_5 = "0";
    public static final String ONE_VALUE_5 = "1";
    public static final String ZERO_VALUE_6 = "0";
    public static final String ONE_VALUE_6 = "1";
    /**
     * Lowercase, unlike the uppercase OK_VALUE.
     */
    public static final String SUCCESS_VALUE = "success";
    public static final String FAIL_VALUE = "fail";
    public static final int CODE_40 = 40;
    public static final String EXTRA_DYNAMIC_MODE_CARD_STATUS_KEY = "extraDynamicModeCardStatus";
    public static final String OTP_METHOD_KEY = "otpMethod";
    public static final String ORDER_NUMBER_KEY = "orderNumber";
    public static final String APPLET_ID_KEY = "appletId";
    public static final String SIGNED_DATA_KEY = "signedData";
    public static final String VERIFY_METHOD_KEY = "verifyMethod";
    public static final String CARD_TOKEN_KEY = "cardToken";
    public static final String SECRET_KEY_KEY = "secretKey";
    public static final String QUOTA_KEY = "quota";
    public static final String MPAN_KEY = "mpan";
    public static final String MPAN_ID_KEY = "mpanId";
    public static final String ISSUER_NAME_KEY = "issuerName";
    public static final String APP_NAME_KEY = "appName";
    public static final String APP_ICON_KEY = "appIcon";
    public static final String LAST_DIGITS_KEY = "lastDigits";
    public static final String MPAN_STATUS_KEY = "mpanStatus";
    public static final String OP_STATUS_KEY = "opStatus";
    public static final String CALL_CENTER_NUMBER_KEY = "callCenterNumber";
    public static final String EMAIL_KEY = "email";
    public static final String WEBSITE_KEY = "website";
    public static final String APK_ICON_KEY = "apkIcon";
    public static final String APK_NAME_KEY = "apkName";
    public static final String APK_PACKAGE_NAME_KEY = "apkPackageName";
    public static final String APK_DOWNLOAD_URL_KEY = "apkDownloadUrl";
    public static final String APK_SIGN_KEY = "apkSign";
    public static final String CARD_CAPABILITY_KEY = "cardCapability";
    public static final String ZERO_ONE_6 = "01";
    public static final String ZERO_TWO_3 = "02";
    public static final String ZERO_THREE_2 = "03";
    public static final String ZERO_ZERO_5 = "00";
    public static final String ZERO_ONE_7 = "01";
    public static final String ZERO_TWO_4 = "02";
    public static final int STATUS_ZERO = 0;
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final String PACKAGE_NAME_KEY = "packageName";
    /**
     * Version strings are zero-padded to the form "01.00.xx". Because they share a length,
     * String.compareTo orders them the same way as their numbers, so "01.00.11" sorts before
     * "01.00.12".
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final int CODE_92 = 92;
    public static final String UP_VALUE = "UP";
    public static final String ISSUER_ID_KEY = "issuerId";
    public static final String ISSUER_NTC_STATUS_KEY = "issuerNtcStatus";
    public static final String ISSUER_TC_URL_KEY = "issuerTcUrl";
    public static final String ISSUER_ICON_URL_KEY = "issuerIconUrl";
    public static final String ACCOUNT_STATUS_KEY = "accountStatus";
    public static final String GUIDE_TYPE_KEY = "guideType";
    public static final String UNSUPPORTED_DESC_KEY = "unsupportedDesc";
    public static final String NFC_STATUS_KEY = "nfcStatus";
    public static final String GET_CARD_INFO_CHANNELS_KEY = "getCardInfoChannels";
    public static final String LOGIN_STATUS_KEY = "loginStatus";
    public static final String PASSWORD_FOR_PAY_STATUS_KEY = "passwordForPayStatus";
    public static final String PAY_WITH_NFC_STATUS_KEY = "payWithNFCStatus";
    public static final String APPLY_TYPE_KEY = "applyType";
    public static final String EXTRA_STATUS_KEY = "extraStatus";

    public static final int CODE_41 = 41;

    public static final String CMD_READ_VALUE = "CMD_READ";
    public static final String CMD_WRITE_VALUE = "CMD_WRITE";

    public static final String ZERO_22_VALUE = "0000000000000000000000";
    /**
     * Uppercase "CREDIT" and "DEBIT" do not match the camel-case keys CREDIT_ACCOUNT_INFO_KEY and
     * DEBIT_ACCOUNT_INFO_KEY.
     */
    public static final String CREDIT_VALUE = "CREDIT";
    public static final String DEBIT_VALUE = "DEBIT";

    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final String VERSION_01_00_91 = "01.00.91";

    /**
     * No separator between the letters: "OTPSMS".
     */
    public static final String OTP_SMS_VALUE = "OTPSMS";

    public static final String CARD_STATUS_INSTALLED_ACTIVATED_VALUE = "cardStatusInstalledActivated";
    public static final String CARD_STATUS_INSTALLED_UNACTIVATED_VALUE = "cardStatusInstalledUnactivated";
    public static final String CARD_STATUS_DYNAMIC_MODE_VALUE = "cardStatusDynamicMode";

    public static final String TYPE_APPLY_FOR_NFC_VALUE = "typeApplyForNFC";

    public static final String TRANS_ID_KEY = "transId";
    public static final String TRANS_TYPE_KEY = "transType";

    public static final String TOKEN_ID_ALT_KEY = "tokenId";
    public static final String TRANS_DATE_KEY = "transDate";
    public static final String CURRENCY_CODE_KEY = "currencyCode";
    public static final String MERCHANT_NAME_KEY = "merchantName";

    public static final String AMOUNT_KEY = "amount";
    public static final String CONTENT_KEY = "content";
    public static final String ORDER_NO_KEY = "orderNo";
    public static final String MESSAGE_ID_KEY = "messageId";

    public static final String MESSAGE_DATE_KEY = "messageDate";
    public static final String EXPIRATION_DATE_KEY = "expirationDate";

    public static final String TAG_KEY = "tag";
    public static final String MESSAGE_PRIORITY_KEY = "messagePriority";
    public static final String WINDOW_SIZE_KEY = "windowSize";
    public static final String CMD_TYPE_KEY = "cmdType";
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String DISTRICT_CODE_KEY = "districtCode";
    public static final String INDUSTRY_CODE_KEY = "industryCode";
    public static final String DATA_LENGTH_KEY = "dataLength";

    public static final String CUSTOM_DATA_KEY = "customData";

    public static final String RESPONSE_DATA_KEY = "responseData";
    public static final String SE_ID_KEY = "seId";
    /**
     * Uppercase AID, "cardAID". CARD_SN_KEY below likewise ends in "SN".
     */
    public static final String CARD_AID_KEY = "cardAID";
    public static final String BUSINESS_TOKEN_KEY = "businessToken";
    public static final String CARD_SN_KEY = "cardSN";
    public static final int CODE_42 = 42;
    /**
     * OPTION_1, OPTION_1B and OPTION_1C all hold 1; OPTION_2, OPTION_2B and OPTION_2C hold 2;
     * OPTION_0 holds 0.
     */
    public static final int OPTION_1C = 1;
    public static final int OPTION_2C = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;

    public static final String TYPE_APPLY_FOR_QR_VALUE = "typeApplyForQR";
    public static final String LOGGED_IN_VALUE = "loggedIn";
    public static final String NOT_LOGGED_IN_VALUE = "notLoggedIn";
    public static final String SETUP_COMPLETE_VALUE = "setupComplete";
    /**
     * The capital C in the middle, "setupInComplete", must match exactly.
     */
    public static final String SETUP_INCOMPLETE_VALUE = "setupInComplete";
    public static final String ENABLED_VALUE = "enabled";
    public static final String DISABLED_VALUE = "disabled";
    public static final String JUST_START_VALUE = "justStart";
    public static final String SETUP_ALL_VALUE = "setupAll";
    public static final String SETUP_LOGIN_VALUE = "setupLogin";
    public static final String SETUP_PASSWORD_FOR_PAY_VALUE = "setupPasswordForPay";
    public static final String SETUP_PAY_WITH_NFC_VALUE = "setupPayWithNFC";

    public static final String ACCOUNT_NORMAL_VALUE = "accountNormal";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE_VALUE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON_VALUE = "accountAbnormalOtherReason";

    /**
     * The negative codes in the class cover -1 through -11. Only -1 repeats, under
     * APP_DETAIL_CODE, CODE_MINUS_1 and CODE_MINUS_1_ALT, so every other negative value has a
     * single name.
     */
    public static final int TRANSACTION_DETAIL_CODE = -9;
    /**
     * Together with CODE_37 through CODE_42 above and CODE_43 through CODE_47 below, every number
     * from 0 to 47 has a CODE_ field. Only 0 has a second one, CODE_0_ALT.
     */
    public static final int CODE_25 = 25;
    public static final int CODE_5 = 5;
    public static final int CODE_9 = 9;
    public static final int CODE_MINUS_8 = -8;
    public static final int NINE_PATCH_INFO_CODE = -5;
    public static final int UPDATE_INFO_CODE = -10;
    public static final int CONSTANTS_CODE_NEG3 = -3;
    public static final int CODE_28 = 28;
    public static final int CODE_8 = 8;
    public static final int CODE_1 = 1;
    public static final int CODE_MINUS_4 = -4;
    public static final int VIRTUAL_CARD_INFO_CODE = -11;
    public static final int CODE_20 = 20;
    public static final int CODE_30 = 30;
    public static final int APP_DETAIL_CODE = -1;
    public static final int CODE_32 = 32;
    public static final int CODE_14 = 14;
    public static final int CODE_19 = 19;
    public static final int CODE_26 = 26;
    public static final int CODE_17 = 17;
    public static final int CODE_16 = 16;
    public static final int CODE_3 = 3;
    public static final int CODE_18 = 18;
    public static final int CODE_33 = 33;
    public static final int CODE_0 = 0;
    public static final int CODE_2 = 2;
    public static final int CODE_24 = 24;
    public static final int CODE_34 = 34;
    public static final int CODE_MINUS_1_ALT = -1;
    public static final int CODE_10 = 10;
    public static final int CODE_13 = 13;
    public static final int CODE_15 = 15;
    public static final int CODE_31 = 31;
    public static final int CODE_21 = 21;
    public static final int CODE_29 = 29;
    public static final int CODE_12 = 12;
    public static final int CODE_11 = 11;
    public static final int CODE_27 = 27;
    public static final int CODE_35 = 35;
    public static final int CODE_MINUS_6 = -6;
    public static final int CODE_4 = 4;
    public static final int CODE_7 = 7;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_6 = 6;
    public static final int CODE_36 = 36;
    public static final int CODE_23 = 23;
    public static final int CODE_22 = 22;
    public static final int CODE_0_ALT = 0;
    public static final int CODE_MINUS_7 = -7;

    public static final String GUIDE_TYPE_NONE_VALUE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNIONPAY_VALUE = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDORPAY_VALUE = "guideTypeVendorPay";
    public static final String NFC_WITH_SE_VALUE = "nfcWithSE";

    public static final String NFC_WITHOUT_SE_VALUE = "nfcWithoutSE";

    /**
     * Lowercase "Nfc", unlike "NFC" in PAY_WITH_NFC_STATUS_KEY's value.
     */
    public static final String NO_NFC_VALUE = "noNfc";

    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_1B = 1;
    public static final int OPTION_2B = 2;
    public static final int OPTION_0 = 0;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_47 = 47;

    /**
     * These _B fields repeat RESPONSE_CODE_1000, 1001, 2000 and 2001. With the following fields,
     * every response code from 2000 to 2011 is defined.
     */
    public static final int RESPONSE_CODE_1000_B = 1000;
    public static final int RESPONSE_CODE_1001_B = 1001;
    public static final int RESPONSE_CODE_2000_B = 2000;
    public static final int RESPONSE_CODE_2001_B = 2001;
    public static final int RESPONSE_CODE_2002 = 2002;
    public static final int RESPONSE_CODE_2003 = 2003;
    public static final int RESPONSE_CODE_2004 = 2004;
    public static final int RESPONSE_CODE_2005 = 2005;
    public static final int RESPONSE_CODE_2006 = 2006;
    public static final int RESPONSE_CODE_2007 = 2007;
    public static final int RESPONSE_CODE_2008 = 2008;
    public static final int RESPONSE_CODE_2009 = 2009;
    public static final int RESPONSE_CODE_2010 = 2010;
    public static final int RESPONSE_CODE_2011 = 2011;
    public static final int CODE_111 = 111;

    /**
     * The private constructor blocks instantiation from other classes, and it blocks subclasses
     * declared outside this class, since their constructors cannot call it.
     */
    private TsmConstants()
    {
    }
}
