package com.peltelin.driver.order_serving.serving.util

import androidx.fragment.app.Fragment

/** A screen that shows pages over its content (the serving page). */
interface PageHost {
    fun showPage(page: Fragment)
}
