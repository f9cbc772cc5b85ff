// Stand-in for the IM (chat) SDK's entry: a chat service that talks to no server. It is ready once
// init() runs, names an order's chat session after the order, and records the sessions opened.
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMServiceHolder {
    private static final Provider provider = new Provider();

    private IMServiceHolder() {
    }

    public static Provider getProvider() { return provider; }

    public static final class Provider implements IMServiceProvider {
        private volatile boolean initialized;
        private final List<String> opened = new CopyOnWriteArrayList<>();

        public void init(Context context) { initialized = true; }

        @Override public boolean isInitialized() { return initialized; }

        @Override public String getSessionId(InvokeImParamsI params) {
            return params == null || params.getOrderId() == null ? null : "order_" + params.getOrderId();
        }

        @Override public void refreshSession(InvokeImParamsI params) { }

        @Override public void openChat(Context context, String sessionId) { opened.add(sessionId); }

        public List<String> getOpenedChats() { return opened; }
    }
}
