package com.didi.sdk.business.api;

/** The driver-config service's contract. */
public interface ConfigServiceProvider {

    /** Fetches the config again; the callback, if any, gets the config in force afterwards. */
    void refresh(Config.Callback callback);

    Config getConfig();

    /** The driver config: the "data" object of the server's answer, empty until one arrives. */
    interface Config {
        String getString(String key, String def);

        int getInt(String key, int def);

        interface Callback {
            void onConfigLoaded(Config config);
        }
    }
}
