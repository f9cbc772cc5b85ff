package com.didi.sdk.business.api;

import com.didi.drn.lifecycle.DRNState;
import com.didi.drn.trace.DRNTraceImpl;
import com.didi.sdk.foundation.drn.DriverDRNManager;
import com.facebook.drn.trace.DRNTrace;

/**
 * The React Native container service: keeps the config the app hands it at start, gives DRN the
 * app's tracking and toggles and its foreground state, and initialises DRN through DriverDRNManager.
 */
public final class DRNService {
    private static final DRNService instance = new DRNService();
    private volatile DRNConfig config;

    public static DRNService getInstance() { return instance; }

    public void init(DRNConfig config) {
        this.config = config;
        ApiLogger.getInstance().info("DRNService", "init " + (config.getApplication() != null));
        DRNTrace.INSTANCE.setTraceInstance(new DRNTraceImpl());
        AppStateService.getInstance().registerForegroundStateChangeListener(state -> {
            if (state == 1) DRNState.INSTANCE.onActive();
            else DRNState.INSTANCE.onBackground();
        });
        DriverDRNManager.init(config);
    }

    public DRNConfig getConfig() { return config; }
}
