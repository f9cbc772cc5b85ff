/*
 * Checks that address request parameters are present and decides whether traffic reporting
 * applies, for both AddressParam and PoiSelectParam inputs.
 */
package com.sdk.address.util;

import com.didi.sdk.map.helper.MapApolloHelper;
import com.sdk.address.address.AddressCheckResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class AddressValidator {
    /**
     * Product ids are compared as strings, so a numeric productid of 310 becomes "310" and
     * matches.
     */
    public static final List<String> TRAFFIC_EXCLUDED_PRODUCT_IDS =
            Arrays.asList("362", "310", "272");

    /**
     * 地址参数校验
     */
    public static AddressCheckResult checkAddressParam(AddressParam msgInfo) {
        // Checks run in order, so the first missing piece decides the code: a null param gives 2,
        // a missing currentAddress gives 5 even when targetAddress is also missing, and 1 comes
        // only when both addresses are present.
        if (msgInfo == null) {
            return new AddressCheckResult(2);
        }
        if (msgInfo.currentAddress == null) {
            return new AddressCheckResult(5);
        }
        if (msgInfo.targetAddress == null) {
            return new AddressCheckResult(8);
        }
        return new AddressCheckResult(1);
    }

    /**
     * 路况开关：目前所有分支都返回 false
     */
    public static boolean isTrafficReportEnabled(AddressParam addressParam) {
        // addressParam is dereferenced without a null check, so callers must pass a non-null
        // value; the checks exit in the order display flag, global request, product id, locale.
        if (! addressParam.isDisplayTrafficReport) {
            return false;
        }
        if (addressParam.isGlobalRequest) { // 国际版
            return false;
        }
        if (TRAFFIC_EXCLUDED_PRODUCT_IDS.contains(String.valueOf(addressParam.productid))) {
            return false;
        }
        if (!MapApolloHelper.getInstance().getLocale().equals("zh-CN")) { // !zh-CN
            return false;
        }
        return false;
    }

    /**
     * Applies the same checks to PoiSelectParam fields, with the same results.
     */
    public static boolean isPoiTrafficReportEnabled(PoiSelectParam addressParam) {
        if (! addressParam.isDisplayTrafficReport) {
            return false;
        }
        if (addressParam.isGlobalRequest) { // 国际版
            return false;
        }
        if (TRAFFIC_EXCLUDED_PRODUCT_IDS.contains(String.valueOf(addressParam.productid))) {
            return false;
        }
        if (!MapApolloHelper.getInstance().getLocale().equals("zh-CN")) { // !zh-CN
            return false;
        }
        return false;
    }
}
