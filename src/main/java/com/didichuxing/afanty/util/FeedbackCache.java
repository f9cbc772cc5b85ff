/*
 * Resolves a feedback folder under the app's cache directory when init runs and hands it out
 * through getFeedbackDir. That getter stays null until init gets a non-null context.
 * ensureDirectory creates missing folders, parents included, and reports nothing back either way.
 */
package com.didichuxing.afanty.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录为 cache/feedback
 * <p>
 * cache 是 [Context.getCacheDir]((http://developer.android.com/reference/android/content/Context.html#getCacheDir())) 获取到的目录
 */

public class FeedbackCache {

    private static File feedbackDir = null;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDirectory(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    // 确保路径存在
    public static void ensureDirectory(File f) {
        if (!f.exists()) {
            f.mkdirs();
        }
    }
}
