/*
 * Carries the options for one POI-selection session: the start and end point pairs, scene and
 * entrance strings, display switches, way points, and the callbacks the picker calls back into.
 * toMap builds request parameters from CommonParam.baseParams plus the token and user id from
 * getUserInfoCallback, and is_search when it is positive. clone goes through copyParam, which
 * returns null instead of throwing if cloning fails.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * poi选点功能使用此类。
 */

public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;

    public static @interface SearchFlag {
    }


    /**
     * SOURCE retention keeps this marker out of the class file, so it only guides source-level
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneDef {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {
    }


    public static final String HOME_SCENE = "home";
    public static final String COMPANY_SCENE = "company";
    public static final String PICK_AIRPORT_SCENE = "pick_airport";
    public static final String DROP_AIRPORT_SCENE = "drop_ariport";
    public static final String CALL_CAR_SCENE = "call_car";
    public static final String BOOK_SCENE = "book";
    public static final String WAYPOINT_SCENE = "waypoint";
    public static final String BABY_CAR_SCENE = "baby_car";
    public static final String CHANGE_SCENE = "change";
    public static final String DISABLE_CAR_SCENE = "disable_car";
    public static final String PINCHECHE_SCENE = "pincheche";
    public static final String ADDRESS_SCENE = "address";
    public static final String BUSINESS_CAR_SCENE = "business_car";
    public static final String YUEGANG_SCENE = "yuegang";
    public static final String TRIP_ASSISTANT_SCENE = "trip_assistant";
    public static final String INDV_PICKUP_SCENE = "indvpickup";   //个人站起点
    public static final String INDV_DESTINATION_SCENE = "indvdestination";//个人站终点
    public static final String AIRPORT_DESTINATION_SCENE = "airport_destination";

    public static final String DROPOFF_CONFIRM_SCENE = "dropoff_confirm";  //两点确认页

    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";  //两点确认页--列表页

    public static final String INTERCITY_CARPOOL_SCENE = "intercity_carpool";   //跨城拼车
    public static final String CONFIRM_PAGE = "confirmpage";
    public static final String PICKUP_CONFIRM_PAGE = "pickupconfirm"; // 上车点确认页
    public static final String PICKUP_CONFIRM_LIST = "pickupconfirm_list"; // 上车点确认列表页
    /**
     * 首页（没有地图）
     */
    public static final String HOME_PAGE_NO_MAP = "homepage_nomap";
    public static final String HOME_PAGE = "homepage";
    public static final String SMALL_MAP_HOME_PAGE = "smallmaphomepage";
    public static final String SFC_HOME_PAGE = "sfchomepage";
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public FenceInfo recFenceInfo;
    public String primaryId;
    public StationInfo stationInfo; // 站点信息
    public boolean isShowStationInfo;

    public boolean isUseStationCardInConfirmPage = true; // 两点确认页是否使用卡片样式，false为气泡样式

    public boolean isUseStyleWithV5ForConfirmPage = false; // 默认不是v5样式

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false; // 地图选终点入口
    public boolean isDispalyDestinationMapEntranceV6 = false; // 地图选终点入口


    /**
     * setCities stores the given list reference, so later changes to the caller's list show
     * through getCities.
     */
    private ArrayList<C> cities;

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return this.cities;
    }

    public int city_id;
    public String city_name;
    public PoiSelectPointPair startPoiAddressPair;

    public PoiSelectPointPair endPoiAddressPair;
    /**
     * 地址类型
     */
    public int addressType = 1;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // copyParam catches CloneNotSupportedException, so this override never throws it and may
        // return null instead.
        return copyParam();
    }

    public boolean hasStartPoi() {
        // True only when the pair exists and its POI passes isValid; a pair with a null or invalid
        // POI counts as absent.
        return startPoiAddressPair != null && startPoiAddressPair.hasPoi();
    }

    public boolean hasEndPoi() {
        return endPoiAddressPair != null && endPoiAddressPair.hasPoi();
    }

    /**
     * 拷贝构造
     *
     * @return 返回实例
     */
    public PoiSelectParam copyParam() {
        // On failure the stack trace is printed and null is returned, so callers of copyParam or
        // clone must handle null.
        PoiSelectParam p = null;
        try {
            p = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * 需要查询的场景
     */
    public String requestScene;


    public String query;

    public String departure_time;

    /**
     * 预计出发时间控制入口
     */
    public String confirmEntrancePage;

    /**
     * 用户手机当前连接wifi的信息
     */
    public String wifiInfor;

    public int isNeedCommon = 0;

    /**
     * 是否显示封装的通用常用地址
     */
    public boolean isShowCommonAddress = false;

    /**
     * 是否显示封装的通用定位icon和定位地址
     */
    public boolean isShowLocation = false;


    /**
     * 模拟请求需要增加 is_test参数，标识是模拟请求。
     */
    public String is_test;
    public String is_no_cache;
    public String assist;
    /**
     * 传入页面:confirmpage--两点确认页，editpage--多点选择编辑页面,pickupconfirm--上车点确认页
     */
    public String entrancePageId;


    /**
     * 固定头部的显示类型
     */
    public int headerShowType;

    public String searchHint;

    public SearchTextCallback searchTextCallback;

    /**
     * 常用地址管理页面回调
     */
    public CommonAddressCallback commonAddressCallback;

    /**
     * 发起预约的时间
     */
    public int selectTime;
    /**
     * 是否展示地址切换的控件
     */
    public boolean showAddressSwitch = true;
    /**
     * 地址管理页面类型选择
     */
    public CommonAddressControlType commonAddressControlType;

    /**
     * Held as the string "0", not an int.
     */
    public String order_type = "0";

    public String businessType = "";
    public String mansearch;
    public int isHomeAndCompanySet = 0;


    /**
     * 此次搜索产生的会话期id
     */
    public String currentTraceId = "";

    public String textSearchSessionID = "";

    public int requestPageNum;

    public boolean showSelectCity = true;
    public boolean canSelectCity = true;
    /**
     * 是否是城市模式
     */
    public boolean isSearchCityMode = false;
    /**
     * 是否显示常用地址
     */
    public boolean showCommonAddress = true;
    /**
     * 当前的字体大小
     */
    public float fontScale = 0;

    /**
     * 跨城
     */
    public boolean isCrossCity = false;

    public boolean isConfirmed = false;
    /**
     * 用户账号信息
     */
    public UserInfoCallback getUserInfoCallback;
    public ManagerCallback managerCallback;

    /**
     * 大于0时作为is_search参数上传
     */
    public int isSearch = 0;

    public boolean showAllCity = false;

    /**
     * (即家和公司)
     */
    public boolean hideHomeCompany = false;
    /**
     * The default of 8 is the same value as DEFAULT_PLACE_TYPE.
     */
    public int placeType = 8;
    public String flightNo;
    public ArrayList<RpcPoi> recommends;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_ONE_B = 1;
    public static final int MODE_TWO_B = 2;

    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_FOUR_B = 4;

    public static final int LEVEL_FIVE = 5;

    public static final int MODE_ONE_C = 1;


    public static final int MODE_TWO_C = 2;

    public static final int LEVEL_FOUR_C = 4;

    public static final int MODE_THREE = 3;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    /**
     * TYPE_ONE, TYPE_ONE_B and TYPE_ONE_C all equal 1, and the TYPE_TWO variants all equal 2, so
     * these constants cannot be told apart by value.
     */
    public static final int TYPE_ONE_B = 1;
    public static final int TYPE_ONE_C = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_TWO_B = 2;
    public static final int TYPE_TWO_C = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public boolean isShowCityIndexControlView = true;

    public static final int DEFAULT_PLACE_TYPE = 8;

    /**
     * @param context 上下文
     * @return param map
     */
    public Map<String, Object> toMap(Context context) {
        // Begins with the shared base map, then adds only the values that are present.
        Map<String, Object> params = baseParams(context);
        // With no callback, neither token nor user_id is added here. Each getter is called twice,
        // once to test and once to store, so it should return the same value both times.
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        // For example, the default 0 leaves is_search out, while 2 sends is_search=2.
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }

        return params;
    }

    public boolean isDisplayTrafficReport = true;

    public String getUserId() {
        // Returns whatever the callback gives, which may itself be empty or null; "" is returned
        // only when no callback is set.
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * 途经点入参
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    /**
     * 是否需要展示新手引导气泡
     */
    public boolean isShowWayPointNewGuidebubble = false;

    /**
     * 是否需要展示途经点完成按钮，而非关闭按钮
     */
    public boolean isShowWayPointCompleteButton = false;

    /**
     * 是否需要打开顶部城市tab的点击
     */
    public boolean isNeedEnableClickCityTopTab = false;

    public HashMap<String, Object> createEmptyMap() {
        // Each call returns a new, separate map.
        return new HashMap<String, Object>();
    }

    public boolean isSupportRespectOldMode = false;

    //两点确认页点击上车点或者下车点后，toast文案选取哪一个
    public int toastTextRes = 0;

    //两点确认页点击上车点或者下车点后，是否显示toast
    public boolean isShowTipsInDepartureConfirmPage = false;

    /**
     * Defaults to 0 until a caller sets it.
     */
    public int entranceDepartureConfirmPageType;
}
