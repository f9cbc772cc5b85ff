/*
 * Shows and updates one ongoing download-progress notification, removes it, and posts a separate
 * notification whose tap opens the downloaded APK in the package installer. The singleton caches
 * the NotificationManager, the progress channel and one NotificationCompat.Builder.
 * showNotification fills in the full progress notification, and later updateProgress calls change
 * only the bar and percent on that same builder. The show and update methods need
 * UpgradeConfig.notificationInfo and a non-null context, and otherwise log and return. Each
 * notification uses a fixed id, so posting it again replaces it rather than adding another.
 */
package com.didichuxing.upgrade.notify;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.fouriyportm.UpgradeConfig;
import com.didichuxing.upgrade.util.PackageHelper;
import com.didichuxing.upgrade.util.UpgradeLogger;
import com.peltelin.driver.util.ServiceUtils;

import java.io.File;

/**
 * 通知栏
 */
public class UpgradeNotifier {
    /**
     * volatile makes the instance published inside the lock visible to threads that read it
     * without the lock.
     */
    private static volatile UpgradeNotifier instance;
    private NotificationManager notificationManager;
    private static final String CHANNEL_ID = "Upgrade";

    private static final String LOG_TAG = "UpgradeSDK_Notify";

    private Notification notification;

    /**
     * Shared by show, update and cancel, so all three act on the same notification.
     */
    private static final int PROGRESS_NOTIFY_ID = 132;

    /**
     * Reused across calls, so the title, text and icon set in showNotification stay in place when
     * updateProgress rebuilds the notification.
     */
    private NotificationCompat.Builder builder;


    private UpgradeNotifier() {

    }

