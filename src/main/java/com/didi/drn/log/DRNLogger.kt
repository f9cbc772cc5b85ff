/*
 * Single-method contract for writing a log message string.
 */
package com.didi.drn.log

interface DRNLogger {

    fun log(msg: String)

}
