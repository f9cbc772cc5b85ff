/*
 * Thin wrappers over the NetUtil POST and GET calls that return the response body bytes, or null
 * when NetUtil returns no response; exceptions pass through to the caller.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

public class RouteNetwork {

    public static byte[] postBytes(String url, byte[] body) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, body);
        return response == null ? null : response.bytResponse;
    }

    public static byte[] getBytes(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        return response == null ? null : response.bytResponse;
    }
}
