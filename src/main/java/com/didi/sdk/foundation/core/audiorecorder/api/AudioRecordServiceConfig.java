package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** What the business gives the trip recorder: context, debug flag, top page and its managers. */
public interface AudioRecordServiceConfig {
    Context getAppContext();

    boolean isDebuggable();

    FragmentActivity getTopActivity();

    AudioRecordBizManagers getBizManagers();

    interface AudioRecordBizManagers {
        BizViewService getViewService();

        /** Uploads recordings; the business answers through the callback. */
        interface BizAudioUploader {
            interface UploadCallback {
                void onSuccess(UploadResponse response);

                void onFailure();
            }

            class UploadResponse {
                public int errno;
                public String errmsg;
            }
        }

        /** Views the recorder asks the business to show. */
        interface BizViewService {
            /** The microphone-permission tip card on the given page. */
            BizPermissionFloatCardView createPermissionFloatCardView(Context context);

            interface BizDialog {
                void dismiss();
            }

            interface BizPermissionFloatCardView {
                View getView();

                BizPermissionFloatCardView setContent(String content);

                BizPermissionFloatCardView setTitle(String title);
            }
        }
    }
}
