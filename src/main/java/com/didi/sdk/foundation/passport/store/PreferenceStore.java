package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base for named SharedPreferences stores opened in private mode. Subclasses provide the file name
 * through getSpName.
 */
public abstract class PreferenceStore {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected abstract String getSpName();

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        // getSpName runs from this constructor, before subclass fields are set, so overrides must
        // return a constant and not read instance state.
        String name = getSpName();
        // An empty or null name falls back to the subclass's simple class name.
        prefs = context.getSharedPreferences(StringUtils.isEmpty(name) ? getClass().getSimpleName() : name,
                Context.MODE_PRIVATE);
        // One Editor is kept and reused for every write this store makes.
        editor = prefs.edit();
    }

    /**
     * whether the key exist
     *
     * @param key the key to judge
     * @return true if exist, false otherwise
     */
    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /**
     * get string value from sp
     *
     * @param key          the key of the value
     * @param defaultvalue the default return value
     * @return the value
     */
    public String getString(String key, String defaultvalue) {
        return prefs.getString(key, defaultvalue);
    }

    /**
     * get int value from sp
     *
     * @param key          the key of the value
     * @param defaultvalue the default return value
     * @return the value
     */
    public int getInt(String key, int defaultvalue) {
        return prefs.getInt(key, defaultvalue);
    }

    /**
     * get float value from sp
     *
     * @param key          the key of the value
     * @param defaultvalue the default return value
     * @return the value
     */
    public float getFloat(String key, float defaultvalue) {
        return prefs.getFloat(key, defaultvalue);
    }

    /**
     * get boolean value from sp
     *
     * @param key          the key of the value
     * @param defaultvalue the default return value
     * @return the value
     */
    public boolean getBoolean(String key, boolean defaultvalue) {
        return prefs.getBoolean(key, defaultvalue);
    }

    /**
     * get long value from sp
     *
     * @param key          the key of the value
     * @param defaultvalue the default return value
     * @return the value
     */
    public long getLong(String key, long defaultvalue) {
        return prefs.getLong(key, defaultvalue);
    }


    /**
     * clear all saved values
     */
    public void clear() {
        // apply() writes to disk in the background and returns at once; the in-memory values are
        // cleared right away.
        editor.clear().apply();
    }

}
