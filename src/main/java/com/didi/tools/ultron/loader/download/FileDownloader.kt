package com.didi.tools.ultron.loader.download

import com.didi.sdk.business.api.RequestEnvService
import net.jpountz.xxhash.XXHashFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.didi.sdk.foundation.net.NetClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a native library into dir/fileName; a relative url is on the app's server. Throws unless its xxHash64 (hex) matches. */
object FileDownloader {
    private val http = NetClient.getInstance().httpClient

    fun download(url: String, xxHash: String, dir: File, fileName: String) {
        val full = if (url.contains("://")) url else RequestEnvService.getInstance().host.toHttpUrl().resolve(url).toString()
        val bytes = http.newCall(Request.Builder().url(full).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.bytes()
        }
        val hash = java.lang.Long.toHexString(XXHashFactory.fastestJavaInstance().hash64().hash(bytes, 0, bytes.size, 0))
        if (!hash.equals(xxHash.trimStart('0').ifEmpty { "0" }, ignoreCase = true)) throw IOException("xxHash mismatch: $hash")
        dir.mkdirs()
        val part = File(dir, "$fileName.part")
        part.writeBytes(bytes)
        if (!part.renameTo(File(dir, fileName))) throw IOException("cannot store $fileName")
    }
}