    public static UpgradeNotifier getInstance() {
        if (instance == null) {
            synchronized (UpgradeNotifier.class) {
                if (instance == null) {
                    instance = new UpgradeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Cached so that updateProgress creates the channel only when showNotification has not done so
     * already.
     */
    private NotificationChannel channel;

    public void showNotification(Context context) {
        if ((UpgradeConfig.notificationInfo == null) || (context == null)) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }

        if (notificationManager == null) {
            return;
        }

        String name = context.getString(R.string.notify_channel);
        // Android 8.0 and later need a channel before notifying. Here lights, vibration and sound
        // are turned off so that frequent progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (builder == null) {
            // The channel argument given here is the channel name; setChannelId(CHANNEL_ID) below
            // replaces it on the built notification.
            builder = new NotificationCompat.Builder(context, name);
        }
        // Starts the bar at 0 of 100 with the text "0%". setDefaults(0) turns off default sound,
        // vibration and lights.
        notification = builder.setOngoing(true)
                .setSmallIcon(UpgradeConfig.notificationInfo.getSmallIconRes())
                .setOngoing(true)
                .setProgress(100, 0, false)
                .setTicker(UpgradeConfig.notificationInfo.getTicker())
                .setContentTitle(UpgradeConfig.notificationInfo.getTitle())
                .setContentInfo("0%")
                .setContentText(UpgradeConfig.notificationInfo.getContent())
                .setAutoCancel(false)
                .setChannelId(CHANNEL_ID)
                .setDefaults(0)
                .build();
        notificationManager.notify(PROGRESS_NOTIFY_ID, notification);

    }

    /**
     * progress is shown against a maximum of 100; for example, 45 draws the bar at 45/100 with the
     * text "45%".
     */
    public void updateProgress(Context context, int progress) {

        if ((UpgradeConfig.notificationInfo == null) || (context == null)) {
            UpgradeLogger.log(LOG_TAG, "notify parameters or context is null.");
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        String name = context.getString(R.string.notify_channel);
        // Unlike showNotification, this creates the channel only when none is cached yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        if (builder == null) {
            builder = new NotificationCompat.Builder(context, name);
        }
        // Failures in building or posting are printed and swallowed, so the download goes on even
        // when an update fails.
        try {
            notification = builder.setProgress(100, progress, false)
                    .setContentInfo(progress + "%")
                    .setDefaults(0)
                    .build();
            notificationManager.notify(PROGRESS_NOTIFY_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelNotification(Context context) {
        // context may be null here once a manager has been cached by an earlier call.
        if (this.notificationManager == null && context != null) {
            notificationManager = (NotificationManager) ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(PROGRESS_NOTIFY_ID);
        }
        // Only the progress notification is removed; the install notification uses a different id.
        UpgradeLogger.log(LOG_TAG, "remove notification");
    }

    /**
     * A separate channel and id let the install notification sit alongside, or outlive, the
     * progress one.
     */
    private static final String INSTALL_CHANNEL_ID = "Upgrade_Install";
    private static final int INSTALL_NOTIFY_ID = 133;

    /**
     * 下载完成，点击通知栏，触发安装
     *
     * @param apkPath 安装包路径
     */
    public void showInstallNotification(Context context, String apkPath) {
        if ((UpgradeConfig.notificationInfo == null) || (context == null)) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }

        if (notificationManager == null) {
            return;
        }

        String name = context.getString(R.string.notify_channel);
        // SDK>=26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel is created on every call and is not cached.
            NotificationChannel channel = new NotificationChannel(INSTALL_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fresh builder is used so that none of the progress notification's settings carry over.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, name);
        File file = new File(apkPath);
        Uri uri = Uri.fromFile(file);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Before Android 7.0 a plain file URI is used. From 7.0 on, a content URI from
        // FileProvider is used, with authority package name + ".mas.upgrade.fileProvider" and a
        // read grant for the installer.
        boolean beforeNougat = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        if (beforeNougat) {
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            //7.0以上，如果直接拿到 uri 访问会出现 FileUriExposedException
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addCategory(Intent.CATEGORY_DEFAULT);

            installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                uri = FileProvider.getUriForFile(context,
                        PackageHelper.getPackageName() + ".mas.upgrade.fileProvider", file);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // On Android 8.0 and later, if the app may not install packages, it asks for the
                // permission. This needs an Activity context; any exception is caught below, and
                // if getUriForFile itself throws, the intent is left without data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    ActivityCompat.requestPermissions( (Activity) context, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // FLAG_IMMUTABLE means the receiver cannot alter the install intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);


        String info = context.getString(R.string.download_completed);
        // The title is the app label followed by the download-completed text; the label part is
        // empty when it cannot be read.
        name = getAppLabel(context) + info;
        // setDefaults(-1) is DEFAULT_ALL, so this notification, unlike the progress one, uses the
        // default sound, vibration and lights.
        builder.setContentTitle(name)
                .setTicker(name)
                .setSmallIcon(UpgradeConfig.notificationInfo.getSmallIconRes())
                .setContentText(context.getString(R.string.click_to_install))
                .setAutoCancel(true)
                .setChannelId(INSTALL_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(-1);

        // The large icon is optional; the notification is posted without it when the app icon
        // cannot be read.
        Bitmap bitmapIcon = getAppIconBitmap(context);
        if (bitmapIcon != null) {
            builder.setLargeIcon(bitmapIcon);
        }
        notificationManager.notify(INSTALL_NOTIFY_ID, builder.build());
    }

    /**
     * Any failure, including a label that is not a String, is printed and gives an empty label.
     */
    private String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(PackageHelper.getPackageName(), 0));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for a null context or when loading or converting the icon fails, including when
     * createBitmap rejects a drawable without a positive intrinsic size.
     */
    private Bitmap getAppIconBitmap(Context context) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                Drawable drawable = packageManager.getApplicationIcon(PackageHelper.getPackageName());
                return drawableToBitmap(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Draws the drawable into a bitmap of its intrinsic size. It uses ARGB_8888 unless the
     * drawable reports itself as opaque, in which case the smaller RGB_565 is used.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rectangle and leave the bitmap
        // blank.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

}
