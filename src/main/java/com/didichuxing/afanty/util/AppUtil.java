/*
 * Formats numbers and byte counts for display, shows short toasts through the application context,
 * and checks a WebView's page against a list of allowed hosts. isWebViewUrlAllowed reads the
 * view's original URL and passes it to isAllowedDomain. That method gets a fresh list from
 * buildDomainWhitelist, matches the URL's host against each entry, and logs the outcome.
 */
package com.didichuxing.afanty.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Building the BigDecimal from the double's string form keeps the decimal digits as printed,
     * so 1.005 becomes "1.005" and rounds half-up to "1.01". NaN or infinity make the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static String formatDouble(double value) {
        BigDecimal bigDecimal = new BigDecimal(value + "");
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    /**
     * Picks the largest unit, with 1024 as the base, in which the value is at least one, and
     * prints two decimals for every unit above bytes. So 1536 gives 1.5 and "1.50KB", 512 stays
     * "512B", and any negative value falls into the byte case.
     */
    public static String formatFileSize(long value) {
        double v = value * 1.0;
        if (v / 1024 < 1) {
            return value + "B";
        }
        if (v / (1024 * 1024) < 1) {
            return formatDouble(v / 1024) + "KB";
        }
        if (v / (1024 * 1024 * 1024) < 1) {
            return formatDouble(v / (1024 * 1024)) + "MB";
        }
        return formatDouble(v / (1024 * 1024 * 1024)) + "GB";
    }

    public static void showToast(String str) {
        Toast.makeText(SwarmUtil.getApplication(), str, Toast.LENGTH_SHORT).show();
    }

    public static boolean isWebViewUrlAllowed(WebView webView) {
        if (webView != null) {
            String url = webView.getOriginalUrl();
            SdkLogger.logInfo("validateUrl:" + url);
            if (isAllowedDomain(url)) {
                SdkLogger.logInfo("validateUrl:true");
                return true;
            }
        }
        SdkLogger.logInfo("validateUrl:false");
        return false;
    }


    private static List<String> domainWhitelist;

    // Rebuilt on every call
    private static List<String> buildDomainWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("dc.tt");
        domainWhitelist.add("food-rides.example");
        domainWhitelist.add("rides-cn.example");
        domainWhitelist.add("lift-service.example");
        domainWhitelist.add("travel-corp.example");
        domainWhitelist.add("mobility-group.example");
        domainWhitelist.add("open-platform.example");
        domainWhitelist.add("payments-corp.example");
        domainWhitelist.add("auto-corp.example");
        domainWhitelist.add("commerce-corp.example");
        domainWhitelist.add("static-assets.example");
        domainWhitelist.add("taxi-corp.example");
        domainWhitelist.add("dpubstatic.carhail.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.tech-corp.example");
        domainWhitelist.add("quickride.example");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.rides-cn.example");
        domainWhitelist.add("tiyan.tech-corp.example");
        domainWhitelist.add("carhail.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("tech-corp.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");

        return domainWhitelist;
    }

    /**
     * Accepts a host equal to an entry or ending in a dot plus the entry, compared in lower case.
     * So "m.dc.tt" and "DC.TT" match "dc.tt" but "xdc.tt" does not. A null or unparsable URL
     * throws on the first entry, which ends the loop and returns false.
     */
    public static boolean isAllowedDomain(String givenUrl) {
        List<String> allowedDomains = buildDomainWhitelist();
        for (String domain : allowedDomains) {
            try {
                URI uri = new URI(givenUrl);
                // Work with URLs that don't have http:// or https://
                if (uri.getScheme() == null) {
                    // givenUrl is reassigned, so the prefix is added at most once and later
                    // entries reparse the prefixed string. A string such as "host:8080" parses
                    // with "host" as its scheme, skips this branch and has no host, so it is
                    // rejected.
                    givenUrl = "http://" + givenUrl;
                    uri = new URI(givenUrl);
                }
                String hostname = uri.getHost();
                if (TextUtils.isEmpty(hostname)) {
                    // The host does not depend on the entry, so returning here rather than trying
                    // the next entry loses no match.
                    return false;
                }
                hostname = hostname.toLowerCase();
                domain = domain.toLowerCase();
                if (hostname.endsWith("." + domain) || hostname.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }
}
