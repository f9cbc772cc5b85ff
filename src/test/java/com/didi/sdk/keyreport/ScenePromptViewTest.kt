package com.didi.sdk.keyreport

import android.view.View
import android.widget.TextView
import com.didi.sdk.keyreport.ui.widge.ScenePromptView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScenePromptViewTest {

    @Test
    fun switchesBetweenLoadingAndErrorAndRetries() {
        val context = RuntimeEnvironment.getApplication()
        val view = ScenePromptView(context)
        val loading = view.findViewById<View>(R.id.scene_prompt_loading_view)
        val error = view.findViewById<View>(R.id.scene_prompt_error_view)
        val summary = view.findViewById<View>(R.id.scene_prompt_error_summary_view)
        val spinner = TextView(context)
        view.setLoadingView(spinner)
        assertSame(loading, spinner.parent)

        view.showErrorView(true)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(loading.visibility, error.visibility, summary.visibility))
        view.showErrorView()
        assertEquals(View.GONE, summary.visibility)
        view.showLoadingView()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(loading.visibility, error.visibility))

        var retries = 0
        view.setRetryClickListener { retries++ }
        view.findViewById<View>(R.id.scene_prompt_error_retry_btn).performClick()
        assertEquals(1, retries)
    }
}
