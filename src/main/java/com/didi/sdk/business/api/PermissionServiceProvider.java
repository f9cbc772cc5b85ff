package com.didi.sdk.business.api;

/**
 * The runtime-permission service's types: a permission as a scene asks for it, the callbacks, and
 * the permission models' scene getters. PermissionManager carries the requests out.
 */
public interface PermissionServiceProvider {

    /** One request of Android permissions for one scene. */
    interface Permission {
        String[] getString();

        String getDesc();

        /** The model class that handles this permission. */
        Class<?> getCheckerClz();

        /** Whether the state is checked again when the page starts (back from the settings). */
        boolean checkOnPageStarted();

        int getRequestCode();

        int getScene();

        boolean isCompulsive();
    }

    /**
     * The result of a request. The models call it under several names; each of them ends in
     * onGranted or onDenied.
     */
    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);

        default void onPermissionGranted(Permission permission) { onGranted(permission); }

        default void onPermissionDenied(Permission permission) { onDenied(permission); }

        /** The permission was opened (granted). */
        default void onPermissionOpened(Permission permission) { onGranted(permission); }

        /** The user declined to open the permission. */
        default void onPermissionCanceled(Permission permission) { onDenied(permission); }

        /** The explanation of the request is being shown. */
        default void onShowDesc(Permission permission) { }
    }

    interface CheckCallback {
        void onResult(Permission permission);
    }

    interface CalendarPermission {
        Permission getDefault();
    }

    interface CameraPermission {
        Permission getOnScanCode();

        Permission getOnFaceVerify();

        Permission getOnH5TakePic();
    }

    interface LocationPermission {
        Permission getOnHomePageShow();

        Permission getOnStartOff();

        Permission getOnClickModeSettings();

        Permission getOnOrderServing();

        Permission getOnJsCall();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }
}
