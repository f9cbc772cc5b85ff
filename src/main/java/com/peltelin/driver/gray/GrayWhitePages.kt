/*
 * Fixed list of whitelisted page names, written as simple class names.
 */
package com.peltelin.driver.gray

/**
 * 约定的白页名单
 */
class GrayWhitePages {
    companion object {
        private const val HOME_PAGE = "MainActivity" // 不要写全类名路径

        @JvmStatic
        val whitePages: List<String> = listOf(HOME_PAGE)
    }
}
