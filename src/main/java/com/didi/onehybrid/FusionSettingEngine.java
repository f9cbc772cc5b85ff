package com.didi.onehybrid;

import com.didi.onehybrid.business.core.WebDelegate;

/** The settings a business hands to the web engine: its web delegate. */
public class FusionSettingEngine {
    private final WebDelegate webDelegate;

    public FusionSettingEngine(WebDelegate webDelegate) {
        this.webDelegate = webDelegate;
    }

    public WebDelegate getWebDelegate() {
        return webDelegate;
    }
}
