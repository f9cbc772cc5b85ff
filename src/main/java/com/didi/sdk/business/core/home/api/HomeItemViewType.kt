/*
 * Defines the integer view-type constants for home list items, and the ItemData contract that
 * pairs a payload with one of those types. The values are not in declaration order, so each one
 * must stay distinct. View holders compare getType() against these constants before they read and
 * cast getData().
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {
    /**
     * Runtime retention keeps this annotation readable through reflection. It only marks Int
     * values as these constants and does not enforce them.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            const val TYPE_PLATFORM_RULES = 0
            const val TYPE_MESSAGE_CARD_WEAK = 5
            const val TYPE_HOME_CARD = 7  // 卡片类型
            const val TYPE_HEADER = 6
            const val TYPE_REWARD_LIST_GROUP_TITLE = 8
            const val JIN_GANG_WEI = 11
            const val TYPE_MSG_CARD_SERVE_NOTICE = 10
            const val TYPE_LOC = 12
            const val TYPE_MSG_CARD_WITH_PICTURE = 14
            const val TYPE_MSG_CARD_NORMAL = 21


            /**
             * 奖励列表页所用的类型
             */
            const val TYPE_REWARD_CARD = 16  //奖励项所用的类型
            const val TYPE_REWARD_LIST_HEADER = 3 // 奖励列表所用的类型
            const val TYPE_REWARD_BANNER_CARD = 20  //奖励项所用的类型
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 9  // 通用卡片项，全内嵌页面
        }
    }

    interface ItemData {
        fun getData(): Any?

        @ItemViewType
        fun getType(): Int
    }
}
