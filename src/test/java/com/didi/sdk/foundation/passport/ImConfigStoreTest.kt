package com.didi.sdk.foundation.passport

import android.content.Context
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction
import com.didi.sdk.foundation.passport.store.ImConfigStore
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImConfigStoreTest {

    @Test
    fun readsDriverCacheAndSignedInUser() {
        val app = RuntimeEnvironment.getApplication()
        val store = ImConfigStore.getInstance(app)
        assertEquals(0L, store.driverId) // nothing stored yet
        assertEquals("0", store.driverIdString)
        assertNull(store.loginUserId)

        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
            .putString("new_driver_id", "4711").putString("driver_phone", "13800000000").commit()
        UserSession.getInstance().login("u42", "tk", "4711", "13800000000", "ticket")
        try {
            assertEquals(4711L, store.driverId)
            assertEquals("13800000000", store.driverPhone)
            assertEquals("u42", store.loginUserId)
        } finally {
            UserSession.getInstance().logout()
        }
    }

    @Test
    fun lawLinksGoToTheLoginConfig() {
        val laws = listOf(ILoginConfigApi.Law(), ILoginConfigApi.Law())
        FlavorPassportAction.refreshLawUrls(laws)
        assertEquals(laws, LoginApi.getConfigApi().laws)
    }
}
