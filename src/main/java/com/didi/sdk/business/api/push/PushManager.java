package com.didi.sdk.business.api.push;

import android.content.Intent;
import android.os.Build;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.foundation.push.didi.PushConnService;
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.push.PushChannel;
import com.squareup.wire.Wire;

import org.json.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's side of the push channel: holds the push config, the registered listeners (those listed
 * in META-INF/services and those registered at run time), starts the push connection service, and
 * hands each message the channel receives, on the worker thread, to the listeners of its type.
 * A message no listener takes, or whose body does not parse, is dropped.
 */
public final class PushManager implements PushChannel.Receiver {
    private static final String TAG = "PushManager";
    private static final PushManager instance = new PushManager();

    private final Wire wire = new Wire();
    private final List<DiPushListener> diListeners = new CopyOnWriteArrayList<>();
    private final List<HhAbsNormalDiPushListener> hhListeners = new CopyOnWriteArrayList<>();
    private final Set<CommonDiPushListener> commonListeners = new CopyOnWriteArraySet<>();
    private volatile PushConfig config;

    private PushManager() {
    }

    public static PushManager getInstance() { return instance; }

    public PushConfig getConfig() { return config; }

    /** Loads the listeners anew, takes the channel's messages and starts the push connection service. */
    public synchronized void init(PushConfig config) {
        this.config = config;
        diListeners.clear();
        hhListeners.clear();
        commonListeners.clear();
        for (DiPushListener l : ServiceLoader.load(DiPushListener.class)) diListeners.add(l);
        diListeners.add(new DmcDiPushListenerInner());
        hhListeners.add(new HhDmcDiPushListenerInner());
        for (CommonDiPushListener l : ServiceLoader.load(CommonDiPushListener.class)) commonListeners.add(l);
        PushChannel.getInstance().addReceiver(this);
        // a foreground service: it shows the connection state as its notification
        Intent service = new Intent(config.getApp(), PushConnService.class);
        if (Build.VERSION.SDK_INT >= 26) config.getApp().startForegroundService(service);
        else config.getApp().startService(service);
    }

    public void register(CommonDiPushListener listener) { commonListeners.add(listener); }

    public void unregister(CommonDiPushListener listener) { commonListeners.remove(listener); }

    @Override
    public void onMessage(int msgType, int payloadType, byte[] payload) {
        ThreadUtils.execute(() -> {
            boolean taken = false;
            for (DiPushListener l : diListeners) {
                try {
                    taken |= l.onPush(wire, msgType, payloadType, payload);
                } catch (Exception e) {
                    ApiLogger.getInstance().error(TAG, "listener failed: " + l.getClass().getName(), e);
                }
            }
            if (!taken) ApiLogger.getInstance().info(TAG, "no listener, dropped: " + msgType + "/" + payloadType);
        });
    }

    @Override
    public void onTextMessage(int type, String text) {
        ThreadUtils.execute(() -> {
            boolean taken = false;
            for (CommonDiPushListener l : commonListeners) {
                if (l.getTargetMsgType() != type) continue;
                taken = true;
                try {
                    l.onReceived(text);
                } catch (Exception e) {
                    ApiLogger.getInstance().error(TAG, "listener failed: " + l.getClass().getName(), e);
                }
            }
            for (HhAbsNormalDiPushListener l : hhListeners) {
                if (l.getHhPushDataType() != type) continue;
                taken = true;
                try {
                    l.onReceive(new JSONObject(text));
                } catch (Exception e) {
                    ApiLogger.getInstance().error(TAG, "dropped unreadable message of type " + type, e);
                }
            }
            if (!taken) ApiLogger.getInstance().info(TAG, "no listener, dropped: " + type);
        });
    }
}
