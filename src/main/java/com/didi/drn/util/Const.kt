/*
 * String constants for a fatal-flag key, parts of the drn URI, tracking keys for page and bundle
 * steps paired with Chinese display names, and camelCase timing-point keys. As compile-time
 * constants, their values are inlined at call sites.
 */
package com.didi.drn.util

object Const {
    const val CONST_IS_FATAL = "isFatal"

    const val SCHEME_DRN_HOST = "router"

    const val FCP = "FCP"

    /**
     * The prefix uses an underscore and the name uses a hyphen, so the two strings do not match
     * each other.
     */
    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"

    const val CONST_BASE_BUNDLE_NAME = "drn-base"
    /*
     * 页面加载流程文案定义
     */
    const val PAGE_QUIT_NAME = "页面退出"
    const val PAGE_VIEW = "pageView"
    const val PAGE_VIEW_NAME = "页面访问"
    const val PAGE_FCP = "page_fcp"
    const val PAGE_FCP_NAME = "FCP"
    const val PAGE_QUIT = "drn_page_quit"
    const val TRACK_END = "end"
    /*
     * bundle下载流程文案定义
     */
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"

    /*
     * bundle加载流程文案定义
     */
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"
    /*
     * fragment本地加载bizbundle流程定义
     */
    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"

    /**
     * Timing points come in start/end pairs, and RENDER_FINISH closes RENDER_START;
     * OPEN_PAGE_START has no end partner here.
     */
    const val OPEN_PAGE_START = "openPageStart"
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"


    /**
     * SCHEME_DRN_FRAGMENT_PATH begins with SCHEME_DRN_PATH, so a prefix test on "/page" matches
     * both.
     */
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"
}
