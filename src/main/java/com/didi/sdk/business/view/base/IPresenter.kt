package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/** A page part's presenter: it holds its view (m_) and follows the page's create and destroy. */
open class IPresenter<V : Any>(protected val mContext: Context) {
    lateinit var m_: V

    open fun onCreatePage(arguments: Bundle?) {}

    open fun onDestroyPage() {}
}
