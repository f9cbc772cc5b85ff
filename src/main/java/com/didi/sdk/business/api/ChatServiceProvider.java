package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo;

/** The app's chat facade: opens the IM chat with an order's passenger through the IM SDK. */
public final class ChatServiceProvider {
    private static final ChatServiceProvider instance = new ChatServiceProvider();

    private ChatServiceProvider() {
    }

    public static ChatServiceProvider get() { return instance; }

    public void openChat(Context context, TripEndOrderInfo order) {
        IMServiceProvider im = IMServiceHolder.getProvider();
        im.openChat(context, im.getSessionId(order::getOid));
    }
}
