package com.didi.sdk.business.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment with a presenter made when its view is made. */
abstract class BaseFragment<P> : Fragment() {
    @JvmField
    protected var mPresenter: P? = null

    /** No activity, or the activity is going away, or the view is gone. */
    val isStateInvalid: Boolean
        get() = activity == null || requireActivity().isFinishing || !isAdded

    abstract fun onCreateTopPresenter(): P

    abstract fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun onDestroyViewImpl() {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mPresenter = onCreateTopPresenter()
        return onCreateViewImpl(inflater, container, savedInstanceState)
    }

    final override fun onDestroyView() {
        onDestroyViewImpl()
        super.onDestroyView()
    }
}
