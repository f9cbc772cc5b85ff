package com.didi.sdk.business.core.sfc.chooseorder.model

/** One entry of the SFC more-operations dialog. */
data class MoreMenu(val title: String?)
