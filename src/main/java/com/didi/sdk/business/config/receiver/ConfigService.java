/*
 * Push listener for message type 22 that asks the config service to refresh, passing a null
 * callback, so the message text is never read.
 */
package com.didi.sdk.business.config.receiver;

import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.ServiceHub;
import com.didi.sdk.business.api.push.CommonDiPushListener;

@com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx.fourzmyuyx_2(fourzmyuyx = CommonDiPushListener.class)
public final class ConfigService implements CommonDiPushListener {

    @Override
    public void onReceived(String msg) {
        ServiceHub.getInstance().getConfigService().refresh((ConfigServiceProvider.Config.Callback) null);
    }

    @Override
    public int getTargetMsgType() {
        // The push message type this listener takes.
        return 22;
    }
}
