package com.didi.map.sdk.assistant.business

import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantReporterTest {
    private fun last() = OmegaSDK.getEvents().last()

    @Test
    fun reportsCarryTheLocationUserMethodAndChatPurposeTheAssistantGives() {
        val poi = RpcPoiBaseInfo().apply { lat = 39.9; lng = 116.3 }
        AssistantReporter.reportActive(poi, "u1", "homepage", "v", "s1")
        assertEquals("pub_navi_hmi_didi_assistant_active_en", last()["event_id"])
        assertEquals("116.3,39.9", last()["location"])
        assertEquals("u1", last()["user_id"])
        assertEquals(0, last()["product"])
        assertFalse(last().containsKey("g_BizId")) // not in navigation mode

        AssistantReporter.reportListenEx(poi, "navi", "u1", "s1", AssistantReporter.TYPE_2)
        assertEquals("c", last()["method"])
        assertFalse(last().containsKey("text")) // nothing was said

        val chat = ActionResult().apply { action = "chat_broadcast"; chat_purpose = "greet" }
        AssistantReporter.reportAction(chat, "u1", "s1", "chat_broadcast", "ok")
        assertEquals("greet", last()["chat_purpose"])

        AssistantReporter.reportIconShow("u1", 0.0, 116.3, "homepage")
        assertEquals("", last()["location"]) // a 0 coordinate is no location
    }
}
