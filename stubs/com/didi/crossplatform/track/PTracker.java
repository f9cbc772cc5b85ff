// Stand-in for the cross-platform page tracker (no analytics server here): each item goes to the
// analytics stand-in (OmegaSDK) as event "tech_drn_item" with the tracker's module, page and version.
package com.didi.crossplatform.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import java.util.HashMap;
import java.util.Map;

public class PTracker {
    private final String moduleName;
    private final String pageName;
    private final String version;

    public PTracker(String moduleName, String pageName, String version) {
        this.moduleName = moduleName;
        this.pageName = pageName;
        this.version = version;
    }

    public void track(Map<String, Object> item) {
        Map<String, Object> attrs = new HashMap<>(item);
        attrs.put("module", moduleName);
        attrs.put("page", pageName);
        attrs.put("version", version);
        OmegaSDK.trackEvent("tech_drn_item", attrs);
    }
}
