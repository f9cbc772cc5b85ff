// Stand-in for the remote-config (toggle) SDK. No config server here: toggles come from a local
// JSON file named by the system property "driver.toggles" ({"name": {"allow": true, "params": {..}}}),
// read at init and at every refresh. A toggle missing from it is off, with no params.
package com.didichuxing.apollo.sdk;

import android.util.Log;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnStateChangeListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public final class ApolloSdk {
    public static final String SETTING = "driver.toggles";
    private static final String TAG = "ApolloSdk";
    private static volatile JSONObject toggles = new JSONObject();
    private static final List<OnStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<OnCacheLoadedListener> cacheListeners = new CopyOnWriteArrayList<>();

    private ApolloSdk() {
    }

    /** Reads the toggle setting again and tells the state listeners. */
    public static void reload() {
        JSONObject loaded = new JSONObject();
        String path = System.getProperty(SETTING);
        if (path != null && new File(path).isFile()) {
            try {
                loaded = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.w(TAG, "toggle setting unreadable: " + path, e);
            }
        }
        toggles = loaded;
        for (OnCacheLoadedListener l : cacheListeners) l.onCacheAlreadyLoaded();
        for (OnStateChangeListener l : stateListeners) l.onStateChanged();
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The named toggle; defaultStatus is not used: a toggle the setting lacks is off. */
    public static Toggle getToggle(String name, boolean defaultStatus) {
        JSONObject t = name == null ? null : toggles.optJSONObject(name);
        if (t == null) return new Toggle(name, false, new Experiment(null, null));
        return new Toggle(name, t.optBoolean("allow", false), new Experiment(t.optJSONObject("params"), t.optString("group", "")));
    }

    public static void addStateListener(OnStateChangeListener listener) { stateListeners.add(listener); }

    public static void addCacheListener(OnCacheLoadedListener listener) { cacheListeners.add(listener); }
}
