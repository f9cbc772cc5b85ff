/*
 * Shows a dialog fragment that lists menu entries in a four-column grid; tapping an entry reports
 * its title to the listener and closes the dialog. The companion's show builds the dialog and
 * hands it to DialogManager with the top activity's fragment manager. The view binding is inflated
 * when the fragment is constructed. onCreateView then sets up the dialog config and grid, wires
 * the close icon, and fills the adapter before returning the binding root.
 */
package com.didi.sdk.business.core.sfc.chooseorder.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.chooseorder.model.MoreMenu
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCancelTravelDialogBinding
import com.didi.sdk.business.core.sfc.modifytravel.ui.binder.MoreMenuItemBinder
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.getStringRes
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class SFCCancelTravelDialog(private val operateList: List<MoreMenu>?, private val listener: OnOperateListener) : SimpleBaseDialogFragment() {
    companion object {
        fun show(operateList: List<MoreMenu>?, listener: OnOperateListener) {
            // If the top activity is not a FragmentActivity, the cast yields null and a null
            // fragment manager is passed on, so DialogManager decides what happens.
            val activity = ActivityHelper.instance.topActivity as? FragmentActivity
            val dialog: SimpleBaseDialogFragment = SFCCancelTravelDialog(operateList, listener)
            DialogManager.instance.show(activity?.supportFragmentManager, dialog, 0)
        }
    }

    /**
     * Inflated from the application context when the fragment is constructed, not from the
     * inflater passed to onCreateView, so each dialog instance keeps one layout.
     */
    private val binding = HhSfcLayoutCancelTravelDialogBinding.inflate(LayoutInflater.from(appContext))
    private val gridAdapter = MultiTypeAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initData registers the item binder before initView supplies items, so the adapter can
        // bind MoreMenu entries when notified.
        initData()
        initListener()
        initView()
        return binding.root
    }

    private fun initData() {
        setConfig(SimpleBaseDialogFragment.DialogConfig.DialogConfigBuilder().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }.build())
        val spanCount = 4
        binding.recyclerView.layoutManager = GridLayoutManager(getContext(), spanCount)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                spanCount,
                ResourceUtils.getDimenPx(R.dimen._11_dp),
                ResourceUtils.getDimenPx(R.dimen._11_dp)
            )
        )
        binding.recyclerView.adapter = gridAdapter
        // A click sends the item's title, or an empty string when the title is null, and then
        // dismisses the dialog.
        gridAdapter.register(MoreMenu::class.java, MoreMenuItemBinder { item ->
            listener.onClick(item.title ?: "")
            dismiss()
        })
    }

    private fun initListener() {
        binding.titleBar.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        binding.titleBar.titleText.text = R.string.hh_sfc_more_operate_title.getStringRes()
        binding.titleBar.divider.visibility = View.GONE
        // A null operateList gives an empty grid rather than failing.
        gridAdapter.setItems(operateList ?: mutableListOf<MoreMenu>())
        gridAdapter.notifyDataSetChanged()
    }

    interface OnOperateListener {
        /**
         * actionType receives the clicked item's title, not any separate type field.
         */
        fun onClick(actionType: String)
    }
}
