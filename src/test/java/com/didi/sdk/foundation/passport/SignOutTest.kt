package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutOfTheSignInSdkSignsTheDriverOutOfTheApp() {
        UserSession.getInstance().login("7", "tk", "7", "", "tk")
        LoginSdk.logout(RuntimeEnvironment.getApplication())
        assertFalse(UserSession.getInstance().isLogin)
    }
}
