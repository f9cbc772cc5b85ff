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

    default Context getContext() { return getAppContext(); }

    default FragmentActivity getActivity() { return getTopActivity(); }

    interface AudioRecordBizManagers {
        BizViewService getViewService();

        default BizPassportManager getPassportManager() { return null; }

        default BizOnlineStateManager getOnlineStateManager() { return null; }

        default BizOrderServingManager getOrderServingManager() { return null; }

        default TtsService getTtsService() { return null; }

        default BizEventTracker getEventTracker() { return null; }

        default BizLogger getLogger() { return null; }

        default BizAudioUploader getUploader() { return null; }

        interface BizPassportManager {
            String getUserBusinessId();

            String getUserId();

            String getUserPhone();

            String getUserToken();

            default void addLoginStateChangedListener(LoginStateChangedListener listener) {}

            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean login);
            }
        }

        interface BizOnlineStateManager {
            boolean isOnline();

            default void addOnlineStateChangedListener(OnlineStateChangedListener listener) {}

            interface OnlineStateChangedListener {
                void onOnlineStateChanged(boolean online);
            }
        }

        interface BizOrderServingManager {
            boolean isOrderServing();

            BizOrder getServingOrder();

            default void addOrderOrStateChangedListener(OrderOrStateChangedListener listener) {}

            void addTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            interface BizOrder {
                String getOrderId();

                String getBusinessId();

                boolean isRecordAllowed();

                long getTargetRecordDuration();

                boolean isCarpool();

                boolean isOrderFinished();

                boolean isTripFinished();
            }

            interface OrderOrStateChangedListener {
                void onOrderOrStateChanged(BizOrder order);
            }

            /** Told when a trip starts (serving) or ends; order is the trip's. */
            interface TravelServingStateChangedListener {
                void onTravelServingStateChanged(boolean serving, BizOrder order);
            }
        }

        interface TtsService {
            void addTtsListener(TtsListener listener);

            void removeTtsListener(TtsListener listener);

            interface TtsListener {
                void onTtsStart(int taskId, byte[] ttsData, int len);

                void onTtsStop(int taskId);
            }
        }

        interface BizEventTracker {
            void trackEvent(String name, java.util.Map<String, Object> params);
        }

        interface BizLogger {
            void log(String message);
        }

        /** Uploads recordings; the business answers through the callback. */
        interface BizAudioUploader {
            /** Sends one recording file of the order to the server. */
            void upload(java.io.File file, String orderId, UploadCallback callback);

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
