package com.didi.sdk.foundation.im

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The unread IM count badge: shown with the count when above zero, "99+" above 99. */
class ImUnReadMsgCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun setCount(count: Int) {
        visibility = if (count > 0) VISIBLE else GONE
        text = if (count > 99) "99+" else count.toString()
    }
}
