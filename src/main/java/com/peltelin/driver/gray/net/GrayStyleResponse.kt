package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The answer of getIndexGrayStyle: whether the app is to be shown grey. */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("is_gray_style")
        var grayStyle: Int = 0

        fun isGrayStyle(): Boolean = grayStyle == 1
    }
}
