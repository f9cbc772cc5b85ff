package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.loader.CACasperLoaderManagerNew
import com.didi.casper.core.loader.cache.CALoaderCache
import com.didi.casper.core.util.CARenderErrorView
import com.didi.hummer.render.style.HummerLayout
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Runs a suspend call off the main thread while the main looper serves Dispatchers.Main. */
fun <T> runOffMain(block: suspend () -> T): T {
    val deferred = GlobalScope.async(Dispatchers.IO) { block() }
    waitUntil { deferred.isCompleted }
    return runBlocking { deferred.await() }
}

@RunWith(RobolectricTestRunner::class)
class CasperCardsTest {
    private val server = MockWebServer()

    @Before
    fun serveTemplates() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/slow.js" -> MockResponse().setBody("slow()").setBodyDelay(300, TimeUnit.MILLISECONDS)
                "/late.js" -> MockResponse().setBody("late()").setBodyDelay(3, TimeUnit.SECONDS)
                "/broken.js" -> MockResponse().setResponseCode(404)
                else -> MockResponse().setBody("render()")
            }
        }
        server.start()
    }

    @After
    fun stop() = server.shutdown()

    private fun card(id: String, path: String?) = CACasperCardModel().apply {
        bindData(JSONObject().put("id", id).put("engine", "hummer").apply { path?.let { put("tpl", server.url(it).toString()) } })
    }

    private fun requests(path: String) = (0 until server.requestCount).map { server.takeRequest().path }.count { it == path }

    @Test
    fun batchRendersDistinctCardsAndReportsTheOneWhoseTemplateFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ok = card("a", "/a.js")
        val twin = card("a", "/a.js")
        val broken = card("b", "/broken.js")
        val cards = runOffMain { CACasperManagerV2(activity).renderViewsByDatas(listOf(ok, twin, broken, null)) }!!
        assertTrue(ok.view is HummerLayout)
        assertTrue(twin.view is CARenderErrorView)
        assertTrue(broken.view is CARenderErrorView)
        assertEquals(4, cards.size)
        assertEquals(1, requests("/a.js"))
        assertTrue(OmegaSDK.getEvents().any {
            it["event_id"] == "tech_casper_monitor_instance_render_result" && it["card_id"] == "b" && it["type"] == 0
        })
    }

    @Test
    fun batchStopsAtTheDeadline() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val late = card("c", "/late.js")
        val start = System.currentTimeMillis()
        runOffMain { CACasperManagerV2(activity, CACasperManagerConfig(maxTimeOut = 300)).renderViewsByDatas(listOf(late)) }
        assertTrue(System.currentTimeMillis() - start < 2500)
        assertTrue(late.view is CARenderErrorView)
    }

    @Test
    fun legacyRenderLoadsTheTemplateAndReusesTheCachedView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = CACasperManager(activity, CACasperManagerConfig())
        val json = JSONObject().put("id", "d").put("engine", "hummer").put("tpl", server.url("/d.js").toString())
        val first = runOffMain { manager.createCardModel(json) }!!
        val second = runOffMain { manager.createCardModel(json) }!!
        assertTrue(first.view is HummerLayout)
        assertTrue(second.view === first.view)
        assertTrue(OmegaSDK.getEvents().any { it["event_id"] == "tech_casper_monitor_instance_render_cache" && it["type"] == 1 })
        val noId = runOffMain { manager.createCardModel(JSONObject().put("tpl", server.url("/d.js").toString())) }!!
        assertNull(noId.view)
    }

    @Test
    fun templateComesFromMemoryThenDiskThenDownload() {
        val url = server.url("/t.js").toString()
        val file = runOffMain { CACasperLoaderManagerNew.loadJs(url) }!!
        assertEquals("render()", file.readText())
        runOffMain { CACasperLoaderManagerNew.loadJs(url) }
        CALoaderCache.clearMemory()
        assertEquals(file, runOffMain { CACasperLoaderManagerNew.loadJs(url) })
        assertEquals(1, server.requestCount)
        CALoaderCache.clearMemory()
        CALoaderCache.removeDiskCache(url)
        runOffMain { CACasperLoaderManagerNew.loadJs(url) }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun twoConcurrentRequestsOfOneUrlShareOneDownload() {
        val url = server.url("/slow.js").toString()
        val files = runOffMain {
            listOf(GlobalScope.async(Dispatchers.IO) { CACasperLoaderManagerNew.loadJs(url) },
                GlobalScope.async(Dispatchers.IO) { CACasperLoaderManagerNew.loadJs(url) }).map { it.await() }
        }
        assertEquals(files[0], files[1])
        assertEquals("slow()", files[0]!!.readText())
        assertEquals(1, server.requestCount)
    }
}
