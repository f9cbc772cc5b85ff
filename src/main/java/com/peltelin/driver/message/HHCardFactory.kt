/*
 * Maps a message view type to a card holder. Each known type inflates its own list-item layout and
 * wraps the view, together with the shared callback, in the matching holder. Unknown types give no
 * holder.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

/**
 * 消息卡片工厂类
 */
class HHCardFactory : ICardFactory {

    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        val holder: Holder?
        when (viewType) {
            // Type 0 is a text card; types 1, 2 and 3 give speaker, image and service notice
            // cards.
            0 -> {
                // Passing the parent with attachToRoot false lets the layout resolve its layout
                // params without adding the view, leaving attachment to the caller.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextHolder(view, callBack)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerHolder(view, callBack)
            }
            2 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageHolder(view, callBack)
            }
            3 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeHolder(view, callBack)
            }
            else -> {
                // Any other view type, including negative values, yields null, so callers must
                // handle a missing holder.
                holder = null
            }
        }
        return holder
    }
}
