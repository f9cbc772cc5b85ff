package com.didi.onehybrid.business.core;

import android.content.Context;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.model.ThirdPageReminderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a business tells the web engine about its pages; a business subclasses it. The defaults
 * intercept nothing, add nothing and trust no host.
 */
public class WebDelegate {

    /** Told when a page on a host that is not white is opened. */
    public interface ThirdHostInterceptListener {
    }

    public boolean shouldIntercept(Context context, String url) {
        return false;
    }

    public void refreshAppLocale(Context context) {
    }

    public String getBusinessUA() {
        return "";
    }

    public Map<String, String> getCommonHeaders() {
        return new HashMap<>();
    }

    public String addCommonQuery(String url) {
        return url;
    }

    public List<String> getWhiteHost() {
        return new ArrayList<>();
    }

    public boolean isWhiteUrl() {
        return false;
    }

    public ThirdPageReminderData getThirdPageReminderData(Context context) {
        return new ThirdPageReminderData();
    }

    public ThirdHostInterceptListener getHostInterceptListener() {
        return null;
    }

    public void onProgressStart() {
    }

    public void onProgressEnd(IWebView view) {
    }
}
