package com.didi.map.sdk.assistant

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.map.sdk.assistant.net.bubble.TextContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantPartsTest {

    @Test
    fun bubblesAndPhrasesArePickedFromWhatTheServerSent() {
        val manager = BubbleTextManager.getInstance()
        manager.setBubbleContents(emptyList())
        assertNull(manager.pickBubble())
        val only = TextContent()
        manager.setBubbleContents(listOf(only))
        assertSame(only, manager.pickBubble())

        assertEquals(BubbleTextManager.EMPTY_TEXT, manager.getPhrase("car"))
        manager.putPhrases("car", listOf("go home"))
        manager.putPhrases("car", emptyList()) // an empty list keeps the earlier phrases
        assertTrue(manager.hasPhrases("car"))
        assertEquals("go home", manager.getPhrase("car"))
        assertFalse(manager.hasPhrases("bike"))
    }

    @Test
    fun dialogShowsTheGivenViewAndReportsItsDismissal() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = TextView(activity).apply { text = "listening" }
        var dismissed = false
        val dialog = DialogBuilder.newBuilder().setView(content).setOnDismissListener { dismissed = true }.build(activity)
        dialog.show()
        assertSame(content.rootView, dialog.window!!.decorView)
        dialog.dismiss()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(dismissed)
    }
}
