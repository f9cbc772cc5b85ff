/*
 * Greys the app's look, gated by a stored boolean flag. init must run first: it gives the white
 * list to one shared strategy and keeps the storage for hookActivity. It applies the style at once
 * if the stored flag is set, then asks for a fresh flag. hookActivity greys an activity only while
 * storage is set and reports true.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    private var mBizStorage: GreyStyleFlagStorage? = null
    /**
     * Built on first access, so the white list set in init stays on the one strategy that
     * hookActivity later uses.
     */
    private val mStyleStrategyDelegate = lazy<GreyStyleStrategy> { getGreyStyleStrategy() }

    private val mStyleStrategy get() = mStyleStrategyDelegate.value

    @JvmStatic
    fun init(app: Application, bizRequest: GreyStyleFlagRequest,
             bizStorage: GreyStyleFlagStorage, whitePage: List<String>) {

        // An empty white list skips all setup, so mBizStorage stays null and hookActivity never
        // greys anything.
        if (whitePage.isEmpty()) {
            return
        }

        mStyleStrategy.setWhitePage(whitePage)
        mBizStorage = bizStorage

        if (bizStorage.getGreyFlag()) {
            mStyleStrategy.apply(app)
        }

        // The fetched flag is only stored here; it takes effect on the next init.
        bizRequest.request(object : GreyStyleFlagRequest.Callback2 {
            override fun onNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(false)
            }
        })

    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (mBizStorage?.getGreyFlag() == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }
}
