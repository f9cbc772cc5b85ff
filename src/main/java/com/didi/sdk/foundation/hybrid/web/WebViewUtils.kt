/*
 * Shuts down WebViews: it pauses page media with injected script, detaches the view from its
 * parent and destroys it. The Fusion variant then also calls its own release.
 */
package com.didi.sdk.foundation.hybrid.web

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView
import kotlin.jvm.JvmStatic

class WebViewUtils {

    companion object {

        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            view?.run {
                // 暂停页面中所有的音视频
                view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                // Focus is cleared and the view is removed from any ViewGroup parent before
                // destroy, so a destroyed view does not stay attached.
                view.clearFocus()
                (parent as? ViewGroup)?.removeView(this)
                view.removeAllViews()
                view.destroy()
                // True means a non-null view was shut down; false is returned only for null input.
                return true
            }
            return false
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            view?.run {
                // The WebView shutdown runs first, then the FusionWebView's own release.
                destroyWebView(view)
                release()
                return true
            }
            return false
        }
    }
}
