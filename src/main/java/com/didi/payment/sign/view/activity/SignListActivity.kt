package com.didi.payment.sign.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.server.SignServiceImpl
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.track.OmegaTracker
import com.didi.payment.sign.track.TrackingConstants
import com.didi.payment.sign.viewmodel.SignMarketingViewModel
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.R
import java.io.IOException

/**
 * The sign page: whether password-free payment (the withholding agreement) is on, as the payment
 * server states it (off until the server says signed), and the marketing server's sign content.
 */
open class SignListActivity : FragmentActivity() {
    lateinit var statusView: TextView
        private set
    lateinit var contentView: TextView
        private set

    protected open val showEventId = TrackingConstants.EventIds.paysetChannelSwitch
    protected open val location = "sign_list"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusView = TextView(this).apply { setText(R.string.sign_status_loading) }
        contentView = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusView)
            addView(contentView)
        })
        val parms = intent.getSerializableExtra(KEY_PARMS) as? KFSignParms
        OmegaTracker.trackEvent(this, showEventId, hashMapOf<String, Any>("channel_id" to (parms?.channelId ?: 0)))
        SignServiceImpl(this).querySignStatus(object : RpcService.Callback<SignStatus> {
            override fun onSuccess(result: SignStatus?) {
                statusView.setText(if (result?.isSigned == true) R.string.sign_status_signed else R.string.sign_status_not_signed)
            }

            override fun onFailure(e: IOException?) {
                statusView.setText(R.string.sign_status_not_signed)
            }
        })
        ViewModelProvider(this)[SignMarketingViewModel::class.java]
            .requestSignMarketingInfo(hashMapOf("channel_id" to parms?.channelId), location) { response ->
                contentView.text = response?.content
            }
    }

    companion object {
        const val KEY_PARMS = "sign_parms"

        @JvmStatic
        fun launch(context: Context, parms: KFSignParms?) {
            start(context, SignListActivity::class.java, parms)
        }

        internal fun start(context: Context, page: Class<out Activity>, parms: KFSignParms?) {
            val intent = Intent(context, page).putExtra(KEY_PARMS, parms)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
