package com.didi.sdk.foundation.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.map.lib.permission.MapPermissionDescUtil
import com.didi.map.lib.permission.PermissionDialogFragment
import com.didi.sdk.business.api.HomeMsgService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.peltelin.driver.MainActivity
import com.peltelin.driver.dismissPermissionDialogs
import com.peltelin.driver.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.didi.map.lib.R as MapR

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private lateinit var page: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    private class Result : RequestCallback {
        val granted = mutableListOf<Permission>()
        val denied = mutableListOf<Permission>()
        override fun onGranted(permission: Permission) { granted += permission }
        override fun onDenied(permission: Permission) { denied += permission }
    }

    @Before
    fun start() {
        page = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = page.get()
    }

    @After
    fun tearDown() = dismissPermissionDialogs(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lastRequest() = shadowOf(activity).lastRequestedPermission

    /** The user answers the system's permission request. */
    private fun answer(result: Int) {
        val request = lastRequest()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun dialog(): AlertDialog =
        (activity.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG) as DialogFragment).dialog as AlertDialog

    private fun click(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    private fun lastEvent(id: String) = OmegaSDK.getEvents().last { it["event_id"] == id }

    private fun banner(): TextView? = activity.window.decorView.findViewById(MapR.id.permission_name)

    @Test
    fun grantedPermissionCallsBackGrantedWithoutAsking() {
        shadowOf(app).grantPermissions(CAMERA)
        val result = Result()
        val code = PermissionManager.requestPermission(CameraPermission.get().onScanCode, result)
        assertEquals(PERMISSION_GRANTED, code)
        assertEquals(1, result.granted.size)
        assertNull(lastRequest())
        assertEquals(CameraPermission.SCENE_SCAN_CODE, lastEvent(PermissionTracker.EVENT_GRANTED)["scene"])
    }

    @Test
    fun deniedRequestShowsExplanationAndCallsBackDenied() {
        val result = Result()
        val permission = CalendarPermission.get().default
        PermissionManager.requestPermission(permission, result)
        // the description stands on the page while the system asks
        assertEquals(app.getString(R.string.hh_calendar_permission_name), banner()!!.text.toString())
        assertEquals(listOf(WRITE_CALENDAR), lastRequest().requestedPermissions.toList())

        answer(PERMISSION_DENIED)
        assertNull(banner())
        assertEquals(app.getString(R.string.hh_calendar_permission_desc), shadowOf(dialog()).message.toString())
        assertTrue(result.denied.isEmpty())
        assertEquals(WRITE_CALENDAR, lastEvent(PermissionTracker.EVENT_SHOW)["permission"])
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(permission), result.denied)
        assertTrue(result.granted.isEmpty())
        assertTrue(PermissionManager.isPermissionHasDenied(permission))
    }

    @Test
    fun dontAskAgainLeadsToSettingsHint() {
        val result = Result()
        val permission = CameraPermission.get().onFaceVerify
        PermissionManager.requestPermission(permission, result)
        answer(PERMISSION_DENIED)
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, result.denied.size)

        // denied before and the system shows no rationale: it will not ask again
        val asked = lastRequest()
        PermissionManager.requestPermission(permission, result)
        assertSame(asked, lastRequest())
        assertEquals(app.getString(R.string.kf_camera_permission_tips_dialog_title), shadowOf(dialog()).title.toString())
        click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.pls_go_settings_by_yourself, "相机"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachModelAsksForItsOwnPermissions() {
        val pm = shadowOf(app.packageManager)
        listOf(CAMERA, WRITE_CALENDAR, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
            .forEach { pm.setShouldShowRequestPermissionRationale(it, true) }
        fun asked() = lastRequest().requestedPermissions.toList()

        PermissionManager.requestPermission(CameraPermission.get().onH5TakePic)
        assertEquals(listOf(CAMERA), asked())
        PermissionManager.requestPermission(CalendarPermission.get().default)
        assertEquals(listOf(WRITE_CALENDAR), asked())
        // storage first explains in its own dialog and asks the system after "go open"
        PermissionManager.requestPermission(SdCardPermission.get().onScanQrCode)
        assertEquals(app.getString(R.string.kf_sdcard_permission_tips_dialog_title), shadowOf(dialog()).title.toString())
        click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), asked())
        // the phone-info model is not registered with PermissionManager; it asks by itself
        PhoneInfoPermission.get().requestPermission(activity, PhoneInfoPermission.get().onH5Take, null)
        assertEquals(listOf(READ_PHONE_STATE), asked())
        // location: the switch hint, then fine location on the home page, background location on start-off
        PermissionManager.requestPermission(LocationPermission.get().onHomePageShow)
        assertEquals(app.getString(R.string.txt_dialog_gps_error_msg), shadowOf(dialog()).title.toString())
        assertEquals(listOf(ACCESS_FINE_LOCATION), asked())
        PermissionManager.requestPermission(LocationPermission.get().onStartOff)
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), asked())
    }

    @Test
    fun grantedLocationWithSwitchOffAsksToOpenTheSwitch() {
        shadowOf(app).grantPermissions(ACCESS_BACKGROUND_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        val result = Result()
        PermissionManager.requestPermission(LocationPermission.get().onStartOff, result)
        // the switch is read on the background worker
        waitUntil { activity.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG) != null }
        assertEquals(app.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off), shadowOf(dialog()).title.toString())
        assertTrue(result.granted.isEmpty())
        click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // the driver turns the switch on there and comes back
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        page.pause().resume()
        waitUntil { result.granted.isNotEmpty() }
    }

    @Test
    fun startInstallsTheOnlineStateBusiness_goingOnlineAsksTheStartOffScene() {
        CarStatusServices.getInstance().reset()
        ShadowLog.clear()
        CarStatusServices.getInstance().changeOnlineState(OnlineState.getOnline())
        assertTrue(ShadowLog.getLogsForTag("OnlineState").any { it.msg == "online state -> 1" })
        // no background location: the start-off scene's dialog leads to the settings
        assertEquals(LocationTexts.deniedDialogTitle(), shadowOf(dialog()).title.toString())
        CarStatusServices.getInstance().reset()
    }

    @Test
    fun goingOnlineAgainAfterARotationAsksTheStartOffSceneAgain() {
        CarStatusServices.getInstance().reset()
        CarStatusServices.getInstance().changeOnlineState(OnlineState.getOnline())
        // the phone turns: the page is made again and the kept dialog closes itself
        activity = page.recreate().get()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG))
        CarStatusServices.getInstance().reset()
        CarStatusServices.getInstance().changeOnlineState(OnlineState.getOnline())
        assertEquals(LocationTexts.deniedDialogTitle(), shadowOf(dialog()).title.toString())
        CarStatusServices.getInstance().reset()
    }

    @Test
    fun homePageAsksItsLocationScene_aLaterGrantMakesTheNextFixReachLocationService() {
        // the start showed the home page without location: its card asks for it
        val card = ACCESS_FINE_LOCATION + LocationPermission.SCENE_HOME_PAGE + 1
        assertTrue(HomeMsgService.getInstance().cards.any { it.key == card })

        // the driver grants it in the settings and comes back to the home page
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        page.pause().stop().restart().start().resume()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.25; longitude = 121.5; time = System.currentTimeMillis() }
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        waitUntil { gps.simulateLocation(fix); LocationService.getInstance().lat == 31.25 }
        assertEquals(121.5, LocationService.getInstance().lng, 0.0)
        assertTrue(HomeMsgService.getInstance().cards.none { it.key == card })
    }

    @Test
    fun mapPermissionBannerAndDialog() {
        MapPermissionDescUtil.showPermissionDesc(activity, "定位", "用于导航")
        assertEquals("定位", banner()!!.text.toString())
        assertEquals("用于导航", activity.window.decorView.findViewById<TextView>(MapR.id.permission_desc).text.toString())
        MapPermissionDescUtil.hidePermissionDesc()
        assertNull(banner())

        val clicks = mutableListOf<String>()
        val params = PermissionDialogFragment.DialogParams().apply {
            titleText = "定位权限"
            confirmText = "去开启"
            confirmListener = PermissionDialogFragment.ButtonClickListener { dialog, _ -> clicks += "confirm"; dialog.dismiss() }
            dismissListener = DialogInterface.OnDismissListener { clicks += "dismiss" }
        }
        PermissionDialogFragment.newInstance(params).show(activity.supportFragmentManager, "map_permission")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("map_permission") as DialogFragment
        assertEquals("定位权限", dialog.requireView().findViewById<TextView>(MapR.id.title).text.toString())
        dialog.requireView().findViewById<TextView>(MapR.id.confirm).performClick()
        idle()
        assertEquals(listOf("confirm", "dismiss"), clicks)
    }
}
