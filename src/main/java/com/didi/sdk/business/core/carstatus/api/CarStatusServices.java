package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;
import com.didi.sdk.business.api.FaceVerify;
import com.didi.sdk.business.api.FaceVerifyApi;
import com.didi.sdk.business.core.carstatus.api.model.CarStatusModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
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

    public void changeOnlineState(OnlineStateBusinessServiceProvider.OnlineState state) { setOnlineState(state); }

    /** Applies the state, then tells StartOffListeners when it is online (out to work) and EndOffListeners when it is offline. */
    public void setOnlineState(OnlineStateBusinessServiceProvider.OnlineState state) {
        if (state == null || state.equals(onlineState)) return;
        changing = true;
        Bundle bundle = new Bundle();
        bundle.putInt("online_state", state.getValue());
        boolean off = !state.isOnline();
        onlineState = state;
        changing = false;
        OnlineStateBusinessServiceProvider current = provider;
        if (current != null) current.onOnlineStateChanged(state);
        for (Object l : listeners) {
            if (!off && l instanceof OnlineStateBusinessServiceProvider.StartOffListener) {
                ((OnlineStateBusinessServiceProvider.StartOffListener) l).onStartOff(false, bundle);
            } else if (off && l instanceof OnlineStateBusinessServiceProvider.EndOffListener) {
                ((OnlineStateBusinessServiceProvider.EndOffListener) l).onEndOff(false, bundle);
            }
        }
    }

    /** Back to the start: offline. */
    public void reset() { setOnlineState(OnlineStateBusinessServiceProvider.OnlineState.getOffline()); }

    /** Handles a status met while serving: a face-verification intercept runs the check and hands its result to the model's callback. */
    public void sendStatus(CarStatusModel model) {
        if (model == null || model.intercept.type != InterceptModel.TYPE_FACE_VERIFY) return;
        FaceVerify.Params params = new FaceVerify.Params.Builder()
                .setBizCode(model.intercept.faceBizCode).setSession(model.intercept.faceSession).build();
        FaceVerifyApi.getInstance().verify(params, (FaceVerify.ResultCallback) success -> {
            if (model.callback != null) model.callback.onResult(success);
        });
    }
}
