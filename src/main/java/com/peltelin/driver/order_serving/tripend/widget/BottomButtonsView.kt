package com.peltelin.driver.order_serving.tripend.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

/** Two buttons side by side at the bottom of a page. */
class BottomButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val leftButton = Button(context)
    val rightButton = Button(context)

    init {
        orientation = HORIZONTAL
        addView(leftButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setLeftButton(text: String, onClick: () -> Unit) = bind(leftButton, text, onClick)

    fun setRightButton(text: String, onClick: () -> Unit) = bind(rightButton, text, onClick)

    private fun bind(button: Button, text: String, onClick: () -> Unit) {
        button.text = text
        button.setOnClickListener { onClick() }
    }
}
