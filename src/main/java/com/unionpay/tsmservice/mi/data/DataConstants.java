/*
 * Collects the package's shared literal values in one holder class that is never instantiated:
 * camelCase key strings, status words, small integer codes, version strings, two display labels, a
 * zero string and one charset. Every field is public static final. Apart from UTF8_CHARSET, each
 * is initialized from a literal, which makes it a compile-time constant that javac copies into
 * each class that reads it. A changed value therefore reaches those classes only after they are
 * recompiled. Many values appear under more than one name, so the same value can be reached
 * several ways.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class DataConstants {
    /**
     * Any comparison of these key strings with String.equals is exact and case-sensitive:
     * "accountstatus" does not match ACCOUNT_STATUS. Spelling, casing, underscores and leading or
     * trailing characters must stay exactly as written.
     */
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    public static final String ACCOUNT_NORMAL = "accountNormal";
    public static final String ACCOUNT_STATUS = "accountStatus";
    public static final String ACTION_TYPE = "actionType";
    /**
     * ACTION_TYPE_0 to ACTION_TYPE_2 are the int literals 0, 1 and 2, the same values as CODE_0,
     * CODE_1 and CODE_2. As compile-time constants they can serve as switch case labels.
     */
    public static final int ACTION_TYPE_0 = 0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    public static final String ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String ACTIVITY_PATH = "activityPath";
    public static final String AMOUNT = "amount";
    public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String APK_ICON = "apkIcon";
    public static final String APK_NAME = "apkName";
    public static final String APK_PACKAGE_NAME = "apkPackageName";
    public static final String APK_SIGN = "apkSign";
    public static final String APP_AID = "appAid";
    public static final String APP_ICON = "appIcon";
    public static final String APP_NAME = "appName";
    public static final String APP_VERSION = "appVersion";
    public static final String AVAILABLE = "available";
    public static final String DEVICE_BRAND = "Xiaomi";
    public static final String CALLBACK = "callback";
    public static final String CALLBACK_FLAG = "callbackFlag";
    public static final String CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String CARD_CAPABILITY = "cardCapability";
    public static final String CARD_INFO = "cardInfo";
    /**
     * CARD_LIST_STATUS and CARD_LIST_STATUS_NEW begin with an underscore, unlike the keys around
     * them. Appending one to another string, as in "abc" + CARD_LIST_STATUS, gives
     * "abc_cardListStatus" with the separator already in place.
     */
    public static final String CARD_LIST_STATUS = "_cardListStatus";
    public static final String CARD_LIST_STATUS_NEW = "_cardListStatusNew";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_TYPE = "cardType";
    /**
     * CODE_00 and CODE_01 are two-character strings, not ints. "01".equals("1") is false, so
     * CODE_01 never equals FLAG_ONE, while Integer.parseInt(CODE_01) returns 1.
     */
    public static final String CODE_00 = "00";
    /**
     * CODE_0 and CODE_0_ALT both hold 0, so a single switch cannot use both as case labels; Java
     * rejects duplicate case constants at compile time. The same applies to CODE_1000 with
     * CODE_1000_ALT and to the three constants equal to -1.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_0_ALT = 0;
    public static final String CODE_01 = "01";
    /**
     * CODE_01_ALT is the same literal as CODE_01. Identical string literals are interned, so
     * CODE_01 == CODE_01_ALT is true, but a string read at run time must still be compared with
     * equals.
     */
    public static final String CODE_01_ALT = "01";
    public static final int CODE_1 = 1;
    public static final int CODE_10 = 10;
    /**
     * CODE_1001 to CODE_1004 follow CODE_1000 consecutively, and CODE_2000 to CODE_2002 form a
     * second run. CODE_10 through CODE_19 are also all present, while CODE_111 and CODE_245 stand
     * alone.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1000_ALT = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_111 = 111;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_2 = 2;
    public static final int CODE_245 = 245;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    /**
     * CODE_MINUS_1, CODE_MINUS_1_ALT and CODE_MINUS_1_B all equal -1. Together with the constants
     * that follow, the negative codes run without gaps from -1 down to -8.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_MINUS_1_ALT = -1;
    public static final int CODE_MINUS_1_B = -1;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_MINUS_3 = -3;
    public static final int CODE_MINUS_4 = -4;
    public static final int CODE_MINUS_5 = -5;
    public static final int CODE_MINUS_6 = -6;
    public static final int CODE_MINUS_7 = -7;
    public static final int CODE_MINUS_8 = -8;
    public static final String COL = "col";
    public static final String CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    public static final String CONTENT = "content";
    /**
     * CREDIT and DEBIT are upper-case words rather than camelCase keys. A case-sensitive
     * comparison against "credit" or "Debit" therefore fails, and equalsIgnoreCase would be needed
     * to accept other casings.
     */
    public static final String CREDIT = "CREDIT";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String DEBIT = "DEBIT";
    public static final String DEL_BG_BITMAP = "delBgBitmap";
    public static final String DEL_BG_COLOR = "delBgColor";
    public static final String DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String DEL_FORE_BITMAP = "delForeBitmap";
    /**
     * DEL_LABEL and OK_LABEL are short mixed-case texts, "Del" and "OK". They differ in form from
     * the camelCase keys beside them and are not interchangeable with any key.
     */
    public static final String DEL_LABEL = "Del";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DISABLED = "disabled";
    public static final String DISCOUNT_AMOUNT = "discountAmount";
    /**
     * DISCOUNT_VALUE and REL_VALUE use snake_case ("discount_value", "rel_value"), while
     * DISCOUNT_AMOUNT beside them is camelCase. The underscore form must be kept exactly, or
     * equality checks against it stop matching.
     */
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String DONE_BG_BITMAP = "doneBgBitmap";
    public static final String DONE_BG_COLOR = "doneBgColor";
    public static final String DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String DONE_RIGHT = "doneRight";
    public static final String DPAN = "dpan";
    public static final String EMAIL = "email";
    public static final String ENABLED = "enabled";
    public static final String ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    public static final String ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String ENABLE_OK_BTN = "enableOKBtn";
    public static final String ENCRYPT_DATA = "encryptData";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_DESC = "errorDesc";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String EXTRA_INFO = "extraInfo";
    /**
     * FLAG_ONE and FLAG_ZERO are one-character strings, distinct from CODE_01 and CODE_00:
     * "0".equals("00") is false. FLAG_ONE_ALT and FLAG_ZERO_ALT repeat the same two values.
     */
    public static final String FLAG_ONE = "1";
    public static final String FLAG_ONE_ALT = "1";
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ZERO_ALT = "0";
    public static final String FPAN = "fpan";
    public static final String GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String GUIDE_TYPE = "guideType";
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    public static final String HEIGHT = "height";
    public static final String HOST_HASH = "hostHash";
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final String ICC_DATA = "iccData";
    public static final String INFO = "info";
    public static final String INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String INNER_PADDING_TOP = "innerPaadingTop";
    public static final String INTERFACE_ID = "interfaceId";
    /**
     * INTERFACE_ID_ALT has the same text as INTERFACE_ID, so the two names are reference-equal
     * interned literals. MERCHANT_ID_ALT, PHONE_NUMBER_ALT and RESULT_ALT repeat their base
     * constants in the same way, and changing only one name of a pair splits them.
     */
    public static final String INTERFACE_ID_ALT = "interfaceId";
    public static final String IS_AUDIO = "isAudio";
    public static final String IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String IS_QR_CARD = "isQRCard";
    public static final String IS_START_IN_FOREGROUND = "isStartInForeground";
    public static final String IS_VIBRATE = "isVibrate";
    public static final String ISSUER_ID = "issuerId";
    public static final String ISSUER_NAME = "issuerName";
    /**
     * JAR_SUFFIX includes the leading dot, so "plugin" + JAR_SUFFIX gives "plugin.jar" without an
     * added separator. Likewise, name.endsWith(JAR_SUFFIX) is false for "pluginjar".
     */
    public static final String JAR_SUFFIX = ".jar";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    /**
     * KEYBOARD begins with an underscore, so "abc" + KEYBOARD yields "abc_keyboard". Its
     * lower-case "keyboard" also differs from the "KeyBoard" spelling used in
     * PASSWORD_KEYBOARD_PREFIX.
     */
    public static final String KEYBOARD = "_keyboard";
    public static final String KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final String LABEL = "label";
    public static final String LAST_DIGITS = "lastDigits";
    public static final String LOGGED_IN = "loggedIn";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String MAC = "mac";
    public static final String MAC_KEY_INDEX = "macKeyIndex";
    public static final String MERCHANT_ID = "merchantId";
    public static final String MERCHANT_ID_ALT = "merchantId";
    public static final String MERCHANT_NAME = "merchantName";
    public static final String MESSAGE_DATE = "messageDate";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_PRIORITY = "messagePriority";
    public static final String MPAN = "mpan";
    public static final String MPAN_ID = "mpanId";
    public static final String MPAN_STATUS = "mpanStatus";
    public static final String NFC_STATUS = "nfcStatus";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String NO_NFC = "noNfc";
    public static final String NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String NUM_BG_BITMAP = "numBgBitmap";
    public static final String NUM_BG_COLOR = "numBgColor";
    public static final String NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String NUM_SIZE = "numSize";
    public static final String OK_LABEL = "OK";
    public static final String OP_STATUS = "opStatus";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String ORDER_NO = "orderNo";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String OUT_PADDING_BOTTOM = "outPaddingBottom";
    public static final String OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String OUT_PADDING_TOP = "outPaddingTop";
    public static final String PACKAGE_NAME = "packageName";
    public static final String PARAMS = "params";
    public static final String PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    /**
     * PASSWORD_KEYBOARD_PREFIX ends with an underscore, so PASSWORD_KEYBOARD_PREFIX + "x" gives
     * "passwordKeyBoard_x". A startsWith check on such a string needs the capital B to match.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHONE_NUMBER_ALT = "phoneNumber";
    public static final String PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String PROMOTION_ID = "promotionId";
    public static final String QUERY_ID = "queryId";
    public static final String QUOTA = "quota";
    public static final String REL_VALUE = "rel_value";
    public static final String RESULT = "result";
    public static final String RESULT_ALT = "result";
    public static final String ROOT_FLAG = "rootFlag";
    public static final String ROW = "row";
    public static final String RSA_ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String SCENE = "scene";
    public static final String SECRET_KEY = "secretKey";
    public static final String SECURE_HEIGHT = "secureHeight";
    public static final String SECURE_WIDTH = "secureWidth";
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_KEY = "sessionKey";
    public static final String SETUP_COMPLETE = "setupComplete";
    public static final String SETUP_INCOMPLETE = "setupInComplete";
    public static final String SE_ID = "seId";
    public static final String SIGNATURE = "signature";
    public static final String SIGNED_DATA = "signedData";
    public static final String SIGN_KEY_INDEX = "signKeyIndex";
    public static final String SIM_NO = "simNo";
    public static final String SIM_NO_2 = "simNo2";
    public static final String SIM_NUM = "simNum";
    public static final String SM2_ENCRYPT_SE_ID = "sm2EncryptSeId";
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final String START_ACTIVITY = "startActivity";
    public static final String START_ACTIVITY_FLAG = "startActivityFlag";
    public static final String START_X = "startX";
    public static final String START_Y = "startY";
    public static final String SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String TAG = "tag";
    public static final String TITLE = "title";
    public static final String TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String TITLE_BG_COLOR = "titleBgColor";
    public static final String TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String TITLE_FONT = "titleFont";
    public static final String TITLE_HEIGHT = "titleHeight";
    public static final String TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String TITLE_SIZE = "titleSize";
    public static final String TOKEN = "token";
    public static final String TOKEN_ID = "tokenId";
    public static final String TRANS_DATE = "transDate";
    public static final String TRANS_ID = "transId";
    public static final String TRANS_TYPE = "transType";
    public static final String TSM_CLIENT_PACKAGE = "com.miui.tsmclient";
    public static final String UNSUPPORTED_DESC = "unsupportedDesc";
    public static final String USER_ID_CARD = "userIDCard";
    public static final String USER_NAME = "userName";
    public static final String USER_REAL_NAME = "userRealName";
    /**
     * UTF8_CHARSET is the one field that is not a compile-time constant. Charset.forName runs once
     * during class initialization, and readers fetch the field at run time, so a change here needs
     * no recompilation of callers. The name lookup ignores case, and every Java platform must
     * support UTF-8, so this initializer does not throw.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("utf-8");
    /**
     * Several VALUE_ ints share a value under different names. VALUE_0 has two siblings, VALUE_1
     * has four (_B to _E), VALUE_2 has three and VALUE_3 has three. Once inlined, only the number
     * remains, so the name that was used cannot be recovered at run time.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_0_B = 0;
    public static final int VALUE_0_C = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_10 = 10;
    public static final int VALUE_1000 = 1000;
    public static final int VALUE_1001 = 1001;
    public static final int VALUE_12 = 12;
    public static final int VALUE_1_B = 1;
    public static final int VALUE_1_C = 1;
    public static final int VALUE_1_D = 1;
    public static final int VALUE_1_E = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_20 = 20;
    public static final int VALUE_2_B = 2;
    public static final int VALUE_2_C = 2;
    public static final int VALUE_2_D = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_3_ALT = 3;
    public static final int VALUE_3_B = 3;
    public static final int VALUE_3_C = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_47 = 47;
    public static final int VALUE_6 = 6;
    /**
     * VALUE_ALT is the String "value", unlike the int VALUE_ constants around it. Passing it where
     * an int is expected fails to compile rather than converting.
     */
    public static final String VALUE_ALT = "value";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    public static final String VERIFY_METHOD = "verifyMethod";
    public static final String VERIFY_MSG = "verifyMsg";
    public static final String VERIFY_STATUS = "verifyStatus";
    /**
     * These version strings use fixed two-digit fields, so String.compareTo orders them
     * numerically: "01.00.19".compareTo("01.00.31") is negative. A one-digit field such as
     * "01.00.9" would sort after "01.00.31", because '9' follows '3'.
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String VERSION_01_00_40 = "01.00.40";
    public static final String WALLET_PHONE_NO = "walletPhoneNo";
    public static final String WEBSITE = "website";
    public static final String WIDTH = "width";
    public static final String WINDOW_SIZE = "windowSize";
    /**
     * ZERO_PADDING holds 22 '0' characters. For example, ZERO_PADDING.substring(0, n) yields n
     * zeros for n from 0 to 22, and any n above 22 throws StringIndexOutOfBoundsException.
     */
    public static final String ZERO_PADDING = "0000000000000000000000";

    /**
     * The empty private constructor stops any instance from being created. It also prevents
     * subclassing, because a subclass constructor would have to call it.
     */
    private DataConstants() {
    }
}
