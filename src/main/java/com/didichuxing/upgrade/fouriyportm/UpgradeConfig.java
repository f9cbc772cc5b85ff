/*
 * Holds process-wide upgrade settings as public static fields that the host assigns before use,
 * together with small provider interfaces through which the host supplies values such as city,
 * token, phone, location and language when asked. UpgradeNotifier reads notificationInfo for its
 * notification text and icon and does nothing when it is null.
 */
package com.didichuxing.upgrade.fouriyportm;

import java.util.Map;

/**
 * 升级 API 配置入口，使用前请先设定
 */
public class UpgradeConfig {

    public static boolean enabled = false;

    /**
     * Like the other provider fields, this stays null until the host assigns it; nothing here
     * checks it or gives it a default.
     */
    public static AppLanguageProvider appLanguage;

    // 城市ID提供外部输入城市ID接口
    public static CityIdProvider cityId;

    // token 提供外部接口
    public static DidiTokenProvider token;

    // 手机号
    public static PhoneProvider phoneProvider;

    public static PassengerUidProvider passengerUid;

    //经纬度
    public static LatitudeProvider latitude;
    public static LongitudeProvider longitude;

    public static TextProvider textProvider;

    public static BusinessIdProvider businessId;

    public static com.didichuxing.upgrade.config.DownloadConfig downloadConfig;

    public static com.didichuxing.upgrade.config.CityProvider cityProvider;

    public static com.didichuxing.upgrade.config.ExtraConfig extraConfig;

    // 通知栏配置
    public static NotificationInfo notificationInfo;

    public static Map<String, String> extras;

    /**
     * Starts at 2 and, as a plain public static, can be overwritten by the host at any time.
     */
    public static int sdkVersion = 2;

    public static String appName = "";

    public static String appKey = "";

    /**
     * Has no initializer, so it reads 0.0 until the host sets it.
     */
    public static double ratio;

    /**
     * 下载通知栏内容
     */
    public interface NotificationInfo {

        /**
         * 通知栏标题
         *
         * @return 标题内容
         */
        String getTitle();

        /**
         * Used as the content text of the ongoing download notification built by
         * UpgradeNotifier.showNotification.
         */
        String getContent();

        /**
         * 通知栏 icon 资源
         *
         * @return 资源值
         */
        int getSmallIconRes();

        /**
         * Used as the ticker text of that same download notification.
         */
        String getTicker();
    }

    /**
     * 城市
     */
    public interface CityIdProvider {
        String getCityId();
    }

    /**
     * Didi Token
     */
    public interface DidiTokenProvider {
        String getDidiToken();
    }

    /**
     * 手机号
     */
    public interface PhoneProvider {
        String getPhone();
    }

    /**
     * 乘客唯一标识
     */
    public interface PassengerUidProvider {
        String getDidiPassengerUid();
    }

    /**
     * 纬度
     */
    public interface LatitudeProvider {
        String getLatitude();
    }

    /**
     * 经度
     */
    public interface LongitudeProvider {
        String getLongitude();
    }

    /**
     * 语言
     */
    public interface AppLanguageProvider {
        String getAppLanguage();
    }

    public interface TextProvider {
        String getText();
    }

    public interface BusinessIdProvider {
        /**
         * The only provider here that returns an int rather than a String.
         */
        int getBusinessId();
    }
}
