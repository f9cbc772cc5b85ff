package com.didichuxing.afanty.util;

/**
 * Short wire key names. ORDER_ID and ORDER_ID_LEGACY share the value "oid", so both refer to the
 * same field.
 */
public class ParamKeys {
    // screenshot file path
    public static final String SCREENSHOTS = "screenshots";

    // mobile device brand
    public static final String BRAND = "b";

    // app version
    public static final String APP_VERSION = "av";

    // logcat files path
    public static final String LOGCAT = "logcat";

    // order Id
    public static final String ORDER_ID_LEGACY = "oid";

    // mobile device model
    public static final String MODEL = "m";

    // network type
    public static final String NETWORK_TYPE = "nt";

    // mobile id
    public static final String MOBILE_ID = "mi";

    // navigation version
    public static final String NAV = "nav";

    // phone country code
    public static final String PHONE_COUNTRY_CODE = "pcc";

    // sequence
    public static final String SEQUENCE = "seq";

    // mcc
    public static final String COUNTRY_CODE = "ccc";

    // smart mobile id (device id)
    public static final String SMI = "smi";

    // business ID
    public static final String BUSINESS_ID = "businessId";

    // IMSI
    public static final String IMSI = "imsi";

    // route id
    public static final String ROUTE_ID = "rid";

    // feedback sequence
    public static final String FEEDBACK_SEQ = "f_seq";

    // debug or release version key
    public static final String IS_DEBUG = "isDebug";

    // platform type
    public static final String PLATFORM_TYPE = "pt";

    // locale
    public static final String LANGUAGE = "lang";

    // city ID
    public static final String CITY_ID = "cityId";

    // mobile device screen size
    public static final String SCREEN_SIZE = "ss";

    // session id
    public static final String SESSION_ID = "si";

    // order ID
    public static final String ORDER_ID = "oid";

    // mobile carrier name
    public static final String CARRIER = "carrier";

    // custom info
    public static final String CUSTOM_INFO = "custom_info";

    // user ID
    public static final String USER_ID = "uid";

    // app name
    public static final String APP_NAME = "an";

    // msgId
    public static final String MSG_ID = "msgid";

    // huiduid
    public static final String HUI_USER_ID = "huiduid";

    // log tag for logger
    public static final String LOG_TAG = "omegasdk";

    // utf-8 charset name
    public static final String CHARSET_UTF8 = "UTF-8";

    // operation system version
    public static final String OS_VERSION = "ov";

    // operation system version name
    public static final String OS_VERSION_NAME = "ovn";

    // application version name
    public static final String APP_VERSION_NAME = "avn";

    // operation system type
    public static final String OS_TYPE = "ot";

    // file provider authority suffix
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".mas.feedback.fileProvider";
}
