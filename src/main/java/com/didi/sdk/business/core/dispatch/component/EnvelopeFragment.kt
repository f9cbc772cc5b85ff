package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.google.gson.Gson

/** The red-envelope dialog of a dispatch push: title, amount and text; a tap on the button closes it. */
class EnvelopeFragment(context: Context? = null, info: DispatchDmcData.PopInfo? = null) : DialogFragment() {
    /** Kept in the arguments, so the dialog the system makes again (rotation, a restored process) shows the same envelope. */
    private val info: DispatchDmcData.PopInfo? by lazy { Gson().fromJson(arguments?.getString("info"), DispatchDmcData.PopInfo::class.java) }

    init {
        if (info != null) arguments = Bundle().apply { putString("info", Gson().toJson(info)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dispatch_envelope_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.envelope_title).text = info?.title()
        view.findViewById<TextView>(R.id.envelope_amount).text = info?.amount()
        view.findViewById<TextView>(R.id.envelope_content).text = info?.content()
        view.findViewById<View>(R.id.envelope_button).setOnClickListener { dismissAllowingStateLoss() }
    }
}
