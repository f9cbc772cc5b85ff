package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app's identity, read from AppConfigHolder and the package. */
public final class AppInfoService {
    private static final AppInfoService instance = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() { return instance; }

    private Application app() { return ActivityHelper.getInstance().getApplication(); }

    public boolean isInitialized() { return app() != null; }

    public String getAppId() { return AppConfigHolder.getInstance().getAppId(); }

    public String getCompanyId() { return AppConfigHolder.getInstance().getCompanyId(); }

    public String getPackageName() { return app().getPackageName(); }

    public boolean isDebuggable() { return AppConfigHolder.getInstance().isDebuggable(); }

    public boolean isDebug() { return isDebuggable(); }

    public boolean isFunOrder() { return AppConfigHolder.getInstance().getBizType() == 1; }

    public String getAppName() { return String.valueOf(app().getApplicationInfo().loadLabel(app().getPackageManager())); }

    public int getAppLauncherIcon() {
        ApplicationInfo info = app().getApplicationInfo();
        return info.icon;
    }

    public String getAppVersion() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
