package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;
import com.didi.sdk.business.api.DialogServiceProvider;

/** The driver's online state and the listeners of going on and off line. */
public interface OnlineStateBusinessServiceProvider {

    /** Hears each online-state change that CarStatusServices applies. */
    void onOnlineStateChanged(OnlineState state);

    /** Makes the app's provider: it logs the changes. */
    final class Factory {
        private Factory() {
        }

        public static OnlineStateBusinessServiceProvider provide() {
            return state -> com.didi.sdk.business.api.ApiLogger.getInstance()
                    .info("OnlineState", "online state -> " + state.getValue());
        }
    }

    interface StartOffListener {
        void onStartOff(boolean forcible, Bundle bundle);
    }

    interface EndOffListener {
        void onEndOff(boolean forcible, Bundle bundle);
    }

    /** 1 online, 0 offline. */
    final class OnlineState {
        public static final int OFFLINE = 0;
        public static final int ONLINE = 1;
        private final int value;

        private OnlineState(int value) { this.value = value; }

        public static OnlineState create(int value) { return new OnlineState(value == ONLINE ? ONLINE : OFFLINE); }

        public static OnlineState fromValue(int value) { return create(value); }

        public static OnlineState getOnline() { return create(ONLINE); }

        public static OnlineState getOffline() { return create(OFFLINE); }

        /** The state a dialog button's extra params ask for. */
        public static OnlineState fromParams(DialogServiceProvider.DialogInfo.DialogButtonInfo.ExtraParams params) {
            return create(params == null ? OFFLINE : params.onlineState);
        }

        public int getValue() { return value; }

        public boolean isOnline() { return value == ONLINE; }

        @Override
        public boolean equals(Object o) { return o instanceof OnlineState && ((OnlineState) o).value == value; }

        @Override
        public int hashCode() { return value; }
    }
}
