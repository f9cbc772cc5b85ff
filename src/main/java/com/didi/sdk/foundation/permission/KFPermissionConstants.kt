/*
 * Supplies the user-facing titles and body texts for permission prompts about camera, microphone,
 * storage and location, each read from the app's string resources. Every getter goes through one
 * shared Resources object that is fetched lazily from the application context held by
 * ContextProviderService. Strings are not cached: each call performs a fresh getString lookup. The
 * first call to any getter needs ContextProviderService to already hold an app context.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * Has no instance state, so all behaviour lives in the companion object.
 */
class KFPermissionConstants {
    companion object {
        /**
         * Default lazy is synchronized, so the context lookup runs once even under concurrent
         * first calls. If it throws, no value is stored and the next getter retries. The Resources
         * comes from the application context, so it is not bound to any Activity.
         */
        private val res by lazy { ContextProviderService.getInstance().appContext.resources }

        // 相机权限
        @JvmStatic
        fun getCameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        /**
         * Camera texts come as a window pair and a dialog pair, each with its own title and
         * content resource.
         */
        @JvmStatic
        fun getCameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun getCameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun getCameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        // 麦克风权限
        @JvmStatic
        fun getMicWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun getMicWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun getMicDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The microphone has one dialog title shared by three alternative dialog contents; the
         * caller chooses the content for its situation.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * The method name says Trip, but the resource key ends in trip_check.
         */
        @JvmStatic
        fun getMicDialogContentForTrip(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        // 内存权限
        @JvmStatic
        fun getStorageWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        /**
         * The storage getters read resources whose keys say sdcard.
         */
        @JvmStatic
        fun getStorageWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun getStorageDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun getStorageDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        // 定位权限
        @JvmStatic
        fun getLocationWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun getLocationWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Foreground location has only card texts, while background location below has both card
         * and dialog texts.
         */
        @JvmStatic
        fun getForegroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun getForegroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun getBackgroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * For the location-toggle tips, each of the off, GPS-only and network-only states has a
         * full card title/content and dialog title/content set.
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun getLocationToggleOffCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        /**
         * The GPS-only group matches the off group one to one, swapping only the resource key
         * suffix.
         */
        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * The network-only group follows the same four-getter card and dialog pattern.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        /**
         * Like every getter here, this resolves through the shared lazy Resources.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
    }
}
