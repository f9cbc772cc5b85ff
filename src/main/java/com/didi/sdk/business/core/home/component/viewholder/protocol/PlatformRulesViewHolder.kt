/*
 * Shows the home list's platform rules item in a HomePlatformRulesView that is also the holder's
 * own item view. build creates that view from the parent's context, and bind checks the item type
 * and then hands the view its ServInfo payload. A mismatched item throws in debug builds and is
 * silently skipped otherwise.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * 首页平台规则条目的 ViewHolder：
 * - 数据类型为 TYPE_PLATFORM_RULES 且 data 为 [HomePageInfo.ServInfo]；
 * - 将数据绑定到 [HomePlatformRulesView]；
 * - 其他类型在调试环境下抛出异常。
 */
class PlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Because the cast runs at construction, only views made by build, or other
     * HomePlatformRulesView instances, are accepted.
     */
    private val platformRulesView: HomePlatformRulesView = itemView as HomePlatformRulesView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.getType() == HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES
            && itemData.getData() is HomePageInfo.ServInfo
        ) {
            platformRulesView.bind(itemData.getData() as HomePageInfo.ServInfo)
        } else if (AppConfigHolder.get().isDebug()) {
            throw IllegalStateException("The type(${itemData.getType()}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES}")
        }
    }

    companion object {
        /**
         * 构建平台规则条目的 `PlatformRulesViewHolder`。
         */
        fun build(root: ViewGroup): PlatformRulesViewHolder {
            return PlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }
}
