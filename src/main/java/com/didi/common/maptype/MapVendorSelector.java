package com.didi.common.maptype;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.SystemUtils;

public class MapVendorSelector {

    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDICHUXING_PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String MAP_TYPE_KEY = "map_type";

    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DIDIGLOBAL_NAME = "didiglobal";

    private static final String TENCENT_NAME = "tencent";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    private static final String DIDI_NAME = "didi";

    /**
     * Package-specific rules win over switchedVendor; only unmatched packages, or the sofa package
     * with its toggle off, fall through to the final return.
     */
    public static MapVendor selectVendor(MapVendor switchedVendor, Context context) {

        // Starts empty so a null context matches no package and ends at the default vendor.
        String packageName = "";

        if (context != null && context.getApplicationContext() != null) {
            packageName = SystemUtils.getPackageName(context.getApplicationContext());
        }

        if (packageName.equals(PSNGER_PACKAGE)) {
            // For the passenger package only GOOGLE passes through; DMAP_ONLY and every other
            // value, null included, map to DIDI.
            if (switchedVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (switchedVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(GSUI_PACKAGE)) {
            /*
             * 司机专用
             */
            if (ApolloSdk.getToggle(NEW_MAP_TYPE_TOGGLE).isAllowed()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (DIDICHUXING_PROVIDER_PACKAGE.equals(packageName)) {
            //sofa
            if (ApolloSdk.getToggle(SOFA_DRIVER_MAP_TOGGLE).isAllowed()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_NAME) > 0){//判定 com.didiglobal.facelook com.didiglobal.businesshelper 全球投放不要高德地图
            return MapVendor.GOOGLE;
        } else if (packageName.equals("com.didi.sharetrack")) {
            return MapVendor.DIDI;
        }

        // A null switchedVendor defaults to DIDI.
        return switchedVendor == null ? MapVendor.DIDI : switchedVendor;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isMapTypeToggleOn() {
        return ApolloSdk.getToggle(MAP_TYPE_TOGGLE).isAllowed();
    }

    public static String getNaviFeature() {
        Toggle toggle = ApolloSdk.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.isAllowed()) {
            // Returns the experiment parameter only while the toggle is allowed; otherwise an
            // empty string.
            return (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = "";

        if (context != null && context.getApplicationContext() != null) {
            packageName = SystemUtils.getPackageName(context.getApplicationContext());
        }

        if (packageName.equals(PSNGER_PACKAGE)) {
            // The second argument is passed with the toggle name; any package other than the
            // passenger one always gets false.
            return ApolloSdk.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).isAllowed();
        }
        return false;
    }
}
