/*
 * Gathers string keys, names and integer codes shared across the tracker, grouped into nested
 * interfaces whose fields are implicitly public static final. DriverInfo reads the country and
 * coordinate keys and the biz type from here; the other groups are plain value tables.
 */
package com.didichuxing.tracklib.store;

public class TrackerConstants {

    public interface MmkvNames {
        String mmkvStoreName = "security_tracker_mmkv";
    }

    public interface StorageNames {
        // 上报请求的存储名
        String requestsStoreName = "security_tracker_requests";

        // 数据库文件名
        String databaseName = "security_tracker_database";
    }

    // 内部存储key的常量
    public static final String driverNameKey = "SP_DRIVER_NAME";
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    /**
     * DriverInfo appends this and the country key to the driver id and encodes the result, so each
     * driver gets its own preference entries.
     */
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String callRecordKey = "SP_CALL_RECORD";
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";
    public static final String thresholdWarningCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String sdkVersion = "CJ-1.0.0";

    /**
     * Kept as a string, so compare it with equals against id strings rather than as a number.
     */
    public static final String invalidId = "-1";

    // 默认UTF-8
    public static final String charsetUtf8 = "UTF-8";

    public static final String securityTrackerPath = "/security_tracker/";
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    public static final String deviceIdKey = "device_id";
    public static final String deviceIdFileName = "device_id.txt";

    public interface QueueLimits {
        int maxQueueSize = 5000;
        int batchSize = 10;
        int maxRetries = 3;
    }

    /**
     * Ordered lowest -200 < low -100 < zero 0 < high 100 < max 200, symmetric around zero.
     */
    public interface ThresholdLevels {
        int lowThreshold    = -100;
        int lowestThreshold = -200;
        int highThreshold   = 100;
        int zeroLevel       = 0;
        int maxThreshold    = 200;
    }

    /**
     * Codes run 0 to 4 and then jump to 9 for closed, so a range check on 0 to 4 does not cover
     * it.
     */
    public interface StatusCodes {
        int idleCode = 0;
        int startedCode = 1;
        int pausedCode = 2;
        int stoppedCode = 3;
        int abortedCode = 4;
        int closedCode = 9;
    }

    /**
     * Both toggle groups use off 1 and on 2, so 0 is neither state.
     */
    public interface ToggleCodes {
        int offCode = 1;
        int onCode = 2;
    }

    public interface AltToggleCodes {
        int offCode = 1;
        int onCode = 2;
    }

    public interface ErrorCodes {
        int errorMinusTwo = -2;
        int errorMinusOne = -1;
        int errorZero = 0;
        int errorOne = 1;
        int errorTwo = 2;
        int errorThree = 3;
        int errorFour = 4;
    }

    public interface PhaseCodes {
        int firstPhase = 1;
        int secondPhase = 2;
        int thirdPhase = 3;
    }

    public interface LevelCodes {
        int levelMinus = -1;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
    }

    public interface ConfigKeys {
        String enableLogKey = "enable_log";
        String networkCacheKey = "enable_network_cache";
        String configLimitMapKey = "tracks_config_limit_map";
        String bizConfigAndroidKey = "tracks_biz_config_android";
        String omegaLimitCommonKey = "omega_limit_common";
        String omegaLimitHeartBeatKey = "omega_limit_heart_beat";
        String openExemptDistractionKey = "tracks_open_exempt_distraction";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        String openConfigMapAndroidKey = "tracks_open_config_map_android";

        /**
         * Each flag is a distinct power of two from 1 to 1024, so any set of them combines into
         * one int without overlap; mask32 equals flag32.
         */
        int flag1024 = 1024;
        int flag512 = 512;
        int flag256 = 256;
        int flag128 = 128;
        int flag64 = 64;
        int flag32 = 32;
        int mask32 = 32;
        int flag16 = 16;
        int flag8 = 8;
        int flag4 = 4;
        int flag2 = 2;
        int flagOne = 1;
        int enabledValue = 1;
        int defaultValue = 1;
        int initialValue = 1;
    }

    public interface BizTypes {
        /**
         * DriverInfo checks this value together with the hitchhiking app source to give the driver
         * id a "C" prefix.
         */
        int hitchhikingBizType = 259;
    }

    /**
     * Declared out of numeric order; the values run 0 to 5 with finalCode highest.
     */
    public interface ProgressCodes {
        int finalCode = 5;
        int fourthCode = 4;
        int secondCode = 2;
        int zeroCode = 0;
        int thirdCode = 3;
        int firstCode = 1;
    }

}
