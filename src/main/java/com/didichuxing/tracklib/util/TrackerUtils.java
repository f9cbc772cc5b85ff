package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimestampedItem;

import java.util.Queue;

public final class TrackerUtils {
    private static final String PREFS = "driving_tracker";

    private TrackerUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return getPrefs(context).edit();
    }

    /** Drops the items older than the retention, oldest first. */
    public static <T extends TimestampedItem> void removeExpired(Queue<T> items, long retentionMillis) {
        long oldest = System.currentTimeMillis() - retentionMillis;
        while (!items.isEmpty() && items.peek().getTimeStamp() < oldest) items.poll();
    }
}
