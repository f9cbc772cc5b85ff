// Stand-in for the IM SDK's chat service: no chat page here; opening a chat for an order writes the order's id to the log.
package com.didi.sdk.business.api;

import android.content.Context;
import android.util.Log;

import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo;

public final class ChatServiceProvider {
    private static final ChatServiceProvider instance = new ChatServiceProvider();

    private ChatServiceProvider() {
    }

    public static ChatServiceProvider get() { return instance; }

    public void openChat(Context context, TripEndOrderInfo order) {
        Log.i("ChatServiceProvider", "chat for order " + order.getOid());
    }
}
