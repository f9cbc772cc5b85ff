package com.didi.onehybrid

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.resource.UrlFetcher
import com.didi.payment.base.view.webview.interceptor.UrlInterceptor
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.kf.universal.base.web.WebActivity
import com.kf.universal.base.web.WebActivityIntent
import com.peltelin.driver.MainActivity
import com.peltelin.driver.awaitValue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FusionWebTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/dGetIndexMenu") ->
                    MockResponse().setBody("""{"errno":0,"data":{"driverInfo":{"regUrl":"${server.url("/reg")}"}}}""")
                request.path == "/legacy" -> MockResponse().setBody("legacy body")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /** The home menu's regUrl page, as the app shows it. */
    private fun homeWebPage(): HybridFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return awaitValue { activity.supportFragmentManager.findFragmentByTag("page_web") as? HybridFragment }
    }

    private fun request(url: String, method: String = "GET", mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription(): CharSequence = "failed"
    }

    @Test
    fun homeWebPageRunsOnTheEngine_progressAndErrorView() {
        val page = homeWebPage()
        val view = page.webView as FusionBaseWebView
        assertEquals(server.url("/reg").toString(), shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled && !view.settings.allowFileAccess && view.settings.domStorageEnabled)
        val chrome = shadowOf(view).webChromeClient
        val progress = (view.parent as android.view.ViewGroup).getChildAt(1)
        chrome.onProgressChanged(view, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        chrome.onProgressChanged(view, 100)
        assertEquals(View.GONE, progress.visibility)

        val client = shadowOf(view).webViewClient
        client.onReceivedError(view, request("https://cdn.example/a.png", mainFrame = false), error(-2))
        assertEquals(View.GONE, page.errorView!!.visibility)
        client.onReceivedError(view, request(server.url("/reg").toString()), error(-2))
        assertEquals(View.VISIBLE, page.errorView!!.visibility)
        assertEquals("The page could not be loaded (error -2)", page.errorView!!.text.toString())
        client.onPageFinished(view, server.url("/reg").toString())
        assertEquals("the failed load's own finish keeps it", View.VISIBLE, page.errorView!!.visibility)
        client.onPageFinished(view, server.url("/reg").toString())
        assertEquals(View.GONE, page.errorView!!.visibility)
    }

    @Test
    fun offlineBundleAnswersKnownUrl_networkTheRest() {
        val view = homeWebPage().webView!!
        val client = shadowOf(view).webViewClient

        assertNull(client.shouldInterceptRequest(view, request("https://h5.example/app/unknown.js")))
        assertNull(client.shouldInterceptRequest(view, request("https://h5.example/app/form", method = "POST")))

        val bundle = File(FusionEngine.offlineBundleDir(RuntimeEnvironment.getApplication()), "h5.example/app/index.html")
        bundle.parentFile!!.mkdirs()
        bundle.writeText("<html>offline</html>")
        val answer = client.shouldInterceptRequest(view, request("https://h5.example/app/"))!!
        assertEquals("text/html", answer.mimeType)
        assertEquals("<html>offline</html>", answer.data.reader().readText())
    }

    @Test
    fun releasedViewGoesBackToThePoolAndTheFactoryHandsItOut_poolKeepsItsSize() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FusionWebViewPool.preInitWebView(true)
        val attached = FusionBaseWebView(activity).also { v -> activity.addContentView(v, android.view.ViewGroup.LayoutParams(1, 1)) }
        assertFalse("an attached view is not kept", attached.release())
        assertFalse("a destroyed view is not kept", FusionBaseWebView(activity).also { it.destroy() }.release())
        val views = (1..5).map { FusionBaseWebView(activity) }
        assertEquals(listOf(true, true, true, true, false), views.map { it.release() })
        assertEquals(4, FusionWebViewPool.size())
        val reused = FusionWebViewFactory().createWebView(activity)
        assertSame(views[3], reused)
        assertEquals(3, FusionWebViewPool.size())
        while (FusionWebViewPool.acquire() != null) Unit
    }

    @Test
    fun payPageFollowsThePaymentAgentAndItsInterceptorChain() {
        val intent = WebActivityIntent().apply { setWebUrl("https://pay.example/card"); setPackage(RuntimeEnvironment.getApplication().packageName) }
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(WebActivity::class.java.name, resolved.activityInfo.name)
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent(intent)).setup().get()
        val view = page.webView!!
        assertEquals("https://pay.example/card", shadowOf(view).lastLoadedUrl)
        assertTrue("every pay address is white", view.businessAgent.isWhiteUrl(page, "https://other.example/"))
        val client = shadowOf(view as WebView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://pay.example/done")))
        val seen = mutableListOf<String>()
        page.urlInterceptorChain.addInterceptor(UrlInterceptor { _, url -> seen += url; url.endsWith("/done") })
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://pay.example/done")))
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://pay.example/next")))
        assertEquals(listOf("https://pay.example/done", "https://pay.example/next"), seen)
    }

    @Test
    fun legacyFetcherReadsABodyWithTheCallersHeaders() {
        assertEquals("legacy body", UrlFetcher(server.url("/legacy").toString(), mapOf("X-Page" to "1")).fetchBody())
        assertEquals("1", server.takeRequest().getHeader("X-Page"))
    }
}
