/*
 * Resolves a bundle url to a JavaScript file on disk and returns the result to the caller on the
 * main thread. load checks url and config first, then hands the work to AsyncRunner with a
 * single-thread executor. doLoad parses the url, finds the module matching the host through
 * BundleUrlResolver, builds the file path under the app's bundle directory, and reads the file
 * text unless the bundle is static. Success is always posted to the main looper; errors are
 * delivered directly when already on the main thread and posted otherwise.
 */
package com.didi.mait.sdk.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;
import com.didi.mait.sdk.util.AsyncRunner;
import com.didi.mait.sdk.util.BundleUrlResolver;
import com.didi.mait.sdk.util.FileUtils;
import com.didi.mait.sdk.util.MaitLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BundleLoader {

    private static final String tag = "Loader";

    /**
     * One static single-thread executor is shared by every load call.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A handler bound to the main looper, created when the class loads; every main-thread delivery
     * goes through it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void load(final Context context, final String appId, final String url, final BundleConfig config, final boolean isStaticBundle, final int env, final LoadCallback callback) {
        // An empty url or null config fails before any background work. When load is called on the
        // main thread, onError runs before load returns.
        if (TextUtils.isEmpty(url)) {
            Exception e = new RuntimeException("load bundle failed: url is empty");
            postError(callback, e);
            return;
        }
        // config not found
        if (config == null) {
            Exception e = new RuntimeException("load bundle failed: BundleConfig is not exist");
            postError(callback, e);
            return;
        }
        // run load
        AsyncRunner.execute(executor, new Runnable() {
            @Override
            public void run() {
                startLoad(url, context, appId, config, isStaticBundle, env, callback);
            }
        });
    }

    private static void startLoad(String url, Context context, String appId, BundleConfig config, boolean isStaticBundle, int env, LoadCallback callback) {
        MaitLogger.d(tag, "load start, url = " + url);

        doLoad(context, appId, url, config, isStaticBundle, env, callback);
    }

    private static void doLoad(Context context, String appId, String url, BundleConfig config, boolean isStaticBundle, int env, LoadCallback callback) {
        // 解析Url
        Uri uri = BundleUrlResolver.resolveUri(url);
        String host = uri.getHost();
        String path = uri.getPath();

        // The host is the key used to find the module, so a url without a host fails here.
        if (TextUtils.isEmpty(host)) {
            Exception e = new RuntimeException("load bundle failed: host is empty");
            postError(callback, e);
            return;
        }

        // 获取Module
        BundleConfig.Module module = BundleUrlResolver.findModule(config, host);
        MaitLogger.d(tag, "doLoad, searchModule: " + host + " -> " + module);

        // do/while(false) lets the null-module case break straight to the end, so each run reaches
        // postResult or postError at most once.
        do {

            // 传入的url对应module不存在
            if (module == null) {
                Exception e = new RuntimeException("load bundle failed: module is not exist");
                postError(callback, e);
                break;
            }

            // 补全path
            if (!TextUtils.isEmpty(path) && !path.endsWith("/") && TextUtils.isEmpty(MimeTypeMap.getFileExtensionFromUrl(path))) {
                path = path + ".js";
            }

            // 获取jsPath
            BundleResult result = new BundleResult();

            String bundleDir = BundleUrlResolver.resolveBundleDir(context, appId, env);

            // For example, bundleDir "/data/b", module name "home", version "1.2" and path
            // "/index.js" give "/data/b/home/1.2/index.js". path supplies its own leading slash,
            // and an empty path ends the result at the version directory.
            String jsFilePath = bundleDir + "/" + module.moduleName + "/" + module.version + path;

            // result
            result.jsFilePath = jsFilePath;
            // jsVersion is the version of the whole config, not the module's own version used in
            // the path.
            result.jsVersion = config.version;
            result.module = module;

            // 文件方式不读入内存
            if (!isStaticBundle) {
                result.jsContent = FileUtils.readText(jsFilePath);
            }

            // result callback
            MaitLogger.d(tag, "doLoad, success result: " + result);
            postResult(callback, result);

        } while (false);
    }

    /**
     * A null callback drops the result. Otherwise the result is always posted to the main looper,
     * even when this already runs on the main thread.
     */
    private static void postResult(LoadCallback callback, final BundleResult result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverResult(callback, result);
            }
        });
    }

    private static void deliverResult(LoadCallback callback, BundleResult result) {
        callback.onSuccess(result);
    }

    private static void postError(LoadCallback callback, final Exception e) {
        if (callback == null) {
            return;
        }
        // On the main thread the error is delivered inline; from the loader thread it is posted to
        // the main looper.
        if (isMainThread()) {
            deliverError(callback, e);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverError(callback, e);
                }
            });
        }
    }

    private static void deliverError(LoadCallback callback, Exception e) {
        callback.onError(e);
    }


    /**
     * True when the current thread is the main looper's thread.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
