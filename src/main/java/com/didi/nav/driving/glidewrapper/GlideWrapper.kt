/*
 * Exposes static Glide-style with entry points, each of which starts a fresh GlideWrapperBuilder.
 * The internal into, preload, pauseRequests and resumeRequests methods pass each builder to a
 * single GlideWrapperProvider chosen when the object initializes. That provider is discovered
 * through ServiceLoader, so the real loading work comes from whatever implementation is registered
 * for the service.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.ServiceLoader

object GlideWrapper {

    /**
     *存储加载入口和加载出口，出口通常是自定义形式
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    /**
     * Runs once, on first access to the object, before any with or forwarding call proceeds.
     */
    init {
        initProvider()
    }

    private fun initProvider() {
        // 通过SPI加载提供者，保留最后一个
        val serviceLoader = ServiceLoader.load(GlideWrapperProvider::class.java)
        val iterator = serviceLoader.iterator()
        // Each iteration overwrites the field, so when several providers are registered the last
        // one the loader yields wins. If none are registered, the lateinit field stays unset and
        // every forwarding method below throws UninitializedPropertyAccessException.
        while (iterator.hasNext()) {
            sBaseProvider = iterator.next()
        }
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(context)
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(xFragment: androidx.fragment.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(xFragment)
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(fragment)
    }

    /**
     * @see Glide.with
     */
    @JvmStatic
    fun with(view: View): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(view)
    }

    /**
     * Hands the builder to the provider unchanged; the provider handles the actual request and
     * delivers the result into the view.
     */
    internal fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    internal fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    /**
     * 停止任务
     */
    internal fun pauseRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.pauseRequests(builder)
    }

    /**
     * 恢复任务
     */
    internal fun resumeRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.resumeRequests(builder)
    }
}
