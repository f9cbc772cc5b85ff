/*
 * Sends video-cache log lines to PoiBaseLog at debug, info, warn and error levels, each under one
 * tag made of a fixed prefix and the caller's tag; "{}" placeholders are filled by literal text
 * replacement, not by formatting.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import com.sdk.poibase.PoiBaseLog
import java.util.Date

class LoggerFactory(tag: String) : Logger {
    private val logTag: String = "视频缓存-$tag"

    override fun warn(msg: String) {
        PoiBaseLog.warn(logTag, msg)
    }

    override fun warn(msg: String, add: String) {
        // replace fills every "{}", not only the first, so "{} of {}" with add "3" logs "3 of 3".
        PoiBaseLog.warn(logTag, msg.replace("{}", add))
    }

    // Fills the first "{}" with the date and the next one with the path.
    override fun warn(msg: String, date: Date, path: String) {
        PoiBaseLog.warn(logTag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    override fun info(msg: String) {
        PoiBaseLog.info(logTag, msg)
    }

    override fun error(msg: String) {
        PoiBaseLog.error(logTag, msg)
    }

    override fun error(msg: String, e: Exception) {
        // The exception enters the message through its toString, so the log gets its class name
        // and message but no stack trace.
        PoiBaseLog.error(logTag, "$msg Exception:$e")
    }

    override fun error(msg: String, e: Throwable) {
        PoiBaseLog.error(logTag, "$msg Throwable:$e")
    }

    override fun debug(msg: String) {
        PoiBaseLog.debug(logTag, msg)
    }

    override fun warn(msg: String, e: Exception) {
        PoiBaseLog.warn(logTag, "$msg Exception:$e")
    }

    companion object {

        @JvmStatic
        fun getLogger(tag: String): LoggerFactory {
            return LoggerFactory(tag)
        }
    }
}
