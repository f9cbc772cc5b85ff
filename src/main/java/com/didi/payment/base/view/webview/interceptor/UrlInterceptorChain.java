/*
 * Combines several UrlInterceptor instances into one, asking them in insertion order and stopping
 * at the first that returns true.
 */
package com.didi.payment.base.view.webview.interceptor;

import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

public class UrlInterceptorChain implements UrlInterceptor {

    /**
     * Keeps insertion order for the loop and drops duplicate adds of the same instance.
     */
    private Set<UrlInterceptor> interceptors = new LinkedHashSet<>();

   public void addInterceptor(UrlInterceptor urlInterceptor) {
        if (urlInterceptor != null) {
            interceptors.add(urlInterceptor);
        }
   }

    public boolean removeInterceptor(UrlInterceptor urlInterceptor) {
        return interceptors.remove(urlInterceptor);
    }

    public void clearInterceptors() {
        interceptors.clear();
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        // Later interceptors are skipped once one returns true; an empty chain returns false.
        for (UrlInterceptor interceptor : interceptors) {
            if (interceptor.shouldOverrideUrl(webView, url))
                return true;
        }
        return false;
    }
}
