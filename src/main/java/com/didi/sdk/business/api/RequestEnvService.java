package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The request environment: the server every request goes to. DriverApp points it at the host of the
 * setting {@code driver.host} (a system property), by default this machine.
 */
public final class RequestEnvService {
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080/";
    private static final RequestEnvService instance = new RequestEnvService();
    private String host = DEFAULT_HOST;

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() { return instance; }

    public void setHost(String host) { this.host = host.endsWith("/") ? host : host + "/"; }

    public String getHost() { return host; }

    /** The host of one service by its key; every service is served by the one host here. */
    public String getHost(String key) { return host; }

    public String getBaseUrl() { return host; }

    public String getDefaultUrl() { return host; }

    public String getApiV1DriverUrl() { return host + "gulfstream/driver/v1/"; }

    public String getOmegaHost() { return host + "omega/"; }

    public String getMasHost() { return host + "mas/"; }

    public String getPayHost() { return host + "pay/"; }

    public String getUserId() { return UserSession.getInstance().getUid() == null ? "" : UserSession.getInstance().getUid(); }

    public String getLoginToken() { return orEmpty(UserSession.getInstance().getToken()); }

    public String getAuthToken() { return orEmpty(UserSession.getInstance().getToken()); }

    public String getPassToken() { return orEmpty(UserSession.getInstance().getTicket()); }

    /** Parameters every request carries: the app's common parameters and the session's token. */
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>(AppConfigHolder.getInstance().getCommonParams());
        params.put("token", getLoginToken());
        return params;
    }

    public Map<String, Object> getEnvParams() { return getCommonParams(); }

    private static String orEmpty(String s) { return s == null ? "" : s; }
}
