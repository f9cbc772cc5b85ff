/*
 * Launches a payment through UniversalPayAPI from the current foreground activity. The parameters
 * come from app config, the current token and an optional info provider. The result is passed on
 * to the caller's callback, and a successful payment also reports the order as paid to
 * OrderService. Each failure reports onFailure when a callback is given: an invalid activity, an
 * exception during setup or launch, or a failed payment. A static listener set, shared by all
 * instances, is kept by addListener and removeListener.
 */
package com.didi.sdk.foundation.pay;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.OrderService;
import com.didi.sdk.business.api.AppConfigHolder;
import com.didi.sdk.business.api.TokenService;
import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.api.IPayService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.tools.utils.ImmersiveActivityChecker;
import com.kf.universal.open.UniversalPayAPI;
import com.kf.universal.open.callback.UniversalPayCallback;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = IPayService.class)
public class PayService implements IPayService {
    private static final String logTag = "PayService -> ";
    /**
     * Optional. While it is null, buildParams leaves wxAppId, tcTerminal, host and theme at their
     * UniversalPayParams defaults.
     */
    private PayInfoProvider infoProvider;
    /**
     * Static and concurrent, so every PayService instance shares the same listeners and can change
     * them from any thread.
     */
    static final Set<PayListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<PayListener, Boolean>());

    @Override
    public void setInfoProvider(PayInfoProvider infoProvider) {
        this.infoProvider = infoProvider;
    }

    @Override
    public void startPay(final String outTradeId,
                         int payFrom, final String orderId, final PayCallback callback) {
        final FragmentActivity activity = ActivityHelper.getInstance().getCurrentActivity();
        // Stops before any parameters are built if the current activity fails the check, so the
        // pay screen is never started on it.
        if (ImmersiveActivityChecker.isInvalid(activity)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        try {
            UniversalPayAPI.startPayActivity(activity,
                    buildParams(outTradeId, payFrom), new UniversalPayCallback() {
                        @Override
                        public void onSuccess() {
                            // The order is marked paid before the caller's callback runs, so the
                            // callback sees the updated order state.
                            OrderService.getInstance().notifyPaid(orderId);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    });
        } catch (Exception e) {
            // This also catches exceptions from buildParams, such as a NumberFormatException from
            // a non-numeric access key id, so setup errors end up as onFailure as well.
            ApiLogger.getInstance().error(logTag, "Failed to performPay. ", e);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void addListener(PayListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PayListener listener) {
        listeners.remove(listener);
    }

    private UniversalPayParams buildParams(String outTradeId, int source) {
        UniversalPayParams params = new UniversalPayParams();
        params.outTradeId = outTradeId;
        params.source = source;
        // The configured id must be a decimal integer string. For example, "123" becomes 123,
        // while "abc" throws and ends in the catch in startPay.
        params.accessKeyId = Integer.parseInt(AppConfigHolder.getInstance()
                .getAccessKeyId());
        params.outToken = TokenService.getInstance().getToken();
        if (infoProvider != null) {
            params.wxAppId = infoProvider.getWxAppId();
            params.tcTerminal = infoProvider.getTcTerminal();
            params.host = RequestEnvService.getInstance().getHost(infoProvider.getHostKey());
            // Any theme value other than 1, for example 0 or 3, is sent to the pay SDK as 2.
            params.theme = toTheme(infoProvider.getTheme());
        }
        return params;
    }

    // Theme 1 is passed through as 1, every other value becomes 2.
    private int toTheme(int theme) {
        return theme == 1 ? 1 : 2;
    }

}
