package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IConsoleMessage {
    MessageLevel getMessageLevel();
    String getMessage();
    String getSourceId();
    int getLineNumber();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();

    /** The platform's console levels, under the same names. */
    enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }
}
