package com.didi.map.setting.sdk.business.pages;

import android.content.Context;

/** The settings pages of one setting type and the listener told when their settings change. */
public class MapSettingPages {
    private final int settingType;
    private final boolean showAll;
    private PageListener pageListener;

    public MapSettingPages(Context context, int settingType, boolean showAll) {
        this.settingType = settingType;
        this.showAll = showAll;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void notifyChanged() {
        if (pageListener != null) pageListener.onSettingsChanged(settingType);
    }

    /** The settings of one page. */
    public static class PageSettings {
    }

    public interface PageListener {
        void onSettingsChanged(int settingType);
    }
}
