/*
 * Receives each activity change with the tracked state map and background flag.
 */
package com.lorretro.libdynamic.activity

import android.util.SparseArray

interface OnBackgroundObserver {
    fun onActivityChanged(stack: SparseArray<String>, background: Boolean)
}
