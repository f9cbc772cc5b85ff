package com.didi.onehybrid.api.delegate;

/** What the app tells the web engine about itself at run time; the default tells nothing. */
public interface AppRuntimeInfoDelegate {
}
