/*
 * Runtime exception whose message names the library that failed to load.
 */
package com.didi.tools.ultron.loader

internal class LibraryLoadException(library: String, message: String) : RuntimeException("Could not load '${library}', ${message}")
