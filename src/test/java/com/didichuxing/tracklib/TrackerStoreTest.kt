package com.didichuxing.tracklib

import com.didichuxing.tracklib.store.BoundedQueue
import com.didichuxing.tracklib.store.DriverInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracker keeps the driver's country per driver, and its queues stay bounded. */
@RunWith(RobolectricTestRunner::class)
class TrackerStoreTest {
    private fun context(driver: String, country: Country) = object : ITrackerContext {
        override fun getToken() = "tk"
        override fun getDriverId() = driver
        override fun getBizType() = 259
        override fun getDataSourceType() = 1
        override fun getCountry() = country
        override fun getGPSCoordinate() = GPSCoordinate.GCJ02
        override fun getAppSource() = AppSource.DIDI_HITCHHIKING
        override fun getAppKey() = "key"
        override fun getAppSecret() = "secret"
    }

    @Test
    fun driverCountryIsSavedPerDriverAndHitchhikingIdsArePrefixed() {
        val app = RuntimeEnvironment.getApplication()
        DriverInfo().apply { applyContext(context("d1", Country.JAPAN)) }.saveToPrefs(app)
        val same = DriverInfo().apply { applyContext(context("d1", Country.JAPAN)) }
        assertTrue(same.matchesSavedCountry(app) && same.matchesSavedCoordinate(app))
        assertEquals("Cd1", same.prefixedDriverId)
        assertFalse(DriverInfo().apply { applyContext(context("d1", Country.CHINA)) }.matchesSavedCountry(app))
        assertFalse(DriverInfo().apply { applyContext(context("d2", Country.JAPAN)) }.matchesSavedCountry(app))
    }

    @Test(timeout = 5_000)
    fun queueOfCapacityZeroKeepsOnlyTheNewestItem() {
        val evicted = mutableListOf<String>()
        val queue = BoundedQueue<String>(0) { evicted += it }
        queue.push("a")
        queue.push("b")
        assertEquals(listOf("b"), queue.drainAll())
        assertEquals(listOf("a"), evicted)
    }
}
