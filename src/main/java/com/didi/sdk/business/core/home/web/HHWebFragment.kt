/*
 * Hosts a hybrid web page inside the home screen under a header whose height follows the title
 * bar. newInstance stores the URL in the arguments, and onCreateView reads it back. onCreateView
 * then asks the factory for a web fragment, places it in the container and registers for title bar
 * height callbacks until onDestroyView unregisters them.
 */
package com.didi.sdk.business.core.home.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.databinding.HhHomeFragmentWebBinding
import com.didi.sdk.foundation.hybrid.HybridFragmentFactory

class HHWebFragment : Fragment(), IHomeContainerListener {

    companion object{
        private const val PARAM_URL = "param_url"

        fun newInstance(url: String?):Fragment = HHWebFragment().apply {
            arguments = Bundle().also {
                it.putString(PARAM_URL, url)
            }
        }
    }

    private val binding:HhHomeFragmentWebBinding by lazy { HhHomeFragmentWebBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        // Paired with the unregister in onDestroyView, so height callbacks stop once the view is
        // destroyed.
        HomeApi.getInstance().registerHomeContainerListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        HomeApi.getInstance().unregisterHomeContainerListener(this)
        super.onDestroyView()
    }

    private fun initView() {
        val url = arguments?.getString(PARAM_URL)
        val webFragment = HybridFragmentFactory.getWebFragment(url)
        setFragment(webFragment)
    }

    private fun setFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            // Using replace rather than add leaves a single child in the container, tagged with
            // the child's class name.
            replace(R.id.fl_container, fragment,fragment.javaClass.canonicalName)
            commit()
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        val background = if (AppConfigHolder.getInstance().isFunOrderEnabled) {
            R.drawable.hh_home_fun_order_bg_header
        } else {
            R.drawable.hh_home_bg_header
        }
        binding.headerView.setBackgroundResource(background)
        // Header height is set in pixels to match the title bar, e.g. 120 gives a 120 px header;
        // with no layout params yet, no height is applied.
        binding.headerView.layoutParams = binding.headerView.layoutParams?.apply {
            this.height =  height
        }
    }
}
