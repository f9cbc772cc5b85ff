/*
 * Extends BaseNetResponse with a nullable typed payload read from the JSON "data" field.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse()  {

    @JvmField
    @SerializedName("data")
    var data: T? = null


}
