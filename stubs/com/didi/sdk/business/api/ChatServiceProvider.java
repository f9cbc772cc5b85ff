// Stand-in for the IM SDK's chat service: opening a chat for an order records the order's id in the list of opened chats.
package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServiceProvider {
    private static final ChatServiceProvider instance = new ChatServiceProvider();
    private final List<String> openedChats = new CopyOnWriteArrayList<>();

    private ChatServiceProvider() {
    }

    public static ChatServiceProvider get() { return instance; }

    public void openChat(Context context, TripEndOrderInfo order) {
        openedChats.add(order.getOid());
    }

    public List<String> getOpenedChats() { return openedChats; }
}
