/*
 * Decides how location permission is asked for in each app scene and what follow-up UI appears
 * once the system answers. Five factory methods build Permission descriptors that differ in
 * permission string, request code, compulsiveness and scene. On a grant, handlePermissionGranted
 * reads the location switch state off the main thread. It then either reports success or shows a
 * toggle problem. On a denial, handlePermissionDenied shows either a settings dialog or a home
 * message card. Dialogs for start-off, JS-call and serving report denial only from their buttons;
 * home page and mode-settings scenes get a card and an immediate denial, and one singleton tracks
 * at most one dialog per scene.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.HomeMsgService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.api.ToggleStateDef
import com.didi.sdk.foundation.permission.LocationTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getAsString
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The private constructor means the only instance comes from get(), so the dialog map below is
 * shared by every caller.
 */
class LocationPermission private constructor(): AbsPermission(), PermissionServiceProvider.LocationPermission {

    /**
     * These scene values come back from getScene() on each descriptor, pick between dialog and
     * home-card handling, and serve as the keys of the dialogs map.
     */
    companion object {
        const val SCENE_HOME_PAGE = 0
        const val SCENE_START_OFF = 1
        const val SCENE_MODE_SETTINGS = 2
        const val SCENE_SERVING = 3
        const val SCENE_JS_CALL = 4

        /**
         * This type and sub-type pair is passed both when a home card is shown and when it is
         * hidden, so the two calls must keep using the same values.
         */
        private const val HOME_MSG_TYPE = 1
        private const val HOME_MSG_SUB_TYPE = 201

        /**
         * SYNCHRONIZED lazy init builds exactly one instance even if get() is first called from
         * several threads at once.
         */
        private val instance: LocationPermission by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocationPermission()
        }

