package com.didi.tools.ultron

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.didi.sdk.business.api.RequestEnvService
import com.didi.tools.ultron.loader.download.DownloadWorker
import net.jpountz.xxhash.XXHashFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/** The .so download worker stores a library whose xxHash matches and asks for a retry otherwise. */
@RunWith(RobolectricTestRunner::class)
class SoDownloadWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.filesDir, "so")

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun work(xxHash: String): ListenableWorker.Result {
        val input = Data.Builder().putString("dir", dir.path).putString("filename", "libx.so")
            .putString("url", "so/libx.so").putString("md5", "").putString("xxHash", xxHash).build()
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), none(), WorkerFactory.getDefaultWorkerFactory(), none(), none())
        return DownloadWorker(app, params).doWork()
    }

    @Test
    fun libraryIsStoredExecutableOnlyWhenItsHashMatches() {
        MockWebServer().use { server ->
            val so = "native code".toByteArray()
            repeat(2) { server.enqueue(MockResponse().setBody(Buffer().write(so))) }
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            assertEquals(ListenableWorker.Result.retry(), work("1"))
            val hash = java.lang.Long.toHexString(XXHashFactory.fastestJavaInstance().hash64().hash(so, 0, so.size, 0))
            assertEquals(ListenableWorker.Result.success(), work(hash))
            assertEquals("/so/libx.so", server.takeRequest().path)
            assertTrue(File(dir, "libx.so").canExecute())
        }
    }
}
