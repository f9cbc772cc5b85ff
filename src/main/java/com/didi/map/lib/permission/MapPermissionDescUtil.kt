/*
 * Shows a permission banner with a name and a description, either over an Activity's decor view or
 * inside a parent the caller passes in. The inflated views are kept in object fields so that the
 * matching hide method can later remove whatever the last show stored.
 */
package com.didi.map.lib.permission

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.map.lib.R

object MapPermissionDescUtil {
    private var decorView: ViewGroup? = null
    private var rootView: View? = null

    /**
     * This is kept apart from rootView, so the decor-view banner and the in-parent banner are
     * tracked independently.
     */
    private var rootViewInParent: View? = null

    fun showPermissionDesc(context: Context?, name: String?, desc: String?) {
        // The is-check also rejects null, and a non-Activity context has no window, so nothing is
        // shown.
        if (context == null || context !is Activity) {
            return
        }
        decorView = context.window.decorView as ViewGroup
        // attachToRoot is false, so the decor view only supplies layout params; the banner is
        // attached later by addView.
        rootView =
                LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view, decorView, false)
        val nameTv = rootView?.findViewById<TextView>(R.id.permission_name)
        val descTv = rootView?.findViewById<TextView>(R.id.permission_desc)
        // With empty text nothing is added, but both fields keep their new references until
        // hidePermissionDesc clears them.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
            return
        }
        if (decorView == null) {
            return
        }
        nameTv?.text = name
        descTv?.text = desc
        decorView?.addView(rootView)
    }

    fun hidePermissionDesc() {
        decorView?.removeView(rootView)
        // Dropping the references keeps the object from holding the Activity's window after hiding.
        decorView = null
        rootView = null
    }

    fun showPermissionDescInParent(context: Context?, name: String?, desc: String?, viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }

        if (context == null) {
            return
        }
        rootViewInParent =
            LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view, viewGroup, false)
        val nameTv = rootViewInParent?.findViewById<TextView>(R.id.permission_name)
        val descTv = rootViewInParent?.findViewById<TextView>(R.id.permission_desc)
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
            return
        }

        nameTv?.text = name
        descTv?.text = desc

        viewGroup.addView(rootViewInParent)
    }

    /**
     * Pass the same parent that was given to showPermissionDescInParent, because the stored view
     * is removed from this argument.
     */
    fun hidePermissionDescInParent(viewGroup: ViewGroup?) {
        viewGroup?.removeView(rootViewInParent)
        rootViewInParent = null
    }
}
