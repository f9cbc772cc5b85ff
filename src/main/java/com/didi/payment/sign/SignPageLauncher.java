/*
 * Opens a payment SDK page from a caller-built LaunchParams: its int page type is matched to a
 * PageType, the token and tracking fields are packed into FinPaySDKPageParams, and the SDK's
 * result is passed to an optional ResultCallback. Per-call state lives only in LaunchParams.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.PageType;

import java.util.HashMap;
import java.util.Map;

public class SignPageLauncher {
    /**
     * bindCardScene and the two utm source fields have defaults; pageType and token are fixed at
     * construction and read only by openPayPage.
     */
    public static class LaunchParams {

        public int bindCardScene = 0;
        public String utmSource = "pigApp";
        public String utmMedium = "pigPay";
        public String utmCampaign;
        public String utmContent;
        public String channelId;

        private int pageType;
        private String token;

        public LaunchParams(int pageType, String token) {
            this.pageType = pageType;
            this.token = token;
        }
    }

    public interface ResultCallback {
        void onResult(int action, String msg, Map data);
    }

    public static void openPayPage(Context context, LaunchParams params, final ResultCallback callback) {
        // Falls back to UNKNOW when no PageType reports a matching getType().
        PageType targetPageType = PageType.UNKNOW;
        for (PageType type : PageType.values()) {
            if (params.pageType == type.getType()) {
                targetPageType = type;
                break;
            }
        }
        FinPaySDKPageParams pageParams = new FinPaySDKPageParams() {
        };
        pageParams.pageType = targetPageType;
        pageParams.token = params.token;

        // bindCardScene is stored as a string, e.g. 0 gives "0"; the three optional fields are
        // added only when non-null.
        HashMap extInfo = new HashMap<>();
        extInfo.put("bindCardScene", params.bindCardScene + "");
        extInfo.put("utmSource", params.utmSource);
        extInfo.put("utmMedium", params.utmMedium);
        if (params.utmCampaign != null) {
            extInfo.put("utmCampaign", params.utmCampaign);
        }
        if (params.utmContent != null) {
            extInfo.put("utmContent", params.utmContent);
        }
        if (params.channelId != null) {
            extInfo.put("channelId", params.channelId);
        }
        pageParams.extInfo = extInfo;

        FinPayPageSDK.openPageWithParams(context, pageParams, new FinPayPageSDK.fourkzqzlraq_2() {
            @Override
            public void fourzmyuyx(FinPaySDKCode code, String msg, Map map) {
                if (callback != null) {
                    // Only the numeric code is passed on, unwrapped from FinPaySDKCode.
                    callback.onResult(code.getCode(), msg, map);
                }
            }
        });
    }
}
