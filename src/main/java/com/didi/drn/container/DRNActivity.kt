package com.didi.drn.container

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.drn.DRNInstance
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.business.delegate.DRNResponse
import com.didi.drn.business.delegate.DelegateRegistry
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.router.adapter.Const
import com.didi.drn.router.adapter.DRNRouterInspector

/**
 * The default DRN container: renders the page config of its launch extras (or of the drn:// link it
 * was opened with) and tells the business delegate registered under the extras' key how the load went.
 */
open class DRNActivity : FragmentActivity() {
    protected var drnView: DRNView? = null
    protected var delegate: DRNBusinessDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A drn:// link opened from outside carries its page in the link, not in the extras.
        val extras = intent.extras?.takeIf { it.containsKey(DRNContainer.DRN_INSTANCE_CONFIG) }
            ?: intent.dataString?.let { DRNRouterInspector.buildAndroidBundle(it) } ?: intent.extras
        val url = extras?.getString(Const.URL_PARAM)
        delegate = extras?.getString(DRNContainer.DRN_CONTAINER_DELEGATE)?.let { DelegateRegistry.INSTANCE.getDelegate(it) }
        delegate?.onContainerParams(ContainerParams(extras))
        delegate?.onActivityCreate(this)
        @Suppress("DEPRECATION")
        val config = extras?.getSerializable(DRNContainer.DRN_INSTANCE_CONFIG) as? DRNInstanceConfig
        if (config == null) {
            onLoadResult(DRNResponse().setIsSuccess(false).setErrorCode("-100").setErrorMsg("no DRN config").setUrl(url))
            return
        }
        val view = DRNInstance.internalRenderInView(this, config, object : DRNInstance.ReactInstanceLoadedListener {
            override fun onSuccess(drnView: DRNView) {
                onLoadResult(DRNResponse().setIsSuccess(true).setUrl(url))
            }

            override fun onError(code: Int) {
                onLoadResult(DRNResponse().setIsSuccess(false).setErrorCode(code.toString()).setUrl(url))
            }
        }, delegate)
        drnView = view
        setContentView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun onLoadResult(response: DRNResponse) {
        delegate?.onLoadResultReceived(response)
        val result = delegate?.processLoadResult(response)
        if (!response.isSuccess && result?.isFinishCurrentDRNContainer == true && !isFinishing) finish()
    }

    override fun onResume() {
        super.onResume()
        drnView?.onResume(this)
        delegate?.onActivityResume(this)
    }

    override fun onPause() {
        super.onPause()
        drnView?.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        drnView?.onDestroy(this)
        delegate?.onActivityDestroy(this)
        intent.extras?.getString(DRNContainer.DRN_CONTAINER_DELEGATE)?.let { DelegateRegistry.INSTANCE.unregister(it) }
    }
}
