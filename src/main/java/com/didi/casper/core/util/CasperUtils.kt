package com.didi.casper.core.util

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.base.util.md5
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type

/** Debug switches kept in the app's preferences. */
class DebugPrefs private constructor() {
    private val prefs get() = CACasperUtil.getContext()?.getSharedPreferences("casper_debug", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs?.getBoolean(key, def) ?: def

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        val instance = DebugPrefs()
    }
}

/** Where the disk cache keeps a url's files: one folder per url, its info in casper.json. */
object FileUtil {
    fun getCacheDir(dir: String, key: String): File = File(dir, "casper/" + md5(key))

    fun getCacheFile(dir: String, key: String): File? = File(getCacheDir(dir, key), "casper.json").takeIf { it.isFile }
}

object JsonUtil {
    fun fromJson(json: String?, clazz: Class<*>): Any? = json?.let { Gson().fromJson(it, clazz) }
}

object CACasperJsonUtil {
    fun <T> parse(json: String, type: Type): T? = runCatching { Gson().fromJson<T>(json, type) }.getOrNull()
}

inline fun <reified T> casperGenericTypeToken(): Type = object : TypeToken<T>() {}.type

/** The placeholder of a card that could not be rendered. */
class CARenderErrorView(context: Context) : View(context)

/** The view a card gets when nothing rendered it. */
object CAViewUtils {
    fun createView(context: Context, card: CACasperCardProtocol): View? = CARenderErrorView(context)
}

typealias CardViewFactory = CAViewUtils