        @JvmStatic
        fun get(): LocationPermission = instance
    }

    /**
     * Holds at most one open dialog per scene value; the weak reference lets a dismissed or
     * destroyed dialog be collected without this map keeping it alive.
     */
    private val dialogs = WeakHashMap<Int, WeakReference<DialogFragment>>()

    /**
     * Home page scene: asks only for fine location, is not compulsive, is not checked on page
     * start, and uses request code 1.
     */
    override fun getOnHomePageShow(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(ACCESS_FINE_LOCATION)
            }

            override fun getCheckerClz(): Class<LocationPermission> {
                return LocationPermission::class.java
            }

            override fun getDesc(): String {
                return "定位"
            }

            override fun isCompulsive(): Boolean = false

            override fun checkOnPageStarted(): Boolean = false

            override fun getRequestCode(): Int = 1

            override fun getScene(): Int = SCENE_HOME_PAGE

        }
    }

    override fun getOnStartOff(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                // From API 29 (Q) on, this scene asks for background location; older versions only
                // have fine location to ask for.
                return arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ACCESS_BACKGROUND_LOCATION else ACCESS_FINE_LOCATION)
            }

            override fun getCheckerClz(): Class<LocationPermission> {
                return LocationPermission::class.java
            }

            override fun getDesc(): String {
                return "定位"
            }

            override fun isCompulsive(): Boolean = false

            /**
             * Unlike the home page, mode-settings and JS-call scenes, this one sets
             * checkOnPageStarted to true.
             */
            override fun checkOnPageStarted(): Boolean = true

            /**
             * Request code 2 goes with the two scenes whose permission string depends on the API
             * level, while fine-location-only scenes use 1.
             */
            override fun getRequestCode(): Int = 2

            override fun getScene(): Int = SCENE_START_OFF

        }
    }

    override fun getOnClickModeSettings(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(ACCESS_FINE_LOCATION)
            }

            override fun getCheckerClz(): Class<LocationPermission> {
                return LocationPermission::class.java
            }

            override fun getDesc(): String {
                return "定位"
            }

            override fun isCompulsive(): Boolean = false

            override fun checkOnPageStarted(): Boolean = false

            override fun getRequestCode(): Int = 1

            override fun getScene(): Int = SCENE_MODE_SETTINGS

        }
    }

    override fun getOnOrderServing(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ACCESS_BACKGROUND_LOCATION else ACCESS_FINE_LOCATION)
            }

            override fun getCheckerClz(): Class<LocationPermission> {
                return LocationPermission::class.java
            }

            override fun getDesc(): String {
                return "定位"
            }

            /**
             * Serving is the only scene built here that is marked compulsive.
             */
            override fun isCompulsive(): Boolean = true

            override fun checkOnPageStarted(): Boolean = true

            override fun getRequestCode(): Int = 2

            override fun getScene(): Int = SCENE_SERVING

        }

    }

    override fun getOnJsCall(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(ACCESS_FINE_LOCATION)
            }

            override fun getCheckerClz(): Class<LocationPermission> {
                return LocationPermission::class.java
            }

            override fun getDesc(): String {
                return "定位"
            }

            override fun isCompulsive(): Boolean = false

            override fun checkOnPageStarted(): Boolean = false

            override fun getRequestCode(): Int = 1

            override fun getScene(): Int = SCENE_JS_CALL

        }
    }

    /**
     * Only activity is used here; the permission argument is ignored, and the dialog is shown for
     * LocationTexts.defaultPermission() with a title picked from
     * LocationTexts.defaultToggleState().
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        handlePermissionToggleError(activity, LocationTexts.defaultToggleState(), LocationTexts.defaultPermission())
    }

    /**
     * A granted permission is not enough on its own: the device location switch is read first, and
     * success is reported only when it is fully on.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        checkSwitchState(permission, object : SwitchStateCheckCallback {
            override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
                PermissionTracker.getInstance().trackGranted(2, permission)
                callback?.onPermissionGranted(permission)
                // Listening starts only after the callback has been told of the grant, and only in
                // the fully-on branch.
                LocationService.getInstance().startListening()
                // Removes any card earlier shown for this same descriptor, since the card key is
                // built from the same strings, scene and request code.
                hideHomeMsgCard(permission)
            }

            override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
                // The numbers passed on (0 off, 1 GPS only, 2 network only) are the toggle states
                // that the title and content selectors below switch on.
                performShowPermissionRequestDesc(activity, callback, permission, 0)
            }

            override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
                performShowPermissionRequestDesc(activity, callback, permission, 1)
            }

            override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
                performShowPermissionRequestDesc(activity, callback, permission, 2)
            }
        })
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Each denial is tracked before the UI branch, whatever the scene.
        PermissionTracker.getInstance().trackDenied(2, permission)
        // Start-off, JS-call and serving scenes get a dialog, and the callback is answered later
        // from its buttons; home page and mode-settings scenes fall to the else branch.
        if (permission.scene == LocationPermission.SCENE_START_OFF
                || permission.scene == LocationPermission.SCENE_JS_CALL
                || permission.scene == LocationPermission.SCENE_SERVING) {

            performShowPermissionDeniedDialog(activity, permission, callback)
        } else {
            performShowPermissionDeniedHomeMsgCard(permission)
            // Here denial is reported at once, since a home card gives no answer back to the
            // caller.
            callback?.onPermissionDenied(permission)
        }
    }

    private fun performShowPermissionDeniedHomeMsgCard(permission: PermissionServiceProvider.Permission) {
        // Start-off and serving scenes get the deny texts; every other scene gets the request
        // texts.
        val title = when (permission.scene) {
            LocationPermission.SCENE_START_OFF,
            LocationPermission.SCENE_SERVING -> {
                LocationTexts.denyHomeMsgTitle()
            }

            else -> {
                LocationTexts.requestHomeMsgTitle()
            }
        }

        val content = when (permission.scene) {
            LocationPermission.SCENE_START_OFF,
            LocationPermission.SCENE_SERVING -> {
                LocationTexts.denyHomeMsgContent()
            }

            else -> {
                LocationTexts.requestHomeMsgContent()
            }
        }
        // The button opens the path that PageJumpService maps to the settings key.
        showHomeMsgCard(
                permission,
                title,
                content,
                getAsString(R.string.go_on),
                PageJumpService.getInstance().getPath("permis_settings")
        )
    }

    private fun performShowPermissionDeniedDialog(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        clearDialog(permission)
        // This call passes the activity first, so it resolves to the inherited showDialog, which
        // does not record the dialog; it is stored in the map below.
        val dialog = showDialog(
                activity,
                LocationTexts.deniedDialogTitle(),
                LocationTexts.deniedDialogContent(),
                getAsString(R.string.cancel),
                {
                    // Cancel is the only place this dialog reports denial to the caller.
                    callback?.onPermissionDenied(permission)
                },
                getAsString(R.string.go_to_settings_page),
                {
                    // The callback is handed on to goToSettingsPage rather than answered here.
                    goToSettingsPage(activity, permission, callback)
                }
        )

        if (dialog != null) {
            dialogs[permission.scene] = WeakReference(dialog)
        }
    }

    /**
     * Uses the same scene split as handlePermissionDenied, but the UI shown describes the location
     * switch instead of the permission.
     */
    private fun performShowPermissionRequestDesc(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission, @ToggleStateDef.ToggleState toggleState: Int) {
        if (permission.scene == LocationPermission.SCENE_START_OFF
                || permission.scene == LocationPermission.SCENE_JS_CALL
                || permission.scene == LocationPermission.SCENE_SERVING) {
            performShowToggleErrorDialog(activity, permission, toggleState, callback)
        } else {
            performShowToggleErrorHomeMsgCard(permission, toggleState)
            callback?.onPermissionDenied(permission)
        }
    }

    private fun performShowToggleErrorHomeMsgCard(permission: PermissionServiceProvider.Permission, @ToggleStateDef.ToggleState toggleState: Int) {
        // Example: toggleState 2 (network only) matches neither 0 nor 1, so it gets the error
        // title and content, and the button text is go_adjust.
        val title = when (toggleState) {
            0 ->  LocationTexts.toggleOpenMsgTitle()
            1 ->  LocationTexts.toggleGpsMsgTitle()
            else -> LocationTexts.toggleErrorMsgTitle()
        }

        val content = when (toggleState) {
            0 ->  LocationTexts.toggleOpenMsgContent()
            1 ->  LocationTexts.toggleGpsMsgContent()
            else -> LocationTexts.toggleErrorMsgContent()
        }

        val button = getAsString(when (toggleState) {
            0 ->  R.string.go_open
            else ->  R.string.go_adjust
        })

        showHomeMsgCard(
                permission,
                title,
                content,
                button,
                PageJumpService.getInstance().getPath("loc_toggle_page")
        )
    }

    private fun performShowToggleErrorDialog(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, @ToggleStateDef.ToggleState toggleState: Int, callback: PermissionServiceProvider.RequestCallback?) {
        // Same mapping as the home card: 0 gives open texts, 1 gives GPS-only texts, and any other
        // value, including 2, gives error texts.
        val title = when (toggleState) {
            0 ->  LocationTexts.toggleOpenDialogTitle()
            1 ->  LocationTexts.toggleGpsDialogTitle()
            else -> LocationTexts.toggleErrorDialogTitle()
        }

        val content = when (toggleState) {
            0 ->  LocationTexts.toggleOpenDialogContent()
            1 ->  LocationTexts.toggleGpsDialogContent()
            else -> LocationTexts.toggleErrorDialogContent()
        }

        val goText = when (toggleState) {
            0 ->  R.string.go_open
            else ->  R.string.go_adjust
        }
        // Any earlier dialog for this scene is dismissed first, so two dialogs never stack for one
        // scene.
        clearDialog(permission)
        val dialog = showDialog(
                activity,
                title,
                content,
                getAsString(R.string.cancel),
                {
                    callback?.onPermissionDenied(permission)
                },
                getAsString(goText),
                {
                    // After the toggle page returns, the toggle state is read again and the
                    // outcome is reported through the callback.
                    LocationService.getInstance().showLocationToggle(activity) {
                        handlePermissionGranted(activity, callback, permission)
                    }
                }
        )

        // Recorded so the next dialog for this scene, or a later clearDialog, can dismiss it.
        if (dialog != null) {
            dialogs[permission.scene] = WeakReference(dialog)
        }
    }

    private fun showHomeMsgCard(permission: PermissionServiceProvider.Permission, title: String, content: String, button: String, buttonClick: String) {
        // Card key example: a home page descriptor gives "android.permission.ACCESS_FINE_LOCATION"
        // + 0 + 1, which is "android.permission.ACCESS_FINE_LOCATION01"; reduce would throw on an
        // empty array, but each descriptor here holds exactly one string.
        HomeMsgService.getInstance().showMsgCard(
                permission.string.reduce { acc, s ->  acc + s} + permission.scene + permission.requestCode,
                HOME_MSG_TYPE,
                HOME_MSG_SUB_TYPE,
                title,
                content,
                "kfdriver_location_permission_home_msg",
                button,
                buttonClick,
                true
        )
    }

    private fun hideHomeMsgCard(permission: PermissionServiceProvider.Permission) {
        // Built with the same formula as in showHomeMsgCard, so a hide only removes a card shown
        // for a descriptor with equal strings, scene and request code.
        val msg = permission.string.reduce { acc, s ->  acc + s}+ permission.scene + permission.requestCode
        HomeMsgService.getInstance().hideMsgCard(
                msg,
                HOME_MSG_TYPE,
                HOME_MSG_SUB_TYPE,
                msg
        )
    }

    /**
     * The mapping here differs from the toggle dialogs: 2 picks the power-save text, 1 the
     * GPS-only text, and 0 or any other value the GPS error text.
     */
    private fun handlePermissionToggleError(activity: FragmentActivity, @ToggleStateDef.ToggleState toggleState: Int, permission: PermissionServiceProvider.Permission) {
        val title = when (toggleState) {
            2 -> getAsString(R.string.txt_dialog_power_save_mode_error_msg)
            1 -> getAsString(R.string.txt_dialog_gps_only_error_msg)
            else -> getAsString(R.string.txt_dialog_gps_error_msg)
        }
        // Resolves to the private overload because a Permission comes first; the dialog has only a
        // title and one acknowledge button with no click action, and no callback is reported.
        showDialog(
                permission,
                activity,
                title,
                null,
                getAsString(R.string.i_know),
                null,
                null,
                null
        )
    }

    /**
     * The entry is removed before dismissal. If the weak reference is already cleared, or the
     * fragment is no longer added, only the entry goes; dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after state is saved.
     */
    private fun clearDialog(permission: PermissionServiceProvider.Permission) {
        dialogs[permission.scene]?.let {
            dialogs.remove(permission.scene)
            it.get()?.takeIf { dialog -> dialog.isAdded }?.dismissAllowingStateLoss()
        }
    }

    private fun showDialog(
            permission: PermissionServiceProvider.Permission,
            activity: FragmentActivity,
            title: String? = null,
            content: String? = null,
            negativeBtn: String? = null,
            negativeClick: Runnable? = null,
            positiveBtn: String? = null,
            positiveClick: Runnable? = null,
            pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null
    ): DialogFragment? {
        // Clears and then records in one place, so callers of this overload need not do either
        // step themselves.
        clearDialog(permission)
        val dialog = super.showDialog(
                activity,
                title,
                content,
                negativeBtn,
                negativeClick,
                positiveBtn,
                positiveClick,
                pageShowEvent
        )
        if (dialog != null) {
            dialogs[permission.scene] = WeakReference(dialog)
        }
        return dialog
    }

    private fun checkSwitchState(permission: PermissionServiceProvider.Permission, callback: SwitchStateCheckCallback) {
        // The toggle state is read on a background thread, and the callback runs on the main
        // thread, because every branch may show dialogs or fragments.
        ThreadUtils.runOnBackground {
            val toggleState = LocationService.getInstance().getToggleState()
            ThreadUtils.runOnMainThread {
                // 0: switch off, 1: GPS only, 2: network only, otherwise on
                when(toggleState) {
                    0 -> callback.onSwitchOff(permission)
                    2 -> callback.onNetworkOnly(permission)
                    1 -> callback.onGpsOnly(permission)
                    else -> callback.onSwitchOn(permission)
                }
            }
        }
    }

    /**
     * Exactly one of these four methods is called per checkSwitchState, on the main thread, with
     * the same descriptor that was passed in.
     */
    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: PermissionServiceProvider.Permission)
        fun onSwitchOff(permission: PermissionServiceProvider.Permission)
        fun onGpsOnly(permission: PermissionServiceProvider.Permission)
        fun onNetworkOnly(permission: PermissionServiceProvider.Permission)
    }

}
