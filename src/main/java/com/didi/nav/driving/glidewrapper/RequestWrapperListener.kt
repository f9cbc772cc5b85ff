package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * Glide请求结果监听
 */
interface RequestWrapperListener<R> {
    /**
     * 当异步加载资源失败或导致加载异常时调用。
     *
     * @param e 可能为 null
     * @return 如果监听器没有处理请求失败，则返回 false；如果监听器处理了失败事件，则返回 true，因为 Glide
     * 不再负责在 [Target] 上设置错误占位符。
     * @param model 可能为null
     * @param isFirstResource 如果这是用于请求的[Target]并且确定了图像尺寸，
     * 则为 true，如果缩略图 [RequestBuilder]，则为
     * false
     */
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    /**
     * 当新资源被设置到目标上时可选调用。
     *
     *
     * @param resource 来自给定模型的加载资源。避免保留资源或与资源交互，资源可能有一个有效的生命周期，直到调用 [Resource.recycle]。
     * @param model 给定的模型
     * @param isFirstResource 如果这是 [Target] 对于此请求，并确定了图片尺寸，则为 true，如果
     * [RequestBuilder.thumbnail] 则为 false
     * @return 如果监听器没有处理 [Target.onResourceReady] 调用，则为 false，如果监听器处理了 [Target.onResourceReady] 调用，则为 true。返回 true
     * 阻止调用 [Target.onResourceReady]。
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
