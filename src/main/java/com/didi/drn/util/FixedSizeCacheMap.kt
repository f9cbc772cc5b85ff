package com.didi.drn.util

/** A map that drops its eldest entry once it holds more than [maxSize]. */
open class FixedSizeCacheMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
