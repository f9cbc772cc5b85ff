package com.didichuxing.upgrade.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;

import io.sigpipe.jbsdiff.Patch;

public final class FileUtils {
    private static final String LOG_TAG = "UpgradeSDK_File";

    private FileUtils() {
    }

    /** Whether the file's MD5 is the expected one (hex, any case); a missing file or MD5 is no match. */
    public static boolean verifyMd5(String md5, File file) {
        if (md5 == null || md5.isEmpty() || file == null || !file.isFile()) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            UpgradeLogger.log(LOG_TAG, "md5 failed: " + e);
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) UpgradeLogger.log(LOG_TAG, "cannot delete " + file);
    }

    /** A file of the upgrade folder in the app's files, or null when the folder can't be made. */
    public static File getDownloadFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "upgrade");
        return dir.isDirectory() || dir.mkdirs() ? new File(dir, name) : null;
    }

    /** Builds the new APK from the installed one and a bsdiff patch; false when that fails. */
    public static boolean mergePatch(Context context, File patch, File apk) {
        try (OutputStream out = new FileOutputStream(apk)) {
            byte[] old = Files.readAllBytes(new File(context.getApplicationInfo().sourceDir).toPath());
            Patch.patch(old, Files.readAllBytes(patch.toPath()), out);
            return true;
        } catch (Exception e) {
            UpgradeLogger.log(LOG_TAG, "patch merge failed: " + e);
            return false;
        }
    }

    /** Hands the APK to the package installer. */
    public static void openInstaller(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, PackageHelper.getPackageName() + ".mas.upgrade.fileProvider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
