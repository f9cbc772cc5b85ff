/*
 * Keeps one lazily created, process-wide loader that finds a SpeechPageRouter through the service
 * lookup and forwards navigate calls to it. The constructor runs the lookup once, and navigate
 * repeats it while no router has been found. With no router registered, a navigate call does
 * nothing and reports nothing back.
 */
package com.didi.map.setting.sdk.spi;

import android.app.Activity;

import java.util.Iterator;

public class SpeechPageRouterLoader {
    private static volatile SpeechPageRouterLoader instance;
    private SpeechPageRouter routerImpl;
    private static final String SPI_NAME = "SpeechPageRouterSPI";

    public static SpeechPageRouterLoader getInstance() {
        // Double-checked locking: volatile makes the unlocked check safe, and the locked recheck
        // keeps construction to a single instance.
        if (instance == null) {
            synchronized (SpeechPageRouterLoader.class) {
                if (instance == null) {
                    instance = new SpeechPageRouterLoader();
                }
            }
        }
        return instance;
    }

    private SpeechPageRouterLoader() {
        loadImpl();
    }

    private void loadImpl() {
        // the last registered implementation wins
        Iterator iterator = com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx_2.fourzmyuyx(SpeechPageRouter.class).iterator();
        while (iterator.hasNext()) {
            routerImpl = (SpeechPageRouter) iterator.next();
        }
    }

    /**
     * The second and third arguments reach the router in the same order as they are received.
     */
    public void navigate(Activity activity, String params, String src) {
        if (routerImpl == null) {
            // Looks up again when earlier lookups found nothing, so a router registered later is
            // used on the next call.
            loadImpl();
        }
        if (routerImpl != null) {
            routerImpl.navigate(activity, params, src);
        }
    }

}
