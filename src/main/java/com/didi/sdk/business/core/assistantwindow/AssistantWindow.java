/*
 * Keeps the driver's assistant window mode (none, online, standalone page or order) and reports
 * each mode, along with the last flag, to one listener. The mode is worked out from the current
 * order, the top activity and the online state. After that it follows online start and end events
 * and the creation and destruction of assistant and order pages. OrderBoomManager sends in flag
 * updates through a callback. With a null listener nothing is registered, the controller stays
 * null and updateWindow does nothing.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.PageMatcher;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.assistantwindow.api.model.WindowConfig;
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusServices;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 司机端动态前景窗管理类
 */
public class AssistantWindow implements
        OnlineStateBusinessServiceProvider.StartOffListener,
        OnlineStateBusinessServiceProvider.EndOffListener {

    /**
     * Starts at NONE; setMode writes it with no check for a change, so the listener hears about
     * repeated modes too.
     */
    @Listener.Mode
    private int mode = Listener.Mode.NONE;
    /**
     * Stays -1 until the controller reports a flag; each mode callback sends the latest value.
     */
    private int lastFlag = -1;

    private final OrderBoomManager controller;
    private final Listener listener;

    public interface Listener {
        void onModeChanged(@Mode int mode, int flag);

        @Retention(RetentionPolicy.RUNTIME)
        @interface Mode {
            int NONE = 0; // 未在线
            int ONLINE = 1;
            int PAGE = 2; // 独立页
            int ORDER = 3;
        }
    }

    public AssistantWindow(Listener listener) {
        super();
        this.listener = listener;

        // The mode is refreshed before any registration, so the listener gets an initial callback
        // during construction, before the controller exists.
        if (listener != null) {
            refreshMode();
        }

        if (listener != null) {
            CarStatusServices.getInstance().registerOnlineStateListener(this);
            registerLifecycle();
            controller = new OrderBoomManager(new OrderBoomManager.Callback() {
                @Override
                public void setLastFlag(int flag) {
                    AssistantWindow.this.setLastFlag(flag);
                }
            });
        } else {
            controller = null;
        }
    }

    @Override
    public void onStartOff(boolean forcible, Bundle bundle) {
        // Going online sets ONLINE directly, even if an order or the assistant page is active.
        setMode(Listener.Mode.ONLINE);
    }

    @Override
    public void onEndOff(boolean forciable, Bundle bundle) {
        setMode(Listener.Mode.NONE);
    }

    // 当前前景窗模式（外部只允许读取，方便监听
    @Listener.Mode
    public int getMode() {
        return mode;
    }

    // 刷新成正确的 mode
    public void refreshMode() {
        // Priority runs ORDER, then PAGE, then ONLINE, then NONE; an online driver with a current
        // order gets ORDER.
        if (ServingManager.getInstance().getOrderHolder().getCurrentOrder() != null) {
            setMode(Listener.Mode.ORDER);
        } else if (PageMatcher.getInstance().isAssistantPage(ActivityHelper.getInstance().getTopActivity())) {
            setMode(Listener.Mode.PAGE);
        } else if (CarStatusServices.getInstance().isOnline()) {
            setMode(Listener.Mode.ONLINE);
        } else {
            setMode(Listener.Mode.NONE);
        }
    }

    /**
     * Window config goes only to the controller; the mode is unchanged.
     */
    public void updateWindow(WindowConfig config) {
        if (controller != null) {
            controller.refreshConfig(config);
        }
    }

    private void setMode(@Listener.Mode int mode) {
        this.mode = mode;
        if (listener != null) {
            listener.onModeChanged(mode, lastFlag);
        }
    }

    /**
     * Sends the new flag with the current mode, so the listener sees a flag change even when the
     * mode stays the same.
     */
    private void setLastFlag(int flag) {
        this.lastFlag = flag;
        if (listener != null) {
            listener.onModeChanged(mode, flag);
        }
    }

    private void registerLifecycle() {
        Application.ActivityLifecycleCallbacks lifecycle = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A newly created assistant page sets PAGE and an order service page sets ORDER;
                // other activities leave the mode as it is.
                if (PageMatcher.getInstance().isAssistantPage(activity)) {
                    setMode(Listener.Mode.PAGE);
                } else if (PageMatcher.getInstance().isOrderServicePage(activity)) {
                    setMode(Listener.Mode.ORDER);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The earlier mode is not stored, so closing either page works the mode out again
                // from the current state.
                if (PageMatcher.getInstance().isAssistantPage(activity)
                        || PageMatcher.getInstance().isOrderServicePage(activity)) {
                    refreshMode();
                }
            }
        };

        ActivityHelper.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }
}
