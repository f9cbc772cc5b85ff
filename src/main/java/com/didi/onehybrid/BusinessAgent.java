package com.didi.onehybrid;

import android.content.Context;
import android.net.Uri;

import com.didi.onehybrid.business.core.WebDelegate;
import com.didi.onehybrid.model.ThirdPageReminderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The URL policy of a web container: which addresses are white (trusted, sent the common headers),
 * what the user agent and the common query add, and whether other hosts' pages are stopped. The
 * defaults trust only the white hosts and add nothing.
 */
public class BusinessAgent {
    protected final Context context;

    public BusinessAgent(Context context) {
        this.context = context;
    }

    /** Whether the address is trusted; the same answer as {@link #fourzmyuyx}. */
    public boolean isWhiteUrl(Context context, String url) {
        return fourzmyuyx(context, url);
    }

    public boolean fourzmyuyx(Context context, String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && getWhiteHost().contains(host);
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

    /** Whether a page that is not white is stopped. */
    public boolean shouldInterceptThirdUrl() {
        return false;
    }

    public ThirdPageReminderData getThirdPageReminderData(Context context) {
        return new ThirdPageReminderData();
    }

    public WebDelegate.ThirdHostInterceptListener getHostInterceptListener() {
        return null;
    }

    /** The signed-in user's phone for the pages; the same answer as {@link #fourfcwgpkh}. */
    public String getUserPhone() {
        return fourfcwgpkh();
    }

    public String fourfcwgpkh() {
        return "";
    }

    /** Whether the app handles the address itself instead of loading it. */
    public boolean shouldIntercept(Context context, String url) {
        return false;
    }
}
