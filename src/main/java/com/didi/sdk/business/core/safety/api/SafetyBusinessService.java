package com.didi.sdk.business.core.safety.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import java.util.List;

/** Safety features: shares the current trips through the system share sheet. */
public final class SafetyBusinessService {
    private static final SafetyBusinessService instance = new SafetyBusinessService();

    private SafetyBusinessService() {
    }

    public static SafetyBusinessService getInstance() { return instance; }

    public boolean shareTrips(Activity activity, List<String> tripIds) {
        if (activity == null || tripIds == null || tripIds.isEmpty()) return false;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.join(",", tripIds));
        try {
            activity.startActivity(Intent.createChooser(send, null));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
