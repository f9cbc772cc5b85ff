package com.peltelin.driver.order_serving.serving.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Opens a page (a Fragment class) with its arguments on its host. */
object PageNavigator {
    fun startPage(page: Class<*>, arguments: Bundle, host: PageHost?) {
        val fragment = page.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = arguments
        host?.showPage(fragment)
    }
}
