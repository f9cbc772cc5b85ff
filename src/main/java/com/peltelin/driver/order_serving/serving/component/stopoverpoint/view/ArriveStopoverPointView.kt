package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The passenger card's row telling that a stop-over was reached. */
class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
