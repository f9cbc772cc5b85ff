package com.didi.drn.download.pkg

enum class BundleDownloadState(val code: Int) {
    Success(0), MD5CheckFailed(1), UnzipFailed(2), MissParams(3), DownloadFailed(4), FileInvalid(5);

    fun get(): Int = code
}
