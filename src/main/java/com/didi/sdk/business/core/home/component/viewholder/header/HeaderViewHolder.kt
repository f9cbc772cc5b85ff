/*
 * Shows a home-list header item in a HomeHeaderContainerView that is also the holder's own item
 * view. build creates that view from the parent's context. bind hands the view its HeaderInfo
 * payload, and bindPartial passes partial payload maps on to the view unchanged. A mismatched item
 * is skipped in release builds and throws in debug builds.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * 首页 Header 条目的 ViewHolder：
 * - 数据类型为 TYPE_HEADER 且 data 为 [HomePageInfo.HeaderInfo]；
 * - 将数据交给 [HomeHeaderContainerView.bind] 完成绑定，并支持 [bindPartial] 的局部刷新；
 * - 其他类型在调试环境下抛出异常。
 */
class HeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast needs itemView to be a HomeHeaderContainerView: build guarantees this, and any
     * other view throws ClassCastException when the holder is constructed.
     */
    private val headerContainerView: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.getType() == HomeItemViewType.ItemViewType.TYPE_HEADER
            && itemData.getData() is HomePageInfo.HeaderInfo
        ) {
            headerContainerView.bind(itemData.getData() as HomePageInfo.HeaderInfo)
        } else if (AppConfigHolder.get().isDebug()) {
            // Only debug builds fail fast here; in release nothing is bound, so the view keeps
            // whatever content it held before.
            throw IllegalStateException("The type(${itemData.getType()}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_HEADER}")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerContainerView.bindPartial(payloads)
    }

    companion object {
        /**
         * 构建首页 Header 条目的 `HeaderViewHolder`。
         * @param root 父容器
         */
        fun build(root: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
