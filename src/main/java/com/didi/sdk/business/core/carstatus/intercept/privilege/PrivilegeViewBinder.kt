/*
 * Binds privilege entries to rows of a multitype RecyclerView list. onCreateViewHolder inflates
 * one PrivilegeItemBinding per row, and onBindViewHolder fills that row's title, content and tag
 * layout from each PrivilegeInfo, using highlight settings shared by all rows.
 */
package com.didi.sdk.business.core.carstatus.intercept.privilege

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.PrivilegeItemBinding
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewBinder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewBinder.ViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion object is first initialized, so every bound row reuses
         * that color value.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
        private const val HIGHLIGHT_TEXT_SIZE = 24
        private const val HIGHLIGHT_IN_BOLD = true
    }

    class ViewHolder(val binding: PrivilegeItemBinding) : RecyclerView.ViewHolder(
        binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view to its parent itself.
         */
        return ViewHolder(PrivilegeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        // Unlike the title, the content passes through the formatter together with the shared
        // highlight constants before it is set.
        ResourceUtils.setText(holder.binding.tvContent,
                StringUtils.Formatter.format(item.content, HIGHLIGHT_TEXT_SIZE, HIGHLIGHT_COLOR, HIGHLIGHT_IN_BOLD))
        // A missing tag list is passed on as null
        holder.binding.tagFlowLayout.setTags(item.tagInfos as? MutableList<TagInfo>)
    }
}
