package com.sdk.poibase;

/** Told the text the user searches for on the address page. */
public interface SearchTextCallback {
    void onSearchText(String text);
}
