package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/** A city or place the driver picks for carpool travel. */
data class Address(var name: String? = null) : Serializable
