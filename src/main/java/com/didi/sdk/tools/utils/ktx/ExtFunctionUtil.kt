/*
 * Extension helpers that turn resource ids into strings, colors, drawables and pixel sizes,
 * convert dp to pixels, inflate layouts and fetch ViewModels. Most of them, and the shared
 * inflater, read appContext, so setupAppContext must run first. As class members, the extensions
 * are usable only inside an instance's scope.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 常用的扩展方法
 */
class ExtFunctionUtil {

    /**
     * Built lazily from appContext on first inflate, so it fails if appContext is still unset
     * then.
     */
    companion object {
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }

    /** Resolves a string resource id; non-positive ids give an empty string. */
    fun Int.getAsString(): String {
        return if (this <= 0) "" else appContext.getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else appContext.resources.getString(this, *params)
    }

    @ColorInt
    fun Int.getAsColor(): Int {
        // Non-positive ids give 0, a fully transparent color.
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }

    /** Parses a color string, falling back to [default] when it is null or invalid. */
    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int {
        if (this == null) return default
        // Malformed strings such as "#12" make parseColor throw, and runCatching returns the
        // default.
        return runCatching { Color.parseColor(this) }.getOrDefault(default)
    }

    fun Int.getAsDrawable(): Drawable = appContext.resources.getDrawable(this)

    fun Int.getAsPixels(): Int = appContext.resources.getDimensionPixelSize(this)

    fun Number.dp2px(): Int {
        // Uses system display metrics and truncates, e.g. 10 dp at density 2.75 gives 27.5,
        // returned as 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * Unchecked cast; a wrong T throws ClassCastException at the caller. With attachToParent true,
     * the parent is returned.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T =
        layoutInflater.inflate(layout, this, attachToParent) as T

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        // An existing instance is reused, so configLiveData runs on every call.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        return getViewModel(this, configLiveData)
    }
}
