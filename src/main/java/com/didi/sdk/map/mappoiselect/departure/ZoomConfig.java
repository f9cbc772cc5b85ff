/*
 * Reads map zoom levels, adsorb rates and feature switches from Apollo toggles, falling back to
 * built-in defaults when a toggle is not allowed. Each getter fetches its toggle on every call,
 * and no value is stored in this class. Experiment parameters are cast to Float, Integer or
 * String, whichever each getter expects.
 */
package com.didi.sdk.map.mappoiselect.departure;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ApolloSdk;

public class ZoomConfig {
    /**
     * A shared toggle whose experiment params carry two integer switches, read by
     * isRemoveFenceBeforeRequest and isRemoveRegoReplace.
     */
    private static final String BUG_FIX_RESET_CONTROL_KEY = "map_bug_fix_reset_control";
    public static final String DISABLE_RGEO_FIX_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
    private static final float DEFAULT_ADSORB_RATE = 0.05f;
    private static final float DEFAULT_MAX_ZOOM = 18.0f;
    private static final float DEFAULT_MIN_ZOOM = 14.0f;
    public static final float NORMAL_ZOOM = 17.0f;
    public static final String TAG = "fourzmyuyx";
    private static final String KF_HOMEPAGE_MAPLEVEL_KEY = "kf_homepage_bestview_maplevel_AB";
    private static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    private static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    private static final String HOMEPAGE_MAPLEVEL_KEY = "map_homepage_bestview_maplevel_android";
    private static final String NORMAL_MAPLEVEL_WIDGET_KEY = "normal_maplevel_widget";
    private static final String MIN_MAPLEVEL_WIDGET_KEY = "min_maplevel_widget";
    private static final String CONFIRMSTART_MAPLEVEL_KEY = "map_confirmstart_bestview_maplevel_android";
    private static final String FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";
    private static final String REMOVE_FENCE_KEY = "remove_fence_before_request";
    private static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";

    public static float getKfHomepageMinZoom() {
        Toggle toggle = ApolloSdk.getToggle(KF_HOMEPAGE_MAPLEVEL_KEY);
        if (toggle.allow()) {
            // The fallback is a boxed Float, so the Float cast holds when the param is absent. A
            // remote value must also arrive as a Float.
            Object value = toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, Float.valueOf((float) DEFAULT_MIN_ZOOM));
            return ((Float) value).floatValue();
        }
        return DEFAULT_MIN_ZOOM;
    }

    public static boolean isFoldStrategyEnabled() {
        return ApolloSdk.getToggle(FOLD_STRATEGY_KEY).allow();
    }

    public static boolean isDistanceAdsorbEnabled() {
        return ApolloSdk.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    /**
     * The drag count chooses the param: 0 reads max_range, 1 reads middle_range, and more than 1
     * reads min_range. A negative count or a disallowed toggle keeps 0.05. Params are read as
     * strings and parsed, so with three drags and min_range "0.02" the result is 0.02.
     */
    public static float getAdsorbRate(int mapDragTimes) {
        float nearestRate = DEFAULT_ADSORB_RATE;
        Toggle t = ApolloSdk.getToggle("drag_map_5-1-0");
        if (t.allow()) {
            if (mapDragTimes == 0) {
                Object value = t.getExperiment().getParam("max_range", DEFAULT_ADSORB_RATE + "");
                nearestRate = Float.parseFloat((String) value);
            } else if (mapDragTimes == 1) {
                Object value2 = t.getExperiment().getParam("middle_range", DEFAULT_ADSORB_RATE + "");
                nearestRate = Float.parseFloat((String) value2);
            } else if (mapDragTimes > 1) {
                Object value3 = t.getExperiment().getParam("min_range", DEFAULT_ADSORB_RATE + "");
                nearestRate = Float.parseFloat((String) value3);
            }
        }
        // Printed only when PoiUtils.DEBUG is on.
        PoiUtils.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + t.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    public static boolean isRemoveFenceBeforeRequest() {
        // The param is read from the experiment without checking allow(). The switch is on only
        // for exactly 1, and the default 0 means off.
        int removeFence = ((Integer) ApolloSdk.getToggle(BUG_FIX_RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_FENCE_KEY, 0)).intValue();
        return removeFence == 1;
    }

    /**
     * "homepage" uses the homepage toggle, reading min_maplevel_widget for bubbles and
     * min_maplevel otherwise. "pickupconfirm" reads the confirm-start toggle's min_maplevel. Any
     * other bizType, or a disallowed toggle, gives 14.
     */
    public static float getBestViewZoom(String bizType, boolean isBubble) {
        if ("homepage".equals(bizType)) {
            Toggle t = ApolloSdk.getToggle(HOMEPAGE_MAPLEVEL_KEY);
            if (t.allow()) {
                Float defaultMinZoom = Float.valueOf((float) DEFAULT_MIN_ZOOM);
                if (isBubble) {
                    return ((Float) t.getExperiment().getParam(MIN_MAPLEVEL_WIDGET_KEY, defaultMinZoom)).floatValue();
                }
                return ((Float) t.getExperiment().getParam(MIN_MAPLEVEL_KEY, defaultMinZoom)).floatValue();
            }
        } else if ("pickupconfirm".equals(bizType)) {
            Toggle t2 = ApolloSdk.getToggle(CONFIRMSTART_MAPLEVEL_KEY);
            if (t2.allow()) {
                return ((Float) t2.getExperiment().getParam(MIN_MAPLEVEL_KEY, Float.valueOf((float) DEFAULT_MIN_ZOOM))).floatValue();
            }
        }
        return DEFAULT_MIN_ZOOM;
    }

    public static float getConfirmStartNormalZoom() {
        Toggle t = ApolloSdk.getToggle(CONFIRMSTART_MAPLEVEL_KEY);
        if (t.allow()) {
            // Falls back to 18, both as the param default and when the toggle is not allowed.
            return ((Float) t.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, Float.valueOf((float) DEFAULT_MAX_ZOOM))).floatValue();
        }
        return DEFAULT_MAX_ZOOM;
    }

    /**
     * Bubble wins over widget: with isBubble true, normal_maplevel is read even if isWidget is
     * set. Only widget without bubble reads normal_maplevel_widget. The fallback is 17.
     */
    public static float getHomepageNormalZoom(boolean isWidget, boolean isBubble) {
        Toggle t = ApolloSdk.getToggle(HOMEPAGE_MAPLEVEL_KEY);
        if (t.allow()) {
            Float defaultNormalZoom = Float.valueOf((float) NORMAL_ZOOM);
            if (isBubble) {
                return ((Float) t.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, defaultNormalZoom)).floatValue();
            }
            if (isWidget) {
                return ((Float) t.getExperiment().getParam(NORMAL_MAPLEVEL_WIDGET_KEY, defaultNormalZoom)).floatValue();
            }
            return ((Float) t.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, defaultNormalZoom)).floatValue();
        }
        return NORMAL_ZOOM;
    }

    public static boolean isRgeoFixDisabled() {
        return ApolloSdk.getToggle(DISABLE_RGEO_FIX_KEY).allow();
    }

    public static boolean isRemoveRegoReplace() {
        // Same shared toggle and rule as isRemoveFenceBeforeRequest: only exactly 1 switches it
        // on.
        int removeReGoReplace = ((Integer) ApolloSdk.getToggle(BUG_FIX_RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_REGO_REPLACE_KEY, 0)).intValue();
        return removeReGoReplace == 1;
    }

    public static boolean isAlwaysEnabled() {
        // Returns true unconditionally, with no toggle lookup.
        return true;
    }
}
