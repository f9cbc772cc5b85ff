/*
 * Shows an empty-state screen in the home container, filled from HomeApi's empty info and shifted
 * below the title bar when the container reports its height. The fragment listens to HomeApi from
 * view creation until view destruction.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so each onCreateView call
     * returns the same root view.
     */
    private val binding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerListener()
        observeData()
    }

    override fun onDestroyView() {
        // Undoes the addListener from onViewCreated before the view goes away.
        HomeApi.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun registerListener() {
        HomeApi.getInstance().addListener(this)
    }

    private fun observeData() {
        // Bound to the view lifecycle, so updates stop with the view; a null value or missing tip
        // sets the text to null.
        HomeApi.getInstance().emptyInfo.observe(viewLifecycleOwner) {
            binding.emptyLayout.emptyIcon.setImageResource(R.drawable.hh_sfc_icon_empty)
            binding.emptyLayout.emptyText.text = it?.tipContent?.text
            binding.emptyLayout.loading.setVisibility(View.GONE)
        }
    }

    // Shifts the content below the title bar; params that are not margin params are replaced by null
    override fun onTitleBarHeightChanged(titleBarHeight: Int) {
        binding.contentView.layoutParams =
            (binding.contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = titleBarHeight
            }
    }

    companion object {
        fun newInstance(): Fragment = SFCUnavailableFragment()
    }
}
