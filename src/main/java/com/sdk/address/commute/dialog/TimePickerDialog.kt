package com.sdk.address.commute.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Picks an hour and minute (24-hour clock) and tells the listener the choice. */
class TimePickerDialog : DialogFragment() {
    interface ITimeSelectedListener {
        fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int)
    }

    private var titleResId = 0
    private var hourOfDay = 0
    private var minute = 0
    private var listener: ITimeSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            titleResId = it.getInt("titleResId", titleResId)
            hourOfDay = it.getInt("hourOfDay", hourOfDay)
            minute = it.getInt("minute", minute)
        }
        val dialog = android.app.TimePickerDialog(requireContext(), { _, h, m ->
            listener?.onTimeSelected(this, h, m)
        }, hourOfDay, minute, true)
        if (titleResId != 0) dialog.setTitle(titleResId)
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("titleResId", titleResId)
        outState.putInt("hourOfDay", hourOfDay)
        outState.putInt("minute", minute)
    }

    class Builder {
        private val dialog = TimePickerDialog()

        fun setTitle(titleResId: Int) = apply { dialog.titleResId = titleResId }

        fun setTime(hourOfDay: Int, minute: Int) = apply {
            dialog.hourOfDay = hourOfDay
            dialog.minute = minute
        }

        fun setListener(listener: ITimeSelectedListener) = apply { dialog.listener = listener }

        fun build(): DialogFragment = dialog
    }
}
