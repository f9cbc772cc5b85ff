// Stand-in for the cross-platform engine tracker (no analytics server here): each item goes to the
// analytics stand-in (OmegaSDK) as event "tech_engine_item" with the engine, app and bundle.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EngineTracker {
    private final TrackInfo info;

    public EngineTracker(TrackInfo info) {
        this.info = info;
    }

    public void trackIndicator(EngineItem.CommonIndicator indicator, boolean success, String code, long timeCost) {
        EngineItem item = new EngineItem();
        item.name = indicator.name();
        item.showName = indicator.name();
        item.success = success;
        item.code = code;
        item.timeCost = timeCost;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("engine", info.engine);
        attrs.put("app_id", info.appId);
        attrs.put("bundle", info.bundle);
        attrs.put("name", item.name);
        attrs.put("show_name", item.showName);
        attrs.put("success", item.success);
        attrs.put("code", item.code);
        attrs.put("time_cost", item.timeCost);
        OmegaSDK.trackEvent("tech_engine_item", attrs);
    }
}
