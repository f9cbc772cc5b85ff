package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.storage.MapSettingManager;
import com.didi.map.setting.sdk.storage.MapSettingStore;

/** The one settings store of the app (setting type 0). */
public final class MapSettingStoreFactory {
    private static volatile MapSettingStore store;

    private MapSettingStoreFactory() {
    }

    public static MapSettingStore getStore(Context context) {
        if (store == null) {
            synchronized (MapSettingStoreFactory.class) {
                if (store == null) store = new MapSettingManager(context, 0);
            }
        }
        return store;
    }
}
