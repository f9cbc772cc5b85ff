package com.didi.sdk.foundation.permission

/** A string resource as text, called plainly as getAsString(R.string.x) by the permission models. */
internal fun getAsString(id: Int): String = id.getAsString()
