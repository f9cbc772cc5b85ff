/*
 * Reads map and address-page settings from remote ApolloSdk toggles, fetching the toggle again on
 * every call instead of caching it. When a toggle allows, values come from its experiment
 * parameters, with the local default passed in as the fallback. When it does not allow, the
 * default is returned directly. getSugFailCount and getCitySavedCount read parameters of the same
 * toggle that gates the recommendation cache.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

public class AbTestConfig {
    /**
     * Default for getCitySavedCount, also passed as the fallback to the experiment parameter
     * lookup; being non-final, it can be reassigned at runtime.
     */
    private static int DEFAULT_CITY_SAVED_COUNT = 3;
    private static final String SUG_FAIL_COUNT_KEY = "sugfailcount";
    private static final String NORMAL_MAP_LEVEL_KEY = "normal_maplevel";
    private static final String GRAY_MAP_RECSUG_CACHE_KEY = "gray_map_use_recsug_cache";
    private static final String BEST_VIEW_MAP_LEVEL_KEY = "map_confirmstart_bestview_maplevel_android";
    private static int DEFAULT_SUG_FAIL_COUNT = 3;
    private static final String DROPOFF_CONFIRM_ENTRANCE_WAYPOINT_KEY = "map_dropoff_confirm_entrance_waypoint";
    private static final float DEFAULT_MAP_LEVEL = 17f;
    private static final String CITY_SAVED_COUNT_KEY = "citysavedcount";

    /**
     * The toggle is keyed by BEST_VIEW_MAP_LEVEL_KEY, but the level is read from its
     * "normal_maplevel" parameter, so the result is 17 unless an allowed experiment supplies
     * another value.
     */
    public static float getBestViewMapLevel() {
        Toggle abtest = ApolloSdk.getToggle(BEST_VIEW_MAP_LEVEL_KEY);
        boolean result = abtest.allow();
        if (result) {
            return abtest.getExperiment().getParam(NORMAL_MAP_LEVEL_KEY, Float.valueOf(DEFAULT_MAP_LEVEL)).floatValue();
        }
        return DEFAULT_MAP_LEVEL;
    }

    public static boolean isEndDragMapEnabled() {
        return ApolloSdk.getToggle(AddressConstants.NATIVE_MAP_END_DRAG_MAP).allow();
    }

    public static boolean enableRecSugCache() {
        // The toggle is still queried, but the cache is always enabled.
        Toggle abtest = ApolloSdk.getToggle(GRAY_MAP_RECSUG_CACHE_KEY);
        return true;
    }

    public static int getSugFailCount() {
        Toggle abtest = ApolloSdk.getToggle(GRAY_MAP_RECSUG_CACHE_KEY);
        boolean result = abtest.allow();
        if (result) {
            // The parameter value is cast to Integer and auto-unboxed to int, so the experiment
            // must deliver it as an Integer.
            return (Integer) abtest.getExperiment().getParam(SUG_FAIL_COUNT_KEY, (Object) Integer.valueOf(DEFAULT_SUG_FAIL_COUNT));
        }
        return DEFAULT_SUG_FAIL_COUNT;
    }

    public static int getCitySavedCount() {
        Toggle abtest = ApolloSdk.getToggle(GRAY_MAP_RECSUG_CACHE_KEY);
        boolean result = abtest.allow();
        if (result) {
            return (Integer) abtest.getExperiment().getParam(CITY_SAVED_COUNT_KEY, (Object) Integer.valueOf(DEFAULT_CITY_SAVED_COUNT));
        }
        return DEFAULT_CITY_SAVED_COUNT;
    }

    public static boolean isLogoViewEnabled() {
        return ApolloSdk.getToggle("gray_map_logo_view").allow();
    }

    public static boolean isAssistantRecShowEnabled() {
        return ApolloSdk.getToggle("gray_map_assistant_recshow").allow();
    }

    /**
     * Returns true only when the toggle allows and its is_new parameter is exactly 1; the default
     * of 0 means an experiment without that parameter still yields false.
     */
    public static boolean isNewDropoffConfirm() {
        Toggle abtest = ApolloSdk.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        if (abtest.allow()) {
            return ((Integer) abtest.getExperiment().getParam("is_new", (Object) Integer.valueOf(0))).intValue() == 1;
        }
        return false;
    }
}
