/*
 * Singleton over the "imconfig" preferences file that also serves the driver phone and driver id.
 * Those values are cached in static volatile fields shared by all callers. getDriverId turns the
 * text from getDriverIdString into a long and caches any nonzero result. A parse failure is logged
 * and yields 0. The login user id is always read fresh from LoginFacade.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginFacade;

public final class ImConfigStore extends PreferenceStore {
    public static final String KEY_MIN_SYS = "min_sys";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    /**
     * 0 means not yet loaded; being static, the value is shared process-wide and survives any
     * instance.
     */
    private static volatile long cachedDriverId;
    private static volatile String cachedNewDriverId;
    private static volatile String cachedDriverName;
    private static volatile String cachedDriverPhone;
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_CANCEL_MAP = "cancel_map";
    private static ImConfigStore instance;


    private ImConfigStore(Context context) {
        super(context);
    }

    /**
     * Same pattern as DriverInfoStore: the first caller's context builds the instance and the
     * whole body runs under the class lock.
     */
    public static ImConfigStore getInstance(Context context) {
        synchronized (ImConfigStore.class) {
            if (instance == null) {
                synchronized (ImConfigStore.class) {
                    if (instance == null) {
                        instance = new ImConfigStore(context);
                    }
                }
            }

            return instance;
        }
    }

    public String getDriverPhone() {
        // Checked once without the lock and again inside it. A missing "driver_phone" stays null,
        // so each later call takes the lock and rereads.
        if (StringUtils.isEmpty(cachedDriverPhone)) {
            synchronized (ImConfigStore.class) {
                if (StringUtils.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }


    public String getLoginUserId() {
        // Not cached here; every call goes to the login store.
        return LoginFacade.getStore().getUserId();
    }

    public long getDriverId() {

        try {
            // E.g. a stored "12345" parses to 12345 and is cached. A stored "abc" or "" throws, is
            // caught below and leaves 0.
            if (cachedDriverId == 0) {
                cachedDriverId = Long.parseLong(getDriverIdString());
            }

        } catch (Exception e) {
            // The catch calls getDriverIdString again, which rereads the preference just to build
            // the log text.
            ApiLogger.getInstance().log("uid parse long has exception, current uid is: " + getDriverIdString() + "NumberFormatException, rturn 0");
        }

        // While the id is 0, every call logs this and retries the read and parse.
        if (cachedDriverId == 0) {
            ApiLogger.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedDriverId);
        }

        return cachedDriverId;
    }

    public String getDriverIdString() {


        // When the cache is nonzero its decimal text is returned without touching the preferences.
        // Otherwise "new_driver_id" is read with "0" as its default.
        String driverId = String.valueOf(cachedDriverId);
        synchronized (ImConfigStore.class) {

            if (cachedDriverId == 0) {
                driverId = getString("new_driver_id", "0");

                // Only a stored empty string triggers this log, since a missing key gives "0".
                if (TextUtils.isEmpty(driverId)) {
                    ApiLogger.getInstance().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }
            return driverId;
        }

    }

    @Override
    protected String getSpName() {
        // Preference file name handed to PreferenceStore's constructor.
        return "imconfig";
    }


}
