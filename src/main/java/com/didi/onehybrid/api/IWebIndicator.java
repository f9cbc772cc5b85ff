package com.didi.onehybrid.api;

/** The page-load progress indicator of a web container. */
public interface IWebIndicator {
    int getVisibility();

    void setVisibility(int visibility);

    void setProgress(int progress);

    void hide();
}
