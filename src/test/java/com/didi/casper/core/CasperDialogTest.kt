package com.didi.casper.core

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.casper.core.dialog.CACasperDialogContainer
import com.didi.casper.core.dialog.CADialogErrorView
import com.didi.casper.core.fragment.CAPageContext
import com.didi.hummer.render.style.HummerLayout
import com.peltelin.driver.MainActivity
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CasperDialogTest {
    companion object {
        private val server = MockWebServer()

        /** The app's backend (the driver.host setting) serves card 7 and its template; other cards fail. */
        @JvmStatic
        @BeforeClass
        fun serveCards() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when {
                    request.path!!.startsWith("/agent/card?") && request.requestUrl!!.queryParameter("card_ids") == "7" ->
                        MockResponse().setBody("""{"data":{"7":{"id":"7","engine":"hummer","tpl":"${server.url("/card7.js")}","data":{"title":"x"}}}}""")
                    request.path == "/card7.js" -> MockResponse().setBody("render()")
                    else -> MockResponse().setResponseCode(500)
                }
            }
            server.start()
            System.setProperty("driver.host", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            System.clearProperty("driver.host")
            server.shutdown()
        }
    }

    private fun show(cardId: String): Pair<ViewGroup, Boolean?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.findViewById<ViewGroup>(android.R.id.content)
        val query = mapOf("card_id" to cardId, "casper_retry_type" to "1",
            "CAPageContextKey" to CAPageContext(executeDynamicContainerViewAdd = { page.addView(it) }))
        var result: Boolean? = null
        CACasperDialogContainer(activity, query).apply { renderCompletion = { ok, _ -> result = ok } }.showDialog()
        waitUntil { result != null }
        return page.getChildAt(page.childCount - 1) as ViewGroup to result
    }

    @Test
    fun dialogShowsTheCardFromTheBackendOverThePage() {
        val (container, ok) = show("7")
        assertEquals(true, ok)
        assertTrue(container is ConstraintLayout)
        assertTrue((0 until container.childCount).any { container.getChildAt(it) is HummerLayout })
        val close = (0 until container.childCount).map { container.getChildAt(it) }.first { it is android.widget.TextView }
        close.performClick()
        assertTrue(container.parent == null)
    }

    @Test
    fun aFailedFetchShowsTheRetryView() {
        val (container, ok) = show("8")
        assertEquals(false, ok)
        assertTrue((0 until container.childCount).any { container.getChildAt(it) is CADialogErrorView })
    }
}
