/*
 * Passes the given list of law entries directly to the login SDK's config API through a static
 * call.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApi

internal class FlavorPassportAction{
    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginApi.getConfigApi().setLaws(laws)
        }
    }
}
