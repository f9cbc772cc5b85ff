/*
 * Loads a marker icon bitmap through Glide at a requested size and hands it to a listener. Callers
 * chain defIcon, with and loadListener, then call loadIcon. A null context, an empty URL or a
 * Glide failure yields the default resource bitmap instead. Each request records its URL and a
 * version number, and callbacks from superseded requests, or those arriving after destroy, are
 * only logged.
 */
package com.sdk.address.address.confirm.search.page.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.map.alpha.maps.internal.BitmapFormater
import com.sdk.address.util.BitmapUtils
import com.sdk.poibase.LogUtils

@SuppressLint("CheckResult")
class MarkerIconLoader : IMarkerIconLoader {
    private val TAG = "MarkerIconLoader"
    private var mContext: Context? = null
    var loaderListener: OnMarkerIconLoaderListener? = null
    private var mIconUrl: String = ""
    private var defResId = 0
    /**
     * Bumped on every loadIcon call, so the first request is version 0; a callback whose captured
     * ver differs from this is stale.
     */
    private var mVer = -1
    private var isDestroy = false

    override fun defIcon(iconResId: Int): MarkerIconLoader {
        defResId = iconResId
        return this
    }

    override fun with(context: Context?): IMarkerIconLoader {
        mContext = context
        return this
    }

    override fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader {
        this.loaderListener = loaderListener
        return this
    }

    override fun loadIcon(url: String, width: Int, height: Int) {
        mIconUrl = url
        // Incremented before the null and empty checks, so even a request that fails at once makes
        // an older pending callback stale: a pending ver 0 is dropped once mVer becomes 1.
        mVer++
        if (mContext == null || TextUtils.isEmpty(url)) {
            onLoadIconFailed()
        } else {
            Glide.with(mContext!!)
                    .asBitmap()
                    .load(url)
                    .override(width, height)
                    .into(object : BitmapTarget(url, mVer) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Only deliver the result of the latest request while the loader is alive
                            if (!isDestroy && mVer == ver && TextUtils.equals(mIconUrl, url)) {
                                loaderListener?.onLoadFinish(BitmapUtils.processBitmap(mContext, resource))
                            } else {
                                LogUtils.log(TAG, "isDestroy=" + isDestroy + ",isVerSame=" + (mVer == ver) + "+,isUrlSame=" + TextUtils.equals(mIconUrl, url))
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            LogUtils.log(TAG, "loadIcon failed")
                            if (isDestroy || mVer != ver || !TextUtils.equals(mIconUrl, url)) {
                                LogUtils.log(TAG, "isDestroy=" + isDestroy + ",isVerSame=" + (mVer == ver) + "+,isUrlSame=" + TextUtils.equals(mIconUrl, url))
                                return
                            }
                            // Same default-icon fallback as onLoadIconFailed, used only for the
                            // latest request of a loader that has not been destroyed.
                            val formater = BitmapFormater(1)
                            formater.setResourceId(defResId)
                            loaderListener?.onLoadFinish(formater.getBitmap(mContext))
                        }
                    })
        }
    }

    /**
     * Runs synchronously from loadIcon and does not consult isDestroy.
     */
    private fun onLoadIconFailed() {
        val formater = BitmapFormater(1)
        formater.setResourceId(defResId)
        loaderListener?.onLoadFinish(formater.getBitmap(mContext))
    }

    override fun destroy() {
        // Only gates delivery in the Glide callbacks; it does not cancel the Glide request.
        isDestroy = true
    }

    abstract class BitmapTarget constructor(val url: String, val ver: Int) : SimpleTarget<Bitmap>()
}
