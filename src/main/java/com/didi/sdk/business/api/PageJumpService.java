package com.didi.sdk.business.api;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The paths of the pages a card button opens: an intent URI for each page key the app knows. */
public final class PageJumpService {
    private static final PageJumpService instance = new PageJumpService();

    private PageJumpService() {
    }

    public static PageJumpService getInstance() { return instance; }

    /** The page's path ("permis_settings": this app's system settings, "loc_toggle_page": location settings); "" for an unknown page. */
    public String getPath(String page) {
        Intent intent;
        if ("permis_settings".equals(page)) {
            String pkg = ContextProviderService.getInstance().getAppContext().getPackageName();
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null));
        } else if ("loc_toggle_page".equals(page)) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else {
            return "";
        }
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
