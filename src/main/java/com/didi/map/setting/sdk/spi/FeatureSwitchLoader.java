/*
 * Keeps one lazily created, process-wide loader that finds a FeatureSwitch through the service
 * lookup and forwards isEnabled to it. The constructor runs the lookup once, and isEnabled repeats
 * it while nothing has been found. With no registered implementation, callers get false.
 */
package com.didi.map.setting.sdk.spi;

import java.util.Iterator;

public class FeatureSwitchLoader {
    private static volatile FeatureSwitchLoader instance;
    private FeatureSwitch switchImpl;
    private static final String SPI_NAME = "XApolloSPI";

    public static FeatureSwitchLoader getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the locked second check stops two threads from each building one.
        if (instance == null) {
            synchronized (FeatureSwitchLoader.class) {
                if (instance == null) {
                    instance = new FeatureSwitchLoader();
                }
            }
        }
        return instance;
    }

    private FeatureSwitchLoader() {
        loadImpl();
    }

    private void loadImpl() {
        // the last registered implementation wins
        Iterator iterator = com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx_2.fourzmyuyx(FeatureSwitch.class).iterator();
        while (iterator.hasNext()) {
            switchImpl = (FeatureSwitch) iterator.next();
        }
    }

    public boolean isEnabled() {
        // Retries the lookup on each call until an implementation appears, so one registered after
        // construction is still picked up.
        if (switchImpl == null) {
            loadImpl();
        }
        if (switchImpl != null) {
            return switchImpl.isEnabled();
        }
        return false;
    }

}
