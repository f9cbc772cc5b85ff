/*
 * Adapts a platform WebChromeClient.FileChooserParams, which may be null, to IFileChooserParams by
 * forwarding each query to it and substituting a fallback value when it is absent; getOriginEntity
 * hands back the wrapped object unchanged.
 */
package com.didi.onehybrid.android.wrapper

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.didi.onehybrid.api.wrapper.IFileChooserParams

/***
 * FileChooserParams wrapper counterpart
 */
class FileChooserParamsImpl(val origin: WebChromeClient.FileChooserParams?) : IFileChooserParams {

    /**
     * Uses the platform's static parser, so this works even when origin is null.
     */
    override fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>? {
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data)
    }

    override fun getMode(): Int {
        // Gives -1 when origin is null, which is not one of the platform's mode constants.
        return origin?.mode ?: -1
    }

    override fun getAcceptTypes(): Array<String?>? {
        return origin?.acceptTypes
    }

    override fun isCaptureEnabled(): Boolean {
        return origin?.isCaptureEnabled ?: false
    }

    override fun getTitle(): CharSequence? {
        return origin?.title
    }

    override fun getFilenameHint(): String? {
        return origin?.filenameHint
    }

    override fun createIntent(): Intent? {
        return origin?.createIntent()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
