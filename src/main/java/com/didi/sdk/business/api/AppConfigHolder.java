package com.didi.sdk.business.api;

import android.graphics.Color;
import java.util.HashMap;
import java.util.Map;

/** App-wide configuration, filled by DriverApp at start-up. */
public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();

    private String appId = "";
    private String companyId = "";
    private String packageName = "";
    private int productId;
    private String accessKeyId = "";
    private String appMarketChannel = "";
    private int bizType;
    private boolean debuggable;
    private boolean quJieDanMode;
    private String language = "zh-CN";
    private String defaultHighlightColor = "#FF7F41";
    private final Map<String, Object> commonParams = new HashMap<>();

    private AppConfigHolder() {
    }

    public static AppConfigHolder get() { return instance; }

    public static AppConfigHolder instance() { return instance; }

    public static AppConfigHolder getInstance() { return instance; }

    /** Sets the app's identity; called once by DriverApp. */
    public void init(String appId, String companyId, String packageName, int productId, String accessKeyId,
                     String appMarketChannel, int bizType, boolean debuggable) {
        this.appId = appId;
        this.companyId = companyId;
        this.packageName = packageName;
        this.productId = productId;
        this.accessKeyId = accessKeyId;
        this.appMarketChannel = appMarketChannel;
        this.bizType = bizType;
        this.debuggable = debuggable;
        commonParams.put("app_id", appId);
        commonParams.put("company_id", companyId);
        commonParams.put("product_id", productId);
        commonParams.put("package_name", packageName);
        commonParams.put("channel", appMarketChannel);
    }

    public String getAppId() { return appId; }

    public String getCompanyId() { return companyId; }

    public String getPackageName() { return packageName; }

    public int getProductId() { return productId; }

    public String getAccessKeyId() { return accessKeyId; }

    public String getAppMarketChannel() { return appMarketChannel; }

    public int getBizType() { return bizType; }

    public Map<String, Object> getCommonParams() { return new HashMap<>(commonParams); }

    public boolean isDebuggable() { return debuggable; }

    public boolean isDebug() { return debuggable; }

    public boolean isDebugMode() { return debuggable; }

    /** The app serves fun orders (biz type 1). */
    /** The go-to-pick-up (qu jie dan) mode of the order cards; off in this app. */
    public boolean isQuJieDanMode() { return quJieDanMode; }

    public boolean isFunOrderEnabled() { return bizType == 1; }

    public String getLanguage() { return language; }

    public String getDefaultHighlightColor() { return defaultHighlightColor; }

    public String getDefaultHighColor() { return defaultHighlightColor; }

    public int getHighlightColor() { return Color.parseColor(defaultHighlightColor); }

    public int getThemeColor() { return Color.parseColor(defaultHighlightColor); }

    public int getTextCursorColor() { return Color.parseColor(defaultHighlightColor); }

    private final OrderConfig orderConfig = new OrderConfig();

    /** How order texts show their parts between braces (colour, size in sp, bold). */
    public OrderConfig getOrderConfig() { return orderConfig; }

    public static final class OrderConfig {
        public int highlightSizeSp = 16;
        public boolean highlightBold = true;

        public int getHighlightColor() { return instance.getHighlightColor(); }
    }
}
