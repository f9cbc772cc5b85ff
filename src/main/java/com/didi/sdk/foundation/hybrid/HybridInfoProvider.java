package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.AppConfigHolder;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The user and device facts web/dynamic pages may ask for. */
public final class HybridInfoProvider {
    private HybridInfoProvider() {}

    public static Map<String, Object> getUserInfo(JSONObject params) {
        UserSession s = UserSession.getInstance();
        Map<String, Object> m = new HashMap<>();
        m.put("uid", s.getUid());
        m.put("token", s.getToken());
        m.put("driver_id", s.getDriverId());
        m.put("phone", s.getDriverPhoneNum());
        m.put("is_login", s.isLogin());
        return m;
    }

    public static Map<String, Object> getSystemInfo(Activity activity, JSONObject params) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Map<String, Object> m = new HashMap<>();
        m.put("platform", "android");
        m.put("os_version", Build.VERSION.RELEASE);
        m.put("model", Build.MODEL);
        m.put("app_version", AppInfoService.getInstance().getAppVersion());
        m.put("app_id", AppConfigHolder.getInstance().getAppId());
        m.put("screen_width", dm.widthPixels);
        m.put("screen_height", dm.heightPixels);
        m.put("density", dm.density);
        return m;
    }
}
