/*
 * Shared constants for the package download code: log and cache directory names, local file names,
 * update API paths and hosts for the normal, debug and pre environments, and error codes, some
 * paired with a string error key.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    const val H5 = "h5"
    const val LOG_NAME = "pkgdownload"
    const val INTERVAL = 60

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"


    /**
     * These paths start with a slash and carry no host.
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"


    //下载zip合并失败
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val UPDATE_HOST = "https://offline-pkg.example"
    /**
     * All error codes here are negative and distinct from one another, so each reported code
     * points to one cause; new codes must not reuse a value.
     */
    const val ERROR_MERGE_ZIP_CODE = -59977
    //SDK没有成功初始化
    const val ERROR_SDK_INIT_CODE = -29977
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    //SDK没有成功初始化
    const val ERROR_NOT_INIT_CODE = -9977
    //ZIP解压失败
    const val ERROR_UNZIP = -39977
    //IO异常
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_IO_ZIP_CODE = -49977
    //没有查询到有效的ZIP
    const val ERROR_HIT_ZIP = -39978
    //查询到ZIP，ZIP文件不存在了
    const val ERROR_HIT_ZIP_NO_EXISTS = -39979

     //找到zip但是匹配错误
      const val ERROR_HIT_ZIP_NO_LATEST = -79972
    //没有找到本地化的服务
      const val ERROR_LOCAL_UNMAPPED = -79971

    //HTTP 请求失败
    const val HTTP_ERROR_CODE = -69977

    const val ERROR_DELETE_ZIP = -19977

    //Debug模式下，magic没有命中
    const val ERROR_HIT_MAGIC_EXCEPTION = -39980
}
