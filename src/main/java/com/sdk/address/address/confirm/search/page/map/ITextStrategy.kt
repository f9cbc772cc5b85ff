package com.sdk.address.address.confirm.search.page.map

/**
 * text转换策略接口
 */
interface ITextStrategy {

    /**
     * 转换
     * @param text 输入的文本
     * @return 转换后的文本
     */
    fun transform(text: String): String

}
