/*
 * Downloads an upgrade package through the download client, checks it by MD5 and, for a patch,
 * merges it into a full APK before reporting the result. Every event from the download callbacks
 * and from verification becomes a Message posted to a main-looper Handler, so the UpgradeListener
 * callbacks and the downloading flag change only on the main thread. The single shared instance
 * keeps the context, listener and downloader of the latest download call, and the handler always
 * reports to that listener. A success result also opens the installer through FileUtils.
 */
package com.didichuxing.upgrade.fouriyportm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.download.client.task.DownloadFileManager;
import com.didichuxing.download.client.task.DownloadListener;
import com.didichuxing.download.client.task.DownloadTask;
import com.didichuxing.upgrade.model.UpgradeInfo;
import com.didichuxing.upgrade.util.FileUtils;
import com.didichuxing.upgrade.util.SpaceChecker;
import com.didichuxing.upgrade.util.UpgradeLogger;

import java.io.File;

/**
 * 升级包下载与校验
 */
public class UpgradeDownloader {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static UpgradeDownloader instance;

    /**
     * The handler switches on these values, so they only need to be distinct. A normal run posts
     * start, progress, finished, verify, then failed or success; error ends a download that did
     * not finish.
     */
    private static final int MSG_START = 1;
    private static final int MSG_FINISHED = 3;
    private static final int MSG_ERROR = 4;
    private static final int MSG_FAILED = 6;
    private static final int MSG_VERIFY = 5;
    private static final int MSG_SUCCESS = 7;
    private static final int MSG_PROGRESS = 2;
    private Context context;
    private com.didichuxing.download.client.Downloader downloader;
    private static final String LOG_TAG = "UpgradeSDK_DownLoad";
    /**
     * Written only by the handler on the main thread. It is true from start or progress until
     * finished or error; verify, failed and success leave it unchanged.
     */
    private boolean downloading = false;
    private UpgradeListener listener;

