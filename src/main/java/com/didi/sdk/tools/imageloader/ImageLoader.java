package com.didi.sdk.tools.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads an image (http(s) address or android.resource uri) into an ImageView. */
public final class ImageLoader {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService worker = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    /** Hears how a load ended; true means the callee has dealt with the view itself. */
    public interface DisplayCallback {
        boolean onLoadFail();

        boolean onLoadSucceed(Drawable drawable);
    }

    public static String resourceUri(String packageName, int resId) {
        return getResourceUri(packageName, resId).toString();
    }

    public static Uri getResourceUri(String packageName, int resId) {
        return Uri.parse("android.resource://" + packageName + "/" + resId);
    }

    public static Uri getResUri(String packageName, int resId) { return getResourceUri(packageName, resId); }

    public static void load(ImageView view, String url, int placeholder) {
        load(null, view, url, placeholder, 0, null);
    }

    public static void load(Fragment fragment, ImageView view, String url, int placeholder) {
        load(fragment, view, url, placeholder, 0, null);
    }

    /** Shows the placeholder, then the image; on failure the error image and callback.onLoadFail. */
    public static void load(Fragment fragment, ImageView view, String url, int placeholder, int error,
                            DisplayCallback callback) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            view.setImageURI(uri);
            if (callback != null) callback.onLoadSucceed(view.getDrawable());
            return;
        }
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            fail(view, error, callback);
            return;
        }
        view.setTag(view.getId(), url);
        worker.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception ignored) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (fragment != null && !fragment.isAdded()) return;
                if (result == null) {
                    fail(view, error, callback);
                    return;
                }
                Drawable drawable = new BitmapDrawable(view.getResources(), result);
                if (callback == null || !callback.onLoadSucceed(drawable)) view.setImageDrawable(drawable);
            });
        });
    }

    private static void fail(ImageView view, int error, DisplayCallback callback) {
        if (callback != null && callback.onLoadFail()) return;
        if (error != 0) view.setImageResource(error);
    }
}
