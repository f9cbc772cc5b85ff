package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * SPI服务接口
 */
@ServiceProviderInterface
interface GlideWrapperProvider {

    /**
     * Glide的暂停请求
     * @param builder：GlideWrapperBuilder
     */
    fun pauseRequests(builder: GlideWrapperBuilder)


    /**
     * Glide的预加载
     * @param builder：RequestWrapperBuilder
     */
    fun <R> preload(builder: RequestWrapperBuilder<R>)


    /**
     * Glide的请求开始
     * @param requestBuilder：RequestWrapperBuilder
     * @param imageView
     */
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)


    /**
     * Glide的请求开始
     * @param builder：RequestWrapperBuilder
     * @param targetWrapper：TargetWrapper<R>
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)


    /**
     * Glide的恢复请求
     * @param builder：GlideWrapperBuilder
     */
    fun resumeRequests(builder: GlideWrapperBuilder)
}
