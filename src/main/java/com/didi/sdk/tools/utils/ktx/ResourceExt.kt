package com.didi.sdk.tools.utils.ktx

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The colour of this colour resource id. */
fun @receiver:ColorRes Int.getColorInt(): Int = appResource.getColor(this, null)

/** The pixel size of this dimension resource id. */
fun @receiver:DimenRes Int.getDimen(): Int = appResource.getDimensionPixelSize(this)

/** The text of this string resource id. */
fun @receiver:StringRes Int.getStringRes(): String = appResource.getString(this)
