package com.didi.map.setting.sdk.spi;

import android.app.Activity;

/**
 * 语音助手相关业务
 */
@com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx.fourkzqzlraq_2
public interface SpeechPageRouter {

    /**
     * 跳转
     * @param activity origin activity
     */
    void navigate(Activity activity, String cityId, String destination);
}
