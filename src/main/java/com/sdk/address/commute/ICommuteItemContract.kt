package com.sdk.address.commute

import androidx.fragment.app.FragmentManager
import com.sdk.address.commute.container.BaseCommuteContainer

/** What a commute container needs from the page that hosts it. */
interface ICommuteItemContract {
    interface ICommuteActivity {
        fun notifyHostActivityResult(container: BaseCommuteContainer, success: Boolean)
        fun showLoadingView(cancelable: Boolean)
        fun hideLoadingView()
        fun getSupportFragmentManager(): FragmentManager
        fun isFinishing(): Boolean
    }
}
