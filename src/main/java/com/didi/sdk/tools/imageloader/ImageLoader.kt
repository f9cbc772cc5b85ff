package com.didi.sdk.tools.imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.didi.sdk.business.api.ApiLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * Loads a picture from an address into an ImageView: fetched with OkHttp on a worker, decoded and
 * set on the main thread. A listener that answers true has handled the result itself.
 */
object ImageLoader {
    private val http = OkHttpClient()
    private val worker = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    interface LoadListener {
        fun onLoadFailed(): Boolean
        fun onLoaded(drawable: Drawable?): Boolean
    }

    /** The same answers under the names other callers use; true means the result was handled. */
    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }

    @JvmStatic
    fun load(view: ImageView, url: String, callback: DisplayCallback?) = load(view, url, callback?.let {
        object : LoadListener {
            override fun onLoadFailed() = it.onLoadFail()
            override fun onLoaded(drawable: Drawable?) = it.onLoadSucceed(drawable)
        }
    })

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
}
