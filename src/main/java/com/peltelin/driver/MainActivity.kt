package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The home page (GrayWhitePages.HOME_PAGE). */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
