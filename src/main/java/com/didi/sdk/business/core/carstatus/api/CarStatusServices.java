package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the driver's online state and tells the registered listeners when it changes. */
public final class CarStatusServices {
    public static final CarStatusServices instance = new CarStatusServices();
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private volatile OnlineStateBusinessServiceProvider.OnlineState onlineState =
            OnlineStateBusinessServiceProvider.OnlineState.getOffline();
    private volatile boolean changing;
    private volatile OnlineStateBusinessServiceProvider provider;

    private CarStatusServices() {
    }

    public static CarStatusServices getInstance() { return instance; }

    public static CarStatusServices instance() { return instance; }

    /** The state's value: OnlineState.ONLINE or OFFLINE. */
    public int getOnlineState() { return onlineState.getValue(); }

    public boolean isOnline() { return onlineState.isOnline(); }

    /** False while a change is being applied. */
    public boolean canChangeOnlineState() { return !changing; }

    /** The online-state business that hears every change. */
    public void setProvider(OnlineStateBusinessServiceProvider provider) { this.provider = provider; }

    public void registerOnlineStateListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterOnlineStateListener(Object listener) { listeners.remove(listener); }

    public void changeOnlineState(OnlineStateBusinessServiceProvider.OnlineState state) { setOnlineState(state); }

    /** Applies the state: going offline tells StartOffListeners before and EndOffListeners after. */
    public void setOnlineState(OnlineStateBusinessServiceProvider.OnlineState state) {
        if (state == null || state.equals(onlineState)) return;
        changing = true;
        Bundle bundle = new Bundle();
        bundle.putInt("online_state", state.getValue());
        boolean off = !state.isOnline();
        if (off) {
            for (Object l : listeners) {
                if (l instanceof OnlineStateBusinessServiceProvider.StartOffListener) {
                    ((OnlineStateBusinessServiceProvider.StartOffListener) l).onStartOff(false, bundle);
                }
            }
        }
        onlineState = state;
        changing = false;
        OnlineStateBusinessServiceProvider current = provider;
        if (current != null) current.onOnlineStateChanged(state);
        if (off) {
            for (Object l : listeners) {
                if (l instanceof OnlineStateBusinessServiceProvider.EndOffListener) {
                    ((OnlineStateBusinessServiceProvider.EndOffListener) l).onEndOff(false, bundle);
                }
            }
        }
    }

    /** Back to the start: offline. */
    public void reset() { setOnlineState(OnlineStateBusinessServiceProvider.OnlineState.getOffline()); }

    /** Handles a status met while serving: a face-verification intercept runs the check and hands its result to the model's callback. */
    public void sendStatus(com.didi.sdk.business.core.carstatus.api.model.CarStatusModel model) {
        if (model == null || model.intercept.type != com.didi.sdk.business.core.carstatus.api.model.InterceptModel.TYPE_FACE_VERIFY) return;
        com.didi.sdk.business.api.FaceVerify.Params params = new com.didi.sdk.business.api.FaceVerify.Params.Builder()
                .setBizCode(model.intercept.faceBizCode).setSession(model.intercept.faceSession).build();
        com.didi.sdk.business.api.FaceVerifyApi.getInstance().verify(params, (com.didi.sdk.business.api.FaceVerify.ResultCallback) success -> {
            if (model.callback != null) model.callback.onResult(success);
        });
    }
}
