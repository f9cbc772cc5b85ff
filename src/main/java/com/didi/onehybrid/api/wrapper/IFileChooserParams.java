package com.didi.onehybrid.api.wrapper;

import android.content.Intent;
import android.net.Uri;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IFileChooserParams {
    Uri[] parseResult(int resultCode, Intent data);
    int getMode();
    String[] getAcceptTypes();
    boolean isCaptureEnabled();
    CharSequence getTitle();
    String getFilenameHint();
    Intent createIntent();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
