package com.didi.sdk.business.api;

import android.app.Dialog;
import android.content.Context;
import androidx.fragment.app.DialogFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The dialog service contract: the server-driven dialog model and the callbacks of its buttons. */
public interface DialogServiceProvider {

    /** Shows the dialog described by info; returns the shown fragment, or null when none could show. */
    DialogFragment showDialog(Context context, DialogInfo info);

    /** Reports a button click: its type, scheme type and key (a timeout or back key reports 2, 0, null). */
    interface ButtonClickCallback {
        void onClick(int type, int schemeType, String key);
    }

    /** Makes the dialog fragment for one DialogInfo. */
    interface DialogFactory {
        DialogFragment create(DialogInfo info);
    }

    /** A loading dialog. */
    interface LoadingDialog {
        Dialog show();

        Dialog show(String msg);

        Dialog show(long timeout);

        boolean isShowing();

        void dismiss();

        Dialog getDialog();
    }

    /** A dialog as the server describes it. */
    class DialogInfo implements Serializable {
        public String title;
        public String content;
        public String icon;
        public String mainIcon;
        public String highColor;
        public String pageShowTts;
        public ArrayList<DialogButtonInfo> button;
        public boolean cancelable;
        /** How long the dialog shows before it closes itself, in ms (1000 or less: until closed). */
        public long showTime;
        public int showHeader;
        public int holderIcon;
        public int holderMainIcon;
        public int contentGravity;
        public int titleGravity;
        public int contentMaxLineCount;
        public int showGradient;
        /** 1: a centred notice; otherwise the bottom dialog. */
        public int windowStyle;
        public boolean showGradientHeader;
        public boolean hasContentUnderline;
        public Boolean isSortButton;
        public Boolean isMainIconCropToCircle;
        public TrackEvent pageShowEvent;
        public TrackEvent pageCloseEvent;
        public transient CloseClickCallBack closeClickCallBack;
        public transient ButtonClickCallback btnClickCallback;

        public interface CloseClickCallBack {
            void closeIconClick();
        }

        /** An analytics event sent when the dialog shows, closes or a button is tapped. */
        public static class TrackEvent implements Serializable {
            public String id;
            public HashMap<String, Object> params;

            public TrackEvent() {
            }

            public TrackEvent(String id, Map<String, Object> params) {
                this.id = id;
                this.params = params == null ? null : new HashMap<>(params);
            }

            public Map<String, Object> getParams() {
                return params == null ? new HashMap<>() : params;
            }
        }

        /** One button of the dialog and the action its scheme_type names. */
        public static class DialogButtonInfo implements Serializable {
            public String text;
            public boolean is_highlight;
            public int type;
            public int scheme_type;
            public String url;
            public String key;
            /** Seconds the button counts down before the dialog closes. */
            public int btnCountDown;
            public HashMap<String, Object> noticeParam;
            public TrackEvent clickEvent;
            public int need_notice;
            public ExtraInfo extraInfo;
            public ExtraParams extraParams = new ExtraParams();
            public String callbackUrl;
            public HashMap<String, Object> callbackParam;

            public boolean needNotice() { return need_notice == 1; }

            public boolean shouldNotify() { return needNotice(); }

            public static class ExtraInfo implements Serializable {
                public Integer modeSettingSource;
                public int faceBizCode;
                public String faceSessionId;
                public String greatId;
            }

            public static class ExtraParams implements Serializable {
                public int eventType;
                public int onlineState;
            }

            public static class Builder {
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder text(String text) { info.text = text; return this; }

                public Builder setNeedNotice(boolean needNotice) { info.need_notice = needNotice ? 1 : 0; return this; }

                public Builder primary(boolean primary) { info.is_highlight = primary; return this; }

                public Builder type(int type) { info.type = type; return this; }

                public Builder schemeType(int schemeType) { info.scheme_type = schemeType; return this; }

                public DialogButtonInfo build() { return info; }
            }
        }
    }
}
