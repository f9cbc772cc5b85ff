/*
 * Reports address-picker user actions as analytics events: each static method fills a fresh
 * HashMap with parameters and hands it to OmegaSDK.trackEvent under a fixed event id. No state is
 * shared between calls. Every method that takes a PoiSelectParam returns without sending anything
 * when it is null, and copies its entrancePageId and callerId into entrance_page_id and caller_id.
 * Most methods also set page_id to "pickupconfirm" or "indvpickup". Optional POIs, cities and
 * queries only add keys and never stop the event.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

public class AddressTracker {
    private static final String TRACK_TAG = "PoiSelectorAddressTrack";

    /**
     * page_type is "map" when mapSelect is true and "list" otherwise; a null city drops city_id
     * and city_name, but the event is still sent.
     */
    public static void trackSwitchCity(boolean mapSelect, final PoiSelectParam poiSelectParam, RpcCity city) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        // page_id stays "pickupconfirm" in both modes; only page_type records where the switch
        // happened.
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", mapSelect ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", map);
    }

    /**
     * Sends the common keys and page_type like trackSwitchCity, but without any city keys.
     */
    public static void trackInputPoi(boolean mapSelect, final PoiSelectParam poiSelectParam,final RpcPoi rpcPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("page_type", mapSelect ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", params);
    }

    /**
     * Map and list variants share one event id and are told apart only by page_type.
     */
    public static void trackBack(boolean mapSelect, final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("page_type", mapSelect ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", params);
    }

    /**
     * Carries no page_type, unlike the click events above that take mapSelect.
     */
    public static void trackResetConfirm(final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", params);
    }

    /**
     * moveReason and adsorbType are stored even when null, which HashMap accepts, so those keys
     * can be present with null values.
     */
    public static void trackSubmit(final PoiSelectParam poiSelectParam, final RpcPoi fromPoi,
                                   final RpcPoi toPoi, String moveReason, String adsorbType) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("move_reason", moveReason);
        params.put("adsorb_type", adsorbType);

        // Each POI side is added only when it is non-null and isBaseInfoValid() passes, which
        // guards the base_info reads; only the origin side adds its srctag, as choose_f_srctag.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            params.put("from_addr", fromPoi.base_info.displayname);
            params.put("from_lat", fromPoi.base_info.lat);
            params.put("from_lng", fromPoi.base_info.lng);
            params.put("choose_f_srctag", fromPoi.base_info.srctag);
        }

        if (toPoi != null && toPoi.isBaseInfoValid()) {
            params.put("to_addr", toPoi.base_info.displayname);
            params.put("to_lat", toPoi.base_info.lat);
            params.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", params);
    }

    /**
     * Sends only the two common keys, with no page_id.
     */
    public static void trackConfirmSwitch(final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", params);
    }

    /**
     * Unlike trackSubmit, only coordinates are reported, with no display names and no page_id.
     */
    public static void trackQuit(final PoiSelectParam poiSelectParam, final RpcPoi fromPoi, final RpcPoi toPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);

        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            params.put("from_lat", fromPoi.base_info.lat);
            params.put("from_lng", fromPoi.base_info.lng);
        }

        if (toPoi != null && toPoi.isBaseInfoValid()) {
            params.put("to_lat", toPoi.base_info.lat);
            params.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", params);
    }

    /**
     * query and searchId are stored as given, so a null produces a key with a null value rather
     * than the empty string used by the clear events.
     */
    public static void trackIndvQuery(final PoiSelectParam poiSelectParam, String query, String searchId) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", query);
        params.put("searchid", searchId);
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", params);
    }

    /**
     * Same common keys under the pickupconfirm page; unlike trackPickupClear, no query is sent.
     */
    public static void trackPickupCancel(final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", params);
    }

    public static void trackPickupClear(final PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        // TextUtils.isEmpty treats null and "" alike, so both are sent as "" and the key never
        // holds null.
        params.put("query", TextUtils.isEmpty(query) ? "" : query);

        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", params);
    }

    public static void trackIndvBack(final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", params);
    }

    /**
     * Same keys as trackIndvBack put in a different order, which makes no difference to a HashMap.
     */
    public static void trackIndvCancel(final PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("caller_id", poiSelectParam.callerId);
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", params);
    }

    /**
     * query is stored as given and may be null, unlike trackIndvClear.
     */
    public static void trackIndvCityQuery(final PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", query);
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", params);
    }

    /**
     * City keys are optional, as in trackSwitchCity; page_id is set after them and is always
     * present.
     */
    public static void trackIndvSwitchCity(final PoiSelectParam poiSelectParam, RpcCity city) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        if (city != null) {
            params.put("city_id", city.cityId);
            params.put("city_name", city.name);
        }
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", params);
    }

    /**
     * Reads address, poi_id and coordinates directly from RpcCommonPoi rather than from a
     * base_info block; display_name is the fixed label "home" whatever the POI holds. A null poi
     * still sends the event with only the common keys, display_name and page_id.
     */
    public static void trackHomeAddress(final PoiSelectParam poiSelectParam, RpcCommonPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("display_name", "home");
        if (poi != null) {
            params.put("display_address", poi.address);
            params.put("poi_id", poi.poi_id);
            params.put("poi_lng", poi.longitude);
            params.put("poi_lat", poi.latitude);

        }
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", params);
    }

    /**
     * Mirrors trackHomeAddress, with display_name fixed to "company" and its own event id.
     */
    public static void trackCompanyAddress(final PoiSelectParam poiSelectParam, RpcCommonPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("display_name", "company");
        if (poi != null) {
            params.put("display_address", poi.address);
            params.put("poi_id", poi.poi_id);
            params.put("poi_lng", poi.longitude);
            params.put("poi_lat", poi.latitude);
        }
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", params);
    }

    /**
     * Normalizes query in the same way as trackPickupClear, but under the indvpickup page and its
     * own event id.
     */
    public static void trackIndvClear(final PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        params.put("page_id", "indvpickup");
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", params);
    }

    /**
     * rank and chooseTime are autoboxed into the map on every call and srctag is fixed to
     * "ud_recent", while POI details and searchid appear only for a valid POI.
     */
    public static void trackRecommendClick(final PoiSelectParam poiSelectParam, int rank, long chooseTime, final RpcPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        if (poi != null && poi.isBaseInfoValid()) {
            params.put("display_name", poi.base_info.displayname);
            params.put("display_address", poi.base_info.address);
            params.put("poi_id", poi.base_info.poi_id);
            params.put("poi_lat", poi.base_info.lat);
            params.put("poi_lng", poi.base_info.lng);
            params.put("searchid", poi.searchId);
        }
        params.put("rank", rank);
        params.put("choose_time", chooseTime);
        params.put("srctag", "ud_recent");
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", params);
    }

    /**
     * startTime is sent under the choose_time key, and srctag is fixed to "autocomplete".
     */
    public static void trackSuggestClick(final PoiSelectParam poiSelectParam, int rank, int rank_sub, long startTime, String query, final RpcPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        if (poi != null && poi.isBaseInfoValid()) {
            params.put("display_name", poi.base_info.displayname);
            params.put("display_address", poi.base_info.address);
            params.put("poi_id", poi.base_info.poi_id);
            params.put("poi_lat", poi.base_info.lat);
            params.put("poi_lng", poi.base_info.lng);
            params.put("searchid", poi.searchId);
        }
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        params.put("rank", rank);
        params.put("rank_sub", rank_sub);
        params.put("srctag", "autocomplete");
        params.put("choose_time", startTime);
        // The validity check is repeated so the tag and drop-off flag are read only from a POI
        // whose base_info passed isBaseInfoValid().
        if (poi != null && poi.isBaseInfoValid()) {
            // Only the first tag's name is reported; for example, tags [A, B] send tag_name A.
            if (!CollectionUtil.isEmpty(poi.base_info.poi_tag)) {
                params.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }
            // is_dropoff_confirm is added only when extend_info exists; otherwise the key is
            // absent.
            if (poi.extend_info != null) {
                params.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", params);
    }

    /**
     * The label argument is reported under the query key, with displayname under display_name.
     */
    public static void trackIndvListCity(final PoiSelectParam poiSelectParam, String displayname, String label) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("display_name", displayname);
        params.put("query", label);
        params.put("entrance_page_id", poiSelectParam.entrancePageId);
        params.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", params);
    }

    /**
     * Takes no PoiSelectParam, so it sends an empty map with neither the common keys nor page_id;
     * trackResetPopShow behaves the same way.
     */
    public static void trackResetTipCancel() {
        Map<String, Object> params = new HashMap<>();
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", params);
    }

    public static void trackResetPopShow() {
        Map<String, Object> params = new HashMap<>();
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", params);
    }
}
