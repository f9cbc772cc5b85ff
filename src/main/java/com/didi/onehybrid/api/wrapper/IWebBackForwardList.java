package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IWebBackForwardList {
    int getCurrentIndex();
    int getSize();
    IWebHistoryItem getCurrentItem();
    IWebHistoryItem getItemAtIndex(int index);
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
