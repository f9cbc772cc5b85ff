// Stand-in for the crash-reporting SDK's config: no crash server here. A reported crash is turned
// into a message by the app's handler and written to the log.
package com.didi.sdk.business.api;

import android.app.Application;
import android.util.Log;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CrashReportConfig {
    private final Builder b;

    private CrashReportConfig(Builder b) {
        this.b = b;
    }

    public void report(Throwable t) {
        Object message = b.handler == null ? String.valueOf(t) : b.handler.invoke(t);
        Log.e("CrashReport", "crash: " + message, t);
    }

    public static final class Builder {
        private Function1<Throwable, Object> handler;

        public Builder setApp(Application app) { return this; }

        public Builder setCommonParams(Map<String, Object> params) { return this; }

        public Builder setUrl(String url) { return this; }

        public Builder setPhone(String phone) { return this; }

        public Builder setDeviceId(String deviceId) { return this; }

        public Builder setExceptionHandler(Function1<Throwable, Object> handler) { this.handler = handler; return this; }

        public CrashReportConfig build() { return new CrashReportConfig(this); }
    }
}
