/*
 * Collects startup and map timing metrics in one process-wide key/value map and sends them as a
 * single "map_element_show_time" event through Omega. Callers record milestones with recordTime or
 * the typed record methods, each of which writes its keys only once, so the first value wins.
 * recordAnnotationUpdate triggers reportEvent, which fills -1 into missing time keys and sends the
 * event a single time. clear resets both the map and the sent flag for another round. Every
 * instance method synchronizes on the singleton.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimeTracker {

    /**
     * Keys are the constants below, or any name passed to recordTime. Values are Long
     * milliseconds, Double coordinates or Integer codes, each holding the first value recorded for
     * its key.
     */
    private Map<String, Object> values;

    public static final String APP_LAUNCH_TYPE = "app_launch_type";

    public static final String APP_LAUNCH_TIME = "app_launch_time";

    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";

    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";

    public static final String SPLASH_START_TIME = "splash_start_time";

    public static final String LAUNCH_TYPE_HOT = "hot";

    public static final String LAUNCH_TYPE_COLD = "cold";

    /**
     * 创建地图对象的时间，单位（unix毫秒）
     */
    public static final String MAP_CREATE_TIME = "map_create_time";

    /**
     * 地图初始化时当前系统时间，单位（unix毫秒）
     */
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";

    /**
     * 显示第一个定位点时当前系统时间（unix毫秒）
     */
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";

    /**
     * 适配视野结束时的系统时间（unix毫秒）
     */
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    /**
     * 适配视野的次数
     */
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";

    /**
     * 地图Fragment创建时的系统时间（unix毫秒）
     */
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";

    /**
     * 地图显示时的系统时间（unix毫秒）
     */
    public static final String MAP_SHOW_TIME = "map_show_time";

    /**
     * 首次开始pin请求时的系统时间（unix毫秒）
     */
    public static final String PIN_REQUEST_TIME = "pin_request_time";

    /**
     * 首次开始pin请求时的位置
     */
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";

    /**
     * pin返回时的系统时间（unix毫秒）
     */
    public static final String PIN_RESPONSE_TIME = "pin_response_time";

    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";

    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";

    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";

    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";

    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";

    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";

    /**
     * pin请求的返回状态
     */
    public static final String PIN_RESPONSE_STATE = "pin_response_state";

    public static final String PIN_RESPONSE_LAT = "pin_response_lat";

    public static final String PIN_RESPONSE_LNG = "pin_response_lng";

    /**
     * 首次Annotation数据更新时的时间（unix毫秒）
     */
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";

    /**
     * 首次Annotation数据更新时，更新的经纬度
     */
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";

    /**
     * 首次定位异常的错误码
     */
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";

    /**
     * 首次定位异常的系统时间（unix毫秒）
     */
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";

    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";

    /**
     * 添加productId时的系统时间（unix毫秒）
     */
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";

    /**
     * 首次开始进行定位时的系统时间（unix毫秒）
     */
    public static final String LOC_START_TIME = "loc_start_time";

    /**
     * 首次定位回调时的系统时间（unix毫秒）
     */
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";

    /**
     * 首次显示定位点时的位置
     */
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";

    /**
     * 定位请求response回调时的系统时间（unix毫秒）
     */
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";

    /**
     * 定位请求开始的系统时间（unix毫秒）
     */
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";

    /**
     * 地图内部初始化完成的系统时间（unix毫秒）
     */
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    /**
     * 定位请求response回调时的response码
     */
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";

    /**
     * 首次添加的productId
     */
    public static final String PRODUCT_ID = "productid";

    /**
     * 本次地图SDK供应商
     */
    public static final String MAP_VENDOR = "map_vendor";

    //当前bubble描述内容（ETA类型）
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    //当前bubble显示时间点（ETA类型）
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";


    /**
     * Set once reportEvent has sent the event; only clear sets it back to false.
     */
    private boolean reported = false;

    private static MapTimeTracker instance;

    private MapTimeTracker() {
        values = new HashMap<>();
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized MapTimeTracker getInstance() {
        if (instance == null) {
            instance = new MapTimeTracker();
        }
        return instance;
    }


    /**
     * Logs every call, even when the key is already present and the new timestamp is thrown away.
     */
    public synchronized void recordTime(String key) {
        long currentTime = System.currentTimeMillis();
        MapLogger.info("Track", "%s=%s", key, currentTime);
        // A first call at 1000 and a second at 2000 leave the key at 1000.
        if (!this.values.containsKey(key)) {
            this.values.put(key, currentTime);
        }
    }

    public synchronized void checkState() {
        if (this.values == null) {
            return;
        }
    }

    /**
     * 记录app启动类型和时间，仅首次生效
     */
    public synchronized void recordAppLaunch(String launchType) {
        // Guarded on the type key, so type and time are written together and a later launch does
        // not replace the first one.
        if (values.get(APP_LAUNCH_TYPE) == null) {
            values.put(APP_LAUNCH_TYPE, launchType);
            values.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 创建map对象的时间
     */
    public synchronized void recordMapCreate() {
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 地图初始化时间
     */
    public synchronized void recordMapInitialize() {
        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 地图显示时间
     */
    public synchronized void recordMapShow() {
        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 地图供应商
     */
    public synchronized void recordMapVendor(int vendor) {
        // Stored as an Integer, unlike the time values, which are Long.
        if (values.get(MAP_VENDOR) == null) {
            values.put(MAP_VENDOR, vendor);
        }
    }


    /**
     * 第一次显示定位点的位置和时间
     */
    public synchronized void recordFirstLocationShow(double lng, double lat) {
        // Only the longitude key is checked; the three values are written together, so the other
        // two keys are set exactly when it is.
        if (values.get(LOC_FIRST_SHOW_LNG) == null) {
            values.put(LOC_FIRST_SHOW_LNG, lng);
            values.put(LOC_FIRST_SHOW_LAT, lat);
            values.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 第一次开始pin的发送时间
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        // The time comes from the caller instead of the clock, so it can mark when the request was
        // actually sent.
        if (values.get(PIN_REQUEST_LNG) == null) {
            values.put(PIN_REQUEST_LNG, lng);
            values.put(PIN_REQUEST_LAT, lat);
            values.put(PIN_REQUEST_TIME, time);
        }
    }

    /**
     * 第一次pin的返回
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        // The state and time are kept from the first response only, together with its position.
        if (values.get(PIN_RESPONSE_LNG) == null) {
            values.put(PIN_RESPONSE_LNG, lng);
            values.put(PIN_RESPONSE_LAT, lat);
            values.put(PIN_RESPONSE_STATE, state);
            values.put(PIN_RESPONSE_TIME, time);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Each of the three result slots is filled once, independently of the other two.
        if (values.get(PIN_RESULT_LAT1) == null) {
            values.put(PIN_RESULT_LAT1, lat);
            values.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT2) == null) {
            values.put(PIN_RESULT_LAT2, lat);
            values.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT3) == null) {
            values.put(PIN_RESULT_LAT3, lat);
            values.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * 第一次Annotation更新，随后上报
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(ANNOTATION_UPDATE_LNG) == null) {
            values.put(ANNOTATION_UPDATE_LNG, lng);
            values.put(ANNOTATION_UPDATE_LAT, lat);
            values.put(ANNOTATION_UPDATE_TIME, time);
        }
        // Runs on every annotation update, not only the first; the reported flag keeps it to one
        // event.
        reportEvent();
    }

    /**
     * 带入product id
     */
    public synchronized void recordProductId(int productId) {
        if (values.get(PRODUCT_ID) == null) {
            values.put(PRODUCT_ID, productId);
            values.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 定位异常
     */
    public synchronized void recordLocationFirstError(int code) {
        // Only the first error code is kept; later codes are dropped.
        if (values.get(LOC_FIRST_ERR_CODE) == null) {
            values.put(LOC_FIRST_ERR_CODE, code);
            values.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 定位请求response时间
     */
    public synchronized void recordLocationPoiResponse(int code) {
        // The response time is read from the clock here, not passed in.
        if (values.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            values.put(LOCATIONPOI_RESPONSE_CODE, code);
            values.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * After clear every first-value guard is open again, and the next reportEvent sends a new
     * event.
     */
    public synchronized void clear() {
        values.clear();
        reported = false;
    }

    /**
     * Missing milestone times become -1, e.g. pin_response_time is -1 if no pin response was
     * recorded. These placeholders are Integer, not Long. They are written even after the event
     * was sent, and because the record methods check for null, they block later records of those
     * keys until clear. Coordinate, vendor and product keys get no placeholder and are left out
     * when not recorded.
     */
    public synchronized void reportEvent() {
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, -1);
        }

        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, -1);
        }

        if (values.get(LOC_FIRST_SHOW_TIME) == null) {
            values.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, -1);
        }

        if (values.get(PIN_REQUEST_TIME) == null) {
            values.put(PIN_REQUEST_TIME, -1);
        }

        if (values.get(PIN_RESPONSE_TIME) == null) {
            values.put(PIN_RESPONSE_TIME, -1);
        }

        if (values.get(ANNOTATION_UPDATE_TIME) == null) {
            values.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (values.get(ADD_PRODUCTID_TIME) == null) {
            values.put(ADD_PRODUCTID_TIME, -1);
        }

        if (values.get(LOC_FIRST_ERR_TIME) == null) {
            values.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (values.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            values.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        //如果已上报，则不再上报
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            // The event carries every entry in values, including any names added through
            // recordTime.
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
