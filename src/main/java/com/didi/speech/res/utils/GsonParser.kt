package com.didi.speech.res.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
