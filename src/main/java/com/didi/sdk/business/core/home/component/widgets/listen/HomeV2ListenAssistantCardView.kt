package com.didi.sdk.business.core.home.component.widgets.listen

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.tools.widgets.KfTextView

/** The listen-assistant card: its title and content; hidden while there is no assistant info. */
class HomeV2ListenAssistantCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    fun setAssistantInfo(info: ListenAssistant.AssistantInfo?) {
        visibility = if (info == null) GONE else VISIBLE
        findViewById<KfTextView>(R.id.listen_assistant_title).text = info?.title.orEmpty()
        findViewById<KfTextView>(R.id.listen_assistant_content).text = info?.content.orEmpty()
    }
}
