package com.didi.sdk.keyreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The event-vote repository asks the app's server and answers on the main thread. */
@RunWith(RobolectricTestRunner::class)
class UserExpRepositoryTest {
    @Test
    fun voteDetailIsFetchedFromTheAppServer() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            var detail: EventVoteDetail? = null
            UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(RuntimeEnvironment.getApplication())
                .fetchEventVoteDetail(hashMapOf("event_id" to "e1"), object : RpcService.Callback<EventVoteDetail> {
                    override fun onSuccess(result: EventVoteDetail) { detail = result }
                    override fun onFailure(e: IOException) = throw e
                })
            val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/fetchEventVoteDetail", sent.path)
            assertEquals("""{"event_id":"e1"}""", sent.body.readUtf8())
            waitUntil { detail != null }
        }
    }
}
