package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.fouriyportm.UpgradeDownloader;
import com.didichuxing.upgrade.fouriyportm.UpgradeListener;
import com.didichuxing.upgrade.model.UpgradeResult;
import com.didichuxing.upgrade.notify.UpgradeNotifier;
import com.didichuxing.upgrade.util.PackageHelper;

import java.io.File;

/**
 * The app's upgrade service: at init it asks the upgrade server (the app's backend) whether a new
 * version is out; if so UpgradeDownloader downloads and verifies it while UpgradeNotifier shows
 * the progress and then the install notification.
 */
public final class UpgradeService {
    public static final String CHECK_PATH = "upgrade/check";
    private static final String TAG = "UpgradeService";
    private static final UpgradeService instance = new UpgradeService();
    private UpgradeConfig config;
    private Context context;

    private UpgradeService() {
    }

    public static UpgradeService getInstance() { return instance; }

    public UpgradeConfig getConfig() { return config; }

    public void init(UpgradeConfig config) {
        this.config = config;
        context = ActivityHelper.getInstance().getAppContext();
        PackageHelper.init(context);
        com.didichuxing.upgrade.fouriyportm.UpgradeConfig.enabled = true;
        if (com.didichuxing.upgrade.fouriyportm.UpgradeConfig.notificationInfo == null) {
            com.didichuxing.upgrade.fouriyportm.UpgradeConfig.notificationInfo = new NotificationInfo();
        }
        checkUpgrade();
    }

    /** Asks the server (driver.host, taken now) about a new version of this app version. */
    public void checkUpgrade() {
        NetRequest request = new NetRequest.RequestBuilder().host(RequestEnvService.getInstance().getHost()).setPath(CHECK_PATH)
                .addParam("app_version", String.valueOf(AppInfoService.getInstance().getAppVersion()))
                .addParam("package", PackageHelper.getPackageName()).build();
        NetClient.getInstance().send(request, new NetRequestCallback<CheckResponse>() {
            @Override
            public void onReceiveResponse(String id, CheckResponse response) {
                UpgradeResult result = response.data;
                boolean upgrade = result != null && result.needUpgrade && result.url != null;
                listener.onResult(upgrade, result);
                if (upgrade && !UpgradeDownloader.getInstance().isDownloading()) {
                    UpgradeDownloader.getInstance().download(context, result, listener);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                ApiLogger.getInstance().info(TAG, "upgrade check failed: " + (response == null ? "" : response.errmsg));
            }
        });
    }

    static class CheckResponse extends BaseNetResponse {
        UpgradeResult data;
    }

    private final UpgradeListener listener = new UpgradeListener() {
        @Override
        public void onResult(boolean result, UpgradeResult info) {
            ApiLogger.getInstance().info(TAG, result ? "new version " + info.version : "no new version");
        }

        @Override
        public void onStatus(int state) {
        }

        @Override
        public void onStart() { UpgradeNotifier.getInstance().showNotification(context); }

        @Override
        public void onProgress(int percent) { UpgradeNotifier.getInstance().updateProgress(context, percent); }

        @Override
        public void onError(int code, String errorText) {
            UpgradeNotifier.getInstance().cancelNotification(context);
            ApiLogger.getInstance().info(TAG, "download failed " + code + ": " + errorText);
        }

        @Override
        public void onDownloadComplete() { UpgradeNotifier.getInstance().cancelNotification(context); }

        @Override
        public void onVerify() {
        }

        @Override
        public void onSuccess(File file) {
            // The notifier asks the install permission on an activity: the top one when there is one.
            Activity top = ActivityHelper.getInstance().getTopActivity();
            UpgradeNotifier.getInstance().showInstallNotification(top != null ? top : context, file.getAbsolutePath());
        }

        @Override
        public void onFailed(int code) { ApiLogger.getInstance().info(TAG, "upgrade verify failed: " + code); }
    };

    /** The download notification's texts: the app's name and the upgrade strings. */
    private final class NotificationInfo implements com.didichuxing.upgrade.fouriyportm.UpgradeConfig.NotificationInfo {
        @Override
        public String getTitle() { return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(); }

        @Override
        public String getContent() { return context.getString(R.string.upgrade_downloading); }

        @Override
        public int getSmallIconRes() { return android.R.drawable.stat_sys_download; }

        @Override
        public String getTicker() { return getContent(); }
    }
}
