/*
 * Reports bundle lifecycle metrics (config update, bundle download, unzip, and any named item) to
 * the cross-platform engine tracker. Each public method builds a new TrackInfo from the app id and
 * bundle, wraps it in a new EngineTracker, and sends one record. The integer result code is always
 * sent as its decimal string, so code 0 becomes "0".
 */
package com.didi.mait.sdk.fouriyportm;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class CrossPlatformTracker {
    /**
     * The engine field is fixed here, so every record from this class carries the same engine name
     * whatever the appId or bundle.
     */
    private static TrackInfo buildTrackInfo(String appId, String bundle) {
        TrackInfo info = new TrackInfo();
        info.engine = "Hummer";
        info.appId = appId;
        info.bundle = bundle;
        return info;
    }

    public static void trackUpdateConfig(String appId, String bundle, boolean success, int code, long timeCost) {
        new EngineTracker(buildTrackInfo(appId, bundle)).trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(code), timeCost);
    }

    public static void trackDownloadBundle(String appId, String bundle, boolean success, int code, long timeCost) {
        new EngineTracker(buildTrackInfo(appId, bundle)).trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(code), timeCost);
    }

    public static void trackUnzipBundle(String appId, String bundle, boolean success, int code, long timeCost) {
        new EngineTracker(buildTrackInfo(appId, bundle)).trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(code), timeCost);
    }

    public static void trackEngineItem(String appId, String bundle, String itemName, String showName, boolean success, int code, long timeCost) {
        EngineItem item = new EngineItem();
        item.name = itemName;
        item.showName = showName;
        item.success = success;
        item.timeCost = timeCost;
        item.code = String.valueOf(code);
        new EngineTracker(buildTrackInfo(appId, bundle)).trackItem(item);
    }
}
