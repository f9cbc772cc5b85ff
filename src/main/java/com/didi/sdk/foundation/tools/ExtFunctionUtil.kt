/*
 * Helpers that turn resource ids, color strings and dp values into strings, colors, drawables and
 * pixel sizes, inflate layouts and fetch ViewModels. The resource lookups go through
 * SpiDepsApi.appContext, and both inflate helpers share one LayoutInflater built lazily from that
 * context. The ViewModel helpers look up the instance through ViewModelProvider and then apply a
 * setup block to it.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    fun @receiver:StringRes Int.getAsString(): String {
        // Ids of zero or below skip the lookup and return an empty string.
        if (this <= 0) {
            return ""
        }
        return SpiDepsApi.appContext.getString(this)
    }

    fun @receiver:StringRes Int.getAsString(vararg params: Any?): String {
        if (this <= 0) {
            return ""
        }
        // The params are spread into the format placeholders of the string in order.
        return SpiDepsApi.appContext.resources.getString(this, *params)
    }

    fun @receiver:ColorRes Int.getAsColor(): Int {
        if (this <= 0) {
            return 0
        }
        return SpiDepsApi.appContext.resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        if (this == null) {
            return default
        }
        // Color.parseColor throws on malformed input, and runCatching turns that into the default:
        // "#FF0000" gives opaque red, while "red?" gives the default.
        return runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    }

    fun @receiver:DrawableRes Int.getAsDrawable(): Drawable {
        return SpiDepsApi.appContext.resources.getDrawable(this)
    }

    fun @receiver:DimenRes Int.getAsPixels(): Int {
        return SpiDepsApi.appContext.resources.getDimensionPixelSize(this)
    }

    fun Number.dp2px(): Int {
        // Uses the system display metrics, and toInt truncates: at density 1.5, 1.3 dp becomes
        // 1.95 and then 1 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().getDisplayMetrics()
        ).toInt()
    }

    fun @receiver:LayoutRes Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    companion object {
        // Shared inflater bound to the application context, created on first use
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.appContext)
        }
    }

    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T {
        // The cast to T is unchecked, so a wrong T fails only where the result is used as that
        // type.
        @Suppress("UNCHECKED_CAST")
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // ViewModelProvider hands back the owner's existing instance of this class when there is
        // one, so configLiveData also runs again on a reused ViewModel.
        return ViewModelProvider(owner).get(T::class.java).apply { configLiveData() }
    }
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        return getViewModel(this, configLiveData)
    }
}
