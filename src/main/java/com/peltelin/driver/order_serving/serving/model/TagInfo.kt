package com.peltelin.driver.order_serving.serving.model

import java.io.Serializable

/** A tag on the order card: its icon address and text. */
class TagInfo(var icon: String? = null, var text: String? = null) : Serializable
