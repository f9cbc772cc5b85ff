// Stand-in for the push SDK's long-lived connection to the push server. There is no push server
// here: start() "connects" at once, stop() disconnects, and a test or a try injects messages with
// inject()/injectText(); while connected the channel hands each one to the registered receivers.
package com.didichuxing.push;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushChannel {
    public static final int STATE_DISCONNECTED = -1;
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_CONNECTED = 1;

    private static final String TAG = "PushChannel";
    private static final PushChannel instance = new PushChannel();

    /** Takes the messages the channel receives. */
    public interface Receiver {
        /** A protobuf message: its message type, the type of its payload and the payload's bytes. */
        void onMessage(int msgType, int payloadType, byte[] payload);

        /** A JSON text message of the given type. */
        void onTextMessage(int type, String text);
    }

    /** Told each change of the connection state. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private volatile int state = STATE_DISCONNECTED;
    private volatile String host;

    private PushChannel() {
    }

    public static PushChannel getInstance() { return instance; }

    public void addReceiver(Receiver receiver) { if (!receivers.contains(receiver)) receivers.add(receiver); }

    public void addStateListener(StateListener listener) { if (!stateListeners.contains(listener)) stateListeners.add(listener); }

    public void removeStateListener(StateListener listener) { stateListeners.remove(listener); }

    public int getState() { return state; }

    public String getHost() { return host; }

    /** Connects to host: connecting, then connected. */
    public void start(String host) {
        this.host = host;
        setState(STATE_CONNECTING);
        setState(STATE_CONNECTED);
    }

    /** Drops the connection. */
    public void stop() {
        setState(STATE_DISCONNECTED);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        Log.i(TAG, "state " + newState + " host " + host);
        for (StateListener l : stateListeners) l.onStateChanged(newState);
    }

    /** A protobuf message arrives; false when the channel is not connected and it is lost. */
    public boolean inject(int msgType, int payloadType, byte[] payload) {
        if (state != STATE_CONNECTED) {
            Log.w(TAG, "not connected, message lost: " + msgType + "/" + payloadType);
            return false;
        }
        for (Receiver r : receivers) r.onMessage(msgType, payloadType, payload);
        return true;
    }

    /** A JSON text message arrives; false when the channel is not connected and it is lost. */
    public boolean injectText(int type, String text) {
        if (state != STATE_CONNECTED) {
            Log.w(TAG, "not connected, message lost: " + type);
            return false;
        }
        for (Receiver r : receivers) r.onTextMessage(type, text);
        return true;
    }
}
