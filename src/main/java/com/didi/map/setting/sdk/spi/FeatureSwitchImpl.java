/*
 * Answers an on/off query for a given Context by reading the sound flag from the store that
 * MapSettingStoreFactory returns for that context.
 */
package com.didi.map.setting.sdk.spi;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettingStoreFactory;

@com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx.fourzmyuyx_2(fourzmyuyx = com.xiaoju.fourzmyuyx.fourzmyuyx.fourzmyuyx.fouriyportm.class)
public class FeatureSwitchImpl implements com.xiaoju.fourzmyuyx.fourzmyuyx.fourzmyuyx.fouriyportm {
    @Override
    public boolean fourzmyuyx(Context context) {
        // The store is fetched and read on every call, so the answer follows the sound setting as
        // it is at call time.
        return MapSettingStoreFactory.getStore(context).isSoundEnabled();
    }
}
