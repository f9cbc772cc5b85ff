/*
 * Settings endpoints built from baseUrl once, at class load; later changes to baseUrl leave
 * fetchUrl and updateUrl unchanged.
 */
package com.didi.map.setting.sdk.business;

public class MapSettingUrls {

    public static String baseUrl = "https://map-api.example";
    public static String fetchUrl = baseUrl + "/navi-conf/v1/fetch";
    public static String updateUrl = baseUrl + "/navi-conf/v1/update";


}
