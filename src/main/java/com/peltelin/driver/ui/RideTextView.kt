package com.peltelin.driver.ui

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/** A text line of a ride card (addresses). */
class RideTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs)
