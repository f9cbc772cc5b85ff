package com.didi.sdk.tools.imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.NetClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * Loads a picture from an address into an ImageView: fetched with OkHttp on a worker, decoded and
 * set on the main thread. A listener that answers true has handled the result itself.
 */
object ImageLoader {
    private val http = NetClient.getInstance().httpClient
    private val worker = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    interface LoadListener {
        fun onLoadFailed(): Boolean
        fun onLoaded(drawable: Drawable?): Boolean
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String, listener: LoadListener? = null) {
        worker.execute {
            val bitmap = try {
                http.newCall(Request.Builder().url(url).build()).execute().use { r ->
                    if (r.isSuccessful) r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
                }
            } catch (e: Exception) {
                ApiLogger.getInstance().info("ImageLoader", "load failed: $url ${e.message}")
                null
            }
            main.post {
                if (bitmap == null) {
                    listener?.onLoadFailed()
                } else {
                    val drawable = BitmapDrawable(view.resources, bitmap)
                    if (listener?.onLoaded(drawable) != true) view.setImageDrawable(drawable)
                }
            }
        }
    }

    /** Hears how a load ended; true means the callee has dealt with the view itself. */
    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }

    /** The shape a deferred display step was prepared with; the steps carry it, the load does not read it. */
    interface Shape

    @JvmStatic
    fun getResourceUri(packageName: String, resId: Int): Uri = Uri.parse("android.resource://$packageName/$resId")

    @JvmStatic
    fun getResUri(packageName: String, resId: Int): Uri = getResourceUri(packageName, resId)

    @JvmStatic
    fun resourceUri(packageName: String, resId: Int): String = getResourceUri(packageName, resId).toString()

    @JvmStatic
    fun load(view: ImageView, url: String, placeholder: Int) = load(null, view, url, placeholder, 0, null)

    @JvmStatic
    fun load(fragment: Fragment?, view: ImageView, url: String, placeholder: Int) = load(fragment, view, url, placeholder, 0, null)

    /**
     * Shows the placeholder, then the picture (an http(s) address or an android.resource uri); on
     * failure the error picture unless the callback handled it.
     */
    @JvmStatic
    fun load(fragment: Fragment?, view: ImageView, url: String, placeholder: Int, error: Int, callback: DisplayCallback?) {
        if (placeholder != 0) view.setImageResource(placeholder)
        val uri = Uri.parse(url)
        if (uri.scheme == "android.resource") {
            view.setImageURI(uri)
            callback?.onLoadSucceed(view.drawable)
            return
        }
        if (uri.scheme != "http" && uri.scheme != "https") {
            if (callback?.onLoadFail() != true && error != 0) view.setImageResource(error)
            return
        }
        load(view, url, object : LoadListener {
            override fun onLoadFailed(): Boolean {
                if (fragment != null && !fragment.isAdded) return true
                if (callback?.onLoadFail() != true && error != 0) view.setImageResource(error)
                return true
            }

            override fun onLoaded(drawable: Drawable?): Boolean =
                (fragment != null && !fragment.isAdded) || callback?.onLoadSucceed(drawable) == true
        })
    }

    @JvmStatic
    fun display(fragment: Fragment?, view: ImageView, url: String, width: Int, height: Int, callback: DisplayCallback?) =
        load(fragment, view, url, 0, 0, callback)

    @JvmStatic
    fun display(fragment: Fragment?, view: ImageView, uri: Uri?, placeholder: Int) =
        load(fragment, view, uri?.toString() ?: "", placeholder, 0, null)

    @JvmStatic
    fun display(view: ImageView, uri: Uri?, placeholder: Int) = display(null, view, uri, placeholder)
}