    private UpgradeDownloader() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static UpgradeDownloader getInstance() {
        if (instance == null) {
            synchronized (UpgradeDownloader.class) {
                if (instance == null) {
                    instance = new UpgradeDownloader();
                }
            }
        }
        return instance;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 开始下载
     *
     * @param upgradeInfo 更新信息
     * @param listener    升级监听器
     */
    public void download(final Context context, final UpgradeInfo upgradeInfo,UpgradeListener listener) {
        this.context = context;
        this.listener = listener;
        // A fresh downloader is built on every call, so cancel() only reaches the one from the
        // latest download.
        downloader = new com.didichuxing.download.client.DownloaderBuilder(context).build();
        // A one-element array lets the anonymous listener update the highest percent it has
        // reported, because captured locals must be effectively final.
        int[] progress = new int[1];

        DownloadTask task  = new DownloadTask.Builder()
                .setListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int percent) {
                        // Repeated or lower values are dropped; for example, callbacks of 40, 40,
                        // 39, 41 post only 40 and 41.
                        if (percent <= progress[0]) {
                            return;
                        }
                        progress[0] = percent;
                        sendMessage(MSG_PROGRESS, percent, null);
                    }

                    @Override
                    public void onError(final Throwable exception, final int code) {
                        // A null exception still produces an error message, with empty text.
                        String msg = "";
                        if (exception != null) {
                            msg = exception.getMessage();
                        }
                        sendMessage(MSG_ERROR, code, msg);
                    }

                    @Override
                    public void onFinish(File file) {
                        // Posting finished before verify means the listener always sees
                        // onDownloadComplete before onVerify.
                        sendState(MSG_FINISHED);
                        downloader.cancel();
                        // Verification and merging run on whichever thread delivers onFinish; only
                        // the results go through the handler.
                        handleDownloadedFile(upgradeInfo, file);
                    }
                })
                .setMaxProgress(100)
                .setUrl(upgradeInfo.url)
                .setMd5(upgradeInfo.isPatch ? upgradeInfo.patchMd5 : upgradeInfo.apkMd5)
                .build();
        // Start is posted before the download begins, so onStart reaches the listener ahead of any
        // progress message.
        sendState(MSG_START);
        downloader.start(task);
    }

    public void cancel() {
        // Null until the first download call, so cancelling before that does nothing.
        if (downloader != null){
            downloader.cancel();
        }
    }

    /**
     * Posts verify, then exactly one of success (with the APK file) or failed. The failure codes
     * are 7 for an APK MD5 mismatch, 6 for a patch MD5 mismatch, 5 for too little space, 9 when
     * the APK target file cannot be obtained and 4 when the rename fails.
     */
    private void handleDownloadedFile(UpgradeInfo upgradeInfo, File file) {
        sendState(MSG_VERIFY);
        if (!upgradeInfo.isPatch) {
            // 直接校验 apk md5 并且回调 onSuccess
            if (FileUtils.verifyMd5(upgradeInfo.apkMd5, file)) {
                sendMessage(MSG_SUCCESS, 0, file);
            } else {
                sendMessage(MSG_FAILED, 7, null);
            }
        } else {
            // 先校验 patch md5，再检查空间并校验 apk md5
            if (!FileUtils.verifyMd5(upgradeInfo.patchMd5, file)) {
                UpgradeLogger.log(LOG_TAG, "patch md5 = ");
                sendMessage(MSG_FAILED, 6, null);
                return;
            }
            // The space check uses fileSize from the upgrade info, and it only runs on the patch
            // path.
            if (!SpaceChecker.hasEnoughSpace(upgradeInfo.fileSize)) {
                sendMessage(MSG_FAILED, 5, null);
                FileUtils.deleteFile(file);
                UpgradeLogger.log(LOG_TAG, "文件空间不足");
                return;
            }
            DownloadFileManager fileHelper = DownloadFileManager.getInstance();
            File apk = FileUtils.getDownloadFile(context, "upgrade.apk");
            if (apk == null) {
                UpgradeLogger.log(LOG_TAG, "文件创建失败");
                sendMessage(MSG_FAILED, 9, null);
                return;
            }
            // Removes any APK left over from an earlier run before the merge writes a new one.
            FileUtils.deleteFile(apk);
            // Because of the short-circuit, the APK MD5 is checked only when the merge succeeded.
            boolean apkSuccess = FileUtils.mergePatch(context, file, apk) && FileUtils.verifyMd5(upgradeInfo.apkMd5, apk);

            if (!apkSuccess) {
                UpgradeLogger.log(LOG_TAG, "apk 文件md5 校验失败");
                sendMessage(MSG_FAILED, 7, null);
                // This deletes the downloaded patch; the merged APK is left in place.
                FileUtils.deleteFile(file);
                return;
            }
            // apk 校验成功后，修改名称
            File inFSdRepeatingApkFile = fileHelper.getFile("");
            // When the download manager returns no file, the merged APK keeps its own path as the
            // rename target.
            if (inFSdRepeatingApkFile == null) {
                inFSdRepeatingApkFile = apk;
            }
            if (!apk.renameTo(inFSdRepeatingApkFile)) {
                UpgradeLogger.log(LOG_TAG, "apk 重新命名失败");
                sendMessage(MSG_FAILED, 4, null);
                return;
            }
            sendMessage(MSG_SUCCESS, 0, inFSdRepeatingApkFile);
        }
    }


    private void sendState(int state) {
        handler.sendEmptyMessage(state);
    }

    /**
     * arg1 carries a percent or a status code; obj carries error text or the result File.
     */
    private void sendMessage(int what, int arg, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posted
     * the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    downloading = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;
                case MSG_PROGRESS:
                    downloading = true;
                    if (listener != null) {
                        listener.onProgress(msg.arg1);
                    }
                    break;
                case MSG_FINISHED:
                    // Cleared as soon as the file arrives, before the verify and final result
                    // messages.
                    downloading = false;
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                    break;
                case MSG_ERROR:
                    downloading = false;
                    if (listener != null) {
                        listener.onError(msg.arg1, (String) msg.obj);
                    }
                    break;
                case MSG_VERIFY:
                    if (listener != null) {
                        listener.onVerify();
                    }
                    break;
                case MSG_FAILED:
                    if (listener != null) {
                        listener.onFailed(msg.arg1);
                    }
                    break;
                case MSG_SUCCESS:
                    if (listener != null) {
                        // The cast holds because both MSG_SUCCESS posts pass a File.
                        File file = (File) msg.obj;
                        listener.onSuccess(file);
                        // The installer opens only when a listener is set, because this call sits
                        // inside the null check.
                        FileUtils.openInstaller(context, file.getAbsolutePath());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
