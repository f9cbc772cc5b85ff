package com.didi.casper.core.base.util

import java.security.MessageDigest

/** Hex MD5 of a text's UTF-8 bytes. */
fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
