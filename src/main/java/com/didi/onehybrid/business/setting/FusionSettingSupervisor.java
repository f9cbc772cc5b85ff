package com.didi.onehybrid.business.setting;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's resource settings: which requests may be answered locally, and by which interceptors. */
public class FusionSettingSupervisor {
    private final List<WebResourceInterceptor> interceptors = new CopyOnWriteArrayList<>();

    /** Web (http and https) resources may be answered from the cache or an offline bundle. */
    public boolean isCacheable(IWebView view, String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public List<WebResourceInterceptor> getInterceptors() {
        return interceptors;
    }

    public void addInterceptor(WebResourceInterceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) interceptors.add(interceptor);
    }
}
