// Stand-in for the payment page SDK: what a page is opened with.
package com.fin.pay.pay.model.pay;

import java.util.Map;

public class FinPaySDKPageParams {
    public PageType pageType;
    public String token;
    public Map<String, String> extInfo;
}
