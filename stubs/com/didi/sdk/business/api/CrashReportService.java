// Stand-in for the crash-reporting SDK's service: it holds no ready-made config, so the app builds one.
package com.didi.sdk.business.api;

import android.app.Application;

public final class CrashReportService {
    private static final CrashReportService instance = new CrashReportService();

    private CrashReportService() {
    }

    public static CrashReportService getInstance() { return instance; }

    public CrashReportConfig getConfig(Application app) { return null; }
}
