/*
 * Styles a TextView as a dialog button. Each extension applies a shape drawable background through
 * ViewTools with the same extra arguments, then sets a text color that contrasts with that
 * background.
 */
package com.didi.sdk.business.view.dialog.button

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.tools.ViewTools

fun TextView.highlightButton(){
    ViewTools.setShapeBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}

fun TextView.normalButton(){
    ViewTools.setShapeBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
