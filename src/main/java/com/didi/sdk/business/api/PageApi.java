package com.didi.sdk.business.api;

/** Keeps the name of the page the user is on ("home", ...), as the pages report it. */
public final class PageApi {
    private static final PageApi instance = new PageApi();
    private volatile String currentPage;

    private PageApi() {
    }

    public static PageApi getInstance() { return instance; }

    public void notifyPage(String page) {
        currentPage = page;
        ApiLogger.getInstance().info("PageApi", "page: " + page);
    }

    public String getCurrentPage() { return currentPage; }
}
