package com.peltelin.driver.order_serving.cancelconfirm

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Hosts the cancel-confirm page; its intent extras (params_data, params_oid) become the fragment's arguments. */
class CancelConfirmActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = CancelConfirmFragment.newInstance().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
