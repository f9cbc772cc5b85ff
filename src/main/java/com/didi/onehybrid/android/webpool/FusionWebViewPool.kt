/*
 * Keeps reset FusionBaseWebView instances in a FusionPool for reuse by the factory. preInitWebView
 * records whether pooling is on and queues an idle task on the calling thread that warms one view
 * into the pool and registers a GC listener. release strips a detached, live view back to default
 * settings and clients and rebases its context onto the application before storing it. isAllowPool
 * starts false, so nothing is stored until preInitWebView(true) has run.
 */
package com.didi.onehybrid.android.webpool

import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.webkit.WebViewClient
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.util.AppUtils
import com.didi.onehybrid.util.ViewUtils
import com.didi.onehybrid.util.gc.GcWatcher
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.pool.FusionPool

object FusionWebViewPool : FusionPool<FusionBaseWebView>(4) {
    private val TAG = "FusionWebViewPool";
    private var isAllowPool: Boolean = false;

    /**
     * Created only on the first preInitWebView call, so its captured allowPool stays the first
     * value while isAllowPool follows the latest call.
     */
    private var sIdleHandler: MessageQueue.IdleHandler? = null

    @JvmStatic
    fun preInitWebView(allowPool : Boolean){
        isAllowPool = allowPool
        if (sIdleHandler == null) {
            sIdleHandler = MessageQueue.IdleHandler {
                try {
                    // With pooling off, one view is still built and destroyed at once, and nothing
                    // is kept.
                    if (!allowPool) {
                        FusionEngine.application?.let {
                            FusionBaseWebView(it).destroy()
                        }
                    }
                    // Returning false removes the handler, so these cases end after a single idle
                    // run.
                    if (AppUtils.isLowEndDevice() || !allowPool) {
                        return@IdleHandler false
                    }
                    FusionEngine.application?.let {
                        val app = MutableContextWrapper(it)
                        val webView = FusionBaseWebView(app)
                        webView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n<html>\n    <head>\n        <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n        <title>default</title>\n    </head>\n    <body>\n\n    </body>\n</html>", "text/html", "utf-8", null)
                        // release keeps the view only if it is detached and pooling is allowed;
                        // otherwise it is dropped.
                        FusionWebViewPool.release(webView)
                    }

                    // On each GC a low-end device trims by half the current size, e.g. 3 pooled
                    // views give trim(1) and 1 view gives trim(0).
                    GcWatcher.addGcListener(Runnable {
                        FusionLog.l(TAG, "GC happened, webView pool size ${size()}")
                        if (AppUtils.isLowEndDevice()) {
                            trim(size() / 2)
                            FusionLog.l(TAG, "webView pool destroy ,size ${size()}")
                        }
                    })

                    FusionLog.l(TAG, "webView pool init finish ,size ${size()}")
                } catch (t: Exception) {
                    t.printStackTrace()
                }
                return@IdleHandler false
            }
        }
        sIdleHandler?.let {
            // Looper.myQueue() needs the calling thread to have a looper, and the task runs on
            // that thread.
            Looper.myQueue().addIdleHandler(it)
        }
    }

    @JvmStatic
    fun isAllowPool():Boolean{
        return isAllowPool;
    }

    override fun release(instance: FusionBaseWebView): Boolean {
        FusionLog.l(TAG, "recycle webView $isAllowPool...")
        return try {
            // Attached or destroyed views, or a disabled pool, are never stored; false tells the
            // caller the view was not kept.
            if (!ViewUtils.isAttached(instance) && !instance.isDestroyed && isAllowPool) {
                val webSettings = instance.webSettings
                // Restores the default user agent, turns JavaScript off and re-enables network
                // images for the next user.
                webSettings.setUserAgentString(webSettings.getDefaultUserAgent(instance.context))
                webSettings.setJavaScriptEnabled(false)
                webSettings.setBlockNetworkImage(false)
                instance.stopLoading()
                instance.loadUrl("");
                instance.webViewClient = WebViewClient()
                instance.webChromeClient = null
                // History is cleared 100 ms later, after release has returned.
                instance.postDelayed({
                    instance.clearHistory()
                }, 100L)
                instance.removeAllViews()
                val ctx = instance.context
                // While pooled, the view holds the application instead of the last caller's
                // context.
                if (ctx is MutableContextWrapper) {
                    FusionEngine.application?.let { ctx.setBaseContext(it) }
                }
                // The base pool's answer is returned as-is.
                val result = super.release(instance)
                FusionLog.l(TAG, "recycle webView  suc ...")
                result
            } else {
                false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun cancelPreInitWebView(){
        // Removes the pending task only from the calling thread's queue and only if it has not yet
        // run.
        sIdleHandler?.let {
            Looper.myQueue().removeIdleHandler(it)
        }
    }

}
