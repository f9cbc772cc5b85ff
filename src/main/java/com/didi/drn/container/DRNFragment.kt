package com.didi.drn.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment that shows a DRN page's view. */
class DRNFragment(private val drnView: DRNView?) : Fragment() {
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (drnView?.parent as? ViewGroup)?.removeView(drnView)
        return drnView
    }

    override fun onResume() {
        super.onResume()
        drnView?.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        drnView?.onPause(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        drnView?.onDestroy(activity)
    }
}
