/*
 * Implements the permission service contract, which the SPI annotation registers for
 * IPermissionService. It holds a caller-supplied delegate and keeps a set of callbacks for each
 * request code. The notify methods send grant and deny events to those callbacks. Permission
 * checks, requests and the settings screen are passed straight to the static methods of
 * PermissionHelper. The remaining getters return the instance from each model class's
 * getInstance().
 */
package com.didi.sdk.foundation.permission;

import android.content.Context;

import com.didi.sdk.business.api.IPermissionService;
import com.didi.sdk.business.api.PermissionDelegate;
import com.didi.sdk.foundation.permission.model.CalendarPermission;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.PermissionPage;
import com.didi.sdk.foundation.permission.model.SdCardPermission;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = IPermissionService.class)
public class PermissionService implements IPermissionService {

    /**
     * Stored and returned as given, with no null check; it stays null until setDelegate is called.
     */
    private PermissionDelegate delegate;
    /**
     * Maps each request code to the callbacks registered for it. A set is created on the first add
     * for that code and is never taken out of the map, even after removeCallback empties it.
     */
    private Map<Integer, Set<PermissionCallback>> callbacksByCode = new ConcurrentHashMap<>();

    @Override
    public void setDelegate(PermissionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public PermissionDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void addCallback(int requestCode, PermissionCallback callback) {
        Set<PermissionCallback> callbacks = callbacksByCode.get(requestCode);
        if (callbacks == null) {
            // The set is backed by a ConcurrentHashMap, so the notify loops can iterate while
            // callbacks are added or removed without a ConcurrentModificationException. Adding an
            // equal callback twice keeps one entry.
            callbacks = Collections.newSetFromMap(new ConcurrentHashMap<PermissionCallback, Boolean>());
            callbacksByCode.put(requestCode, callbacks);
        }
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(int requestCode, PermissionCallback callback) {
        Set<PermissionCallback> callbacks = callbacksByCode.get(requestCode);
        if (callbacks == null) {
            // Removing under a code that was never registered does nothing.
            return;
        }
        callbacks.remove(callback);
    }

    @Override
    public void notifyGranted(int requestCode, Permission permission) {
        Set<PermissionCallback> callbacks = callbacksByCode.get(requestCode);
        // A code with no set, or with an emptied set, is ignored silently.
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        // Each registered callback is called once, on the caller's thread; the order among
        // callbacks is not defined.
        for (PermissionCallback callback : callbacks) {
            callback.onGranted(permission);
        }
    }

    @Override
    public void notifyDenied(int requestCode, Permission permission) {
        Set<PermissionCallback> callbacks = callbacksByCode.get(requestCode);
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        for (PermissionCallback callback : callbacks) {
            callback.onDenied(permission);
        }
    }

    @Override
    public int checkPermission(Permission permission, PermissionCallback api) {
        return PermissionHelper.checkPermission(permission, api);
    }

    @Override
    public void requestPermission(Permission permission, boolean needTip, RequestListener api) {
        PermissionHelper.requestPermission(permission, needTip, api);
    }

    @Override
    public boolean hasPermission(Permission permission, boolean needUnLimited) {
        return PermissionHelper.hasPermission(permission, needUnLimited);
    }

    @Override
    public void openSettings(Context context, String message) {
        PermissionHelper.openSettings(context, message);
    }

    @Override
    public CalendarPermissionApi getPermissionInfo() {
        // Returns the calendar model instance under the declared CalendarPermissionApi type,
        // whatever the method name says.
        return CalendarPermission.getInstance();
    }

    @Override
    public CameraPermissionApi getPermissionSettings() {
        return CameraPermission.getInstance();
    }

    @Override
    public LocationPermissionApi getPermissionRecord() {
        return LocationPermission.getInstance();
    }

    @Override
    public PermissionPageApi getPermissionPage() {
        return PermissionPage.getInstance();
    }

    @Override
    public SdCardPermissionApi getPermissionSettingsAlt() {
        return SdCardPermission.getInstance();
    }
}
