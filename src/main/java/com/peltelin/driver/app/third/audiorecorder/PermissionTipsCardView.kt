/*
 * Gives the SDK a floating permission-tips card placed in the activity window's decor view.
 * getView looks the card up by id and inflates and attaches it only when absent, so repeated calls
 * reuse one card. setContent goes through getView, so it can also create the card, while setTitle
 * ignores its argument.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

class PermissionTipsCardView(private val context: Context) : AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {

    override fun getView(): View? {

        // With a non-activity context, or a decor view that is not a FrameLayout, contentView is
        // null and getView returns null.
        val activity = if (context is FragmentActivity) context else null
        val decorView = if (activity?.window != null) activity.window.decorView else null
        val contentView: FrameLayout? =
            if (activity != null && decorView is FrameLayout) decorView else null

        val view = contentView?.findViewById<View>(R.id.permissionTips)
            ?: contentView?.let {
                // Inflated without attaching so the card itself is returned, then added to the
                // window.
                LayoutInflater.from(activity).inflate(R.layout.hh_layout_permission_tips_card, it, false)
                    .also { card -> it.addView(card) }
            }
        return view
    }

    override fun setContent(content: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        val contentView = getView()
        val contentTextView: KfTextView? =
            contentView?.findViewById(R.id.permissionTipsContentView)
        // Content is assigned as given, null included. When the card or its text view is not
        // found, nothing is set.
        contentTextView?.text = content
        return this
    }

    override fun setTitle(title: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        // 标题不做处理
        return this
    }
}
