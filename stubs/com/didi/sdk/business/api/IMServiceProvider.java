// Stand-in for the IM (chat) SDK's service interface: what the passenger card asks of the chat with a passenger.
package com.didi.sdk.business.api;

import android.content.Context;

public interface IMServiceProvider {

    /** What the IM reads of an order. */
    interface IMOrderInfo {
        int getProductId();

        int getBusinessId();
    }

    /** The order a chat is opened for. */
    interface InvokeImParamsI {
        String getOrderId();
    }

    /** How the contact button shows: state 3 hides it. */
    final class ContactBtnControlInfo {
        public static final int STATE_HIDDEN = 3;
        public int state;

        public ContactBtnControlInfo(int state) { this.state = state; }
    }

    boolean isInitialized();

    String getSessionId(InvokeImParamsI params);

    void refreshSession(InvokeImParamsI params);

    void openChat(Context context, String sessionId);
}
