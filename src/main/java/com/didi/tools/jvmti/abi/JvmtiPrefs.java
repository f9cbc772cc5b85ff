/*
 * Wraps one private SharedPreferences file, "jvmti_sp_config", as a process-wide singleton, read
 * and written under the key constants declared here. Every put, remove or clear goes through one
 * shared Editor and is committed at once, while reads go straight to the preferences object.
 */
package com.didi.tools.jvmti.abi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public class JvmtiPrefs {
    public static final String PREFS_NAME = "jvmti_sp_config";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;

    public static final String KEY_ENABLE_JVMTI = "enable_jvmti";
    public static final String KEY_ENABLE_FUNCTIONS = "enable_functions";
    public static final String KEY_COVERAGE_INTERVAL = "coverage_interval";


    public static final String KEY_DISABLE_PHONE_MODEL = "disable_phone_model";
    public static final String KEY_BUILD_VERSION = "build_version";


    private JvmtiPrefs(Context context){
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    private  static volatile JvmtiPrefs instance;

    /**
     * Double-checked locking on the volatile field creates the instance once; the Context passed
     * on the first call is the one kept, and contexts passed later are ignored.
     */
    public static JvmtiPrefs getInstance(Context context) {
        if(instance == null){
            synchronized (JvmtiPrefs.class) {
                if(instance == null){
                    instance = new JvmtiPrefs(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // A null or empty value removes the key instead of storing "", so getString then returns
        // the caller's default.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        editor.clear();
        commit();
    }

    /**
     * Editor.commit writes to disk synchronously and its boolean result is not used, so each put
     * blocks the calling thread until the write finishes.
     */
    private void commit() {
        editor.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int value) {
        return prefs.getInt(key, value);
    }
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long value) {
        return prefs.getLong(key, value);
    }

    public Set<String> getStringSet(String key, Set<String> value) {
        return prefs.getStringSet(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        commit();
    }
}
