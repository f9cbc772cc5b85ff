/*
 * A service contract, marked for SPI lookup, for building Android notifications in default, silent
 * and high-priority forms, with int type constants and a source-only Marker annotation.
 */
package com.didi.sdk.foundation.push.didi.notification;

import android.app.Notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@com.didichuxing.foundation.spi.annotation.Service
 public interface NotificationProvider {
     int TYPE_NONE = -1;
     int TYPE_DEFAULT = 0;
     int TYPE_HIGH_PRIORITY = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface Marker{

    }
    Notification buildDefaultNotification();
    Notification buildSilentNotification();
    Notification buildHighPriorityNotification();
}
