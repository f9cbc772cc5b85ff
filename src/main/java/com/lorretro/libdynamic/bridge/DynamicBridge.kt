package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/** What Hummer/Casper pages ask of the host app. */
object DynamicBridge {
    var bridgeDelegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun onHandleScheme(context: Context?, scheme: String?)
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun startWebActivity(context: Context?, url: String?)
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
    }
}
