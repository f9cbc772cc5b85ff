/*
 * Holds a web resource response in memory: the constructor seeds the MIME type, encoding and body
 * stream, and each setter replaces one field that its matching getter returns. Status code and
 * reason phrase start unset (0 and null) and change only together, through a setter that validates
 * them. The response wraps no underlying platform entity.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import java.io.InputStream

class DummyWebResponse(val mimetype: String, private val encode: String, val inputData: InputStream): IWebResourceResponse {

    private var mMimeType: String? = mimetype
    private var mEncoding: String? = encode
    private var mReasonPhrase: String? = null
    private var mResponseHeaders:Map<String, String>? = null

    private var mInputStream: InputStream? = inputData

    private var mStatusCode = 0



    override fun setMimeType(mimeType: String?) {
        this.mMimeType = mimeType
    }

    override fun getMimeType(): String? {
        return this.mMimeType
    }

    override fun setEncoding(encoding: String?) {
        this.mEncoding = encoding
    }

    override fun getEncoding(): String? {
        return this.mEncoding
    }

    override fun setStatusCodeAndReasonPhrase(statusCode: Int,
                                              reasonPhrase: String) {
        // The checks run in order and the first failing one throws, leaving the previous code and
        // phrase untouched. For example, 302 passes the 100..599 bounds but is rejected as a
        // redirect, while 204 with "No Content" is stored.
        if (statusCode < 100) {
            throw IllegalArgumentException("statusCode can't be less than 100.")
        } else if (statusCode > 599) {
            throw IllegalArgumentException("statusCode can't be greater than 599.")
        } else if (statusCode in 300..399) {
            throw IllegalArgumentException("statusCode can't be in the [300, 399] range.")
        } else if (reasonPhrase.trim { it <= ' ' }
                .isEmpty()) {
            throw IllegalArgumentException("reasonPhrase can't be empty.")
        } else if (reasonPhrase.any { it.toInt() > 127 }) {
            throw IllegalArgumentException("reasonPhrase can't contain non-ASCII characters.")
        } else {
            this.mStatusCode = statusCode
            this.mReasonPhrase = reasonPhrase
        }
    }

    override fun getStatusCode(): Int {
        return this.mStatusCode
    }

    override fun getReasonPhrase(): String? {
        return this.mReasonPhrase
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        this.mResponseHeaders = headers
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return this.mResponseHeaders
    }

    override fun setData(data: InputStream?) {
        this.mInputStream = data
    }

    override fun getData(): InputStream? {
        return this.mInputStream
    }

    /**
     * Returns null because this response is built from plain values rather than from a platform
     * object.
     */
    override fun getOriginEntity(): Any? {
        return null
    }
}
