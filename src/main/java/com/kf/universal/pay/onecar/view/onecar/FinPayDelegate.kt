/*
 * Contract for a component that exposes its selected detail as text, takes scene types, and tells
 * listeners about loading, success or failure.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.fin.pay.pay.model.FinPayPrepayInfo

interface FinPayDelegate {
    fun getSelectedDetail(): String

    fun addSceneType(type: Int)

    fun addFinPayListener(listener: FinPayListener)

    interface FinPayListener {
        fun onLoading()

        fun onSuccess(finPayPrepayInfo: FinPayPrepayInfo?)

        fun onFail()
    }
}
