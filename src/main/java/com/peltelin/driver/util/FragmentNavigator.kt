package com.peltelin.driver.util

import androidx.fragment.app.Fragment

/** Closes fragments shown in an activity's fragment manager. */
class FragmentNavigator private constructor() {
    fun closeFragment(fragment: Fragment) {
        if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    companion object {
        private val instance = FragmentNavigator()

        @JvmStatic
        fun getInstance() = instance
    }
}
