/*
 * Service contract supplying the download code's Application, update host, token, city id, HTTP
 * adapter, poll interval, logger and xenv; only the Application, logger and xenv are non-null.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@com.didichuxing.foundation.spi.annotation.ServiceContract
interface PkgDownloadProvider {

    fun getApplication(): Application

    fun getUpdateHost():String?

    //获取ticket
    fun getToken():String?

    fun getCityId():String?

    fun getHttpAdapter(): IHttpAdapter?

    fun pollInterval():Int?

    fun getLogger(): Logger

    fun getXenv():String
}
