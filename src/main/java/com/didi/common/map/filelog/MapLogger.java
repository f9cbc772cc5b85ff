/*
 * A static logging facade used through v, d, i, w and e. Each of these calls logSafely, which
 * swallows exceptions around log(). log() can print to logcat and, for INFO and higher levels,
 * pass the message to a shared Logger. That Logger starts as the one from LoggerFactory and is
 * replaced by a FileLogger once setLogDirectory gets a valid directory. Two static flags gate the
 * outputs: logcat starts off and file output starts on.
 */
package com.didi.common.map.filelog;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

import java.io.File;

public class MapLogger {

    private static final String TAG = "DidiMapBaMaiLog";
    /**
     * Swapped by setLogDirectory; every later call to log() uses whichever logger was set last.
     */
    private static Logger logger;

    private static boolean logcatEnabled = false;
    private static boolean fileLogEnabled = true;

    static {
        logger = LoggerFactory.getLogger("DidiMapBaMaiLog");
    }

    /**
     * Pairs a tag with a suffix that log() appends to logcat lines; log() builds one with the
     * caller's tag and an empty suffix.
     */
    private static class LogRecord {
        private String tag = "";
        private String message = "";

        private LogRecord() {
        }

        private LogRecord(String tag, String message) {
            this.tag = tag;
            this.message = message;
        }
    }

    /**
     * 设置是否开启Logcat日志打印功能
     *
     * @param logcatEnabled 是否开启{@code true}开启，{@code false}禁止
     */
    public static void setLogcatEnabled(boolean logcatEnabled) {
        MapLogger.logcatEnabled = logcatEnabled;
    }

    /**
     * 设置是否开启文件写入日志功能
     *
     * @param fileLogEnabled 是否开启{@code true}开启，{@code false}禁止
     */
    public static void setFileLogEnabled(boolean fileLogEnabled) {
        MapLogger.fileLogEnabled = fileLogEnabled;
    }

    /**
     * 设置日志文件写入的目录
     *
     * @param logDirectory 写入目录
     */
    public static void setLogDirectory(File logDirectory) {
        // A null, missing or non-directory argument leaves the current logger untouched. Each
        // valid call builds a new FileLogger, which also moves the shared directory of any earlier
        // one.
        if (logDirectory != null) {
            if (logDirectory.exists() && logDirectory.isDirectory()) {
                logger = new FileLogger(logDirectory);
            }
        }
    }

    private MapLogger() {
    }

    private static LogRecord buildRecord(String tag) {
        LogRecord record = new LogRecord();
        StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
        if (stackArray != null && stackArray.length > 5) {
            StackTraceElement e = stackArray[5];
            String cls = e.getClassName();
            if (!TextUtils.isEmpty(cls)) {
                String fileName = e.getFileName();
                String tmpTag;
                if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
                    tmpTag = fileName.substring(0, fileName.indexOf("."));
                } else {
                    tmpTag = "";
                }
                record.tag = TextUtils.isEmpty(tmpTag) ? cls.substring(cls.lastIndexOf(".") + 1, cls.length()) : tmpTag;
                record.message = " (" + e.getFileName() + ":" + e.getLineNumber() + ") ";

            }
        }

        if (!TextUtils.isEmpty(tag)) {
            record.tag = tag;
        }

        return record;
    }

    /**
     * Catches any Exception from log(), such as a format string that does not match its arguments,
     * so logging never breaks the caller.
     */
    private static void logSafely(int level, Throwable tr, String tag, String msg, Object... args) {
        try {
            log(level, tr, tag, msg, args);
        } catch (Exception ignored) {
        }
    }

    private static void log(int level, Throwable tr, String tag, String format, Object... args) {
        // An empty format with no throwable logs nothing; throwable-only calls pass a null format
        // and still go through.
        if (TextUtils.isEmpty(format) && tr == null) {
            //Ignore empty log.
            return;
        }

        String msg = "";
        String formatted = null;

        // The record carries the caller's tag, possibly null, and an empty message, so the logcat
        // line for tag "Nav", format "x=%d" and arg 3 is "Nav x=3 ".
        LogRecord record = new LogRecord(tag, "");
        if (logcatEnabled) {
            // Formatted only when logcat is on; the file branch below reuses the result instead of
            // formatting again.
            formatted = TextUtils.isEmpty(format) ? "" : String.format(format, args);
            String line = new StringBuffer()
                    .append(record.tag).append(" ")
                    .append(formatted)
                    .append(" ")
                    .append(record.message)
                    .toString();
            if (!TextUtils.isEmpty(line)) {
                switch (level) {
                    case Log.VERBOSE:
                        Log.v(tag, line);
                        break;
                    case Log.DEBUG:
                        Log.d(tag, line);
                        break;
                    case Log.INFO:
                        Log.i(tag, line);
                        break;
                    case Log.WARN:
                        // WARN and ERROR pass the throwable so logcat prints its stack trace; the
                        // lower levels take no throwable.
                        Log.w(tag, line, tr);
                        break;
                    case Log.ERROR:
                        Log.e(tag, line, tr);
                    default:
                        break;
                }
            }
        }

        // Android's level constants rise from VERBOSE 2 to ERROR 6, so only INFO, WARN and ERROR
        // reach the file logger. ASSERT 7 also passes this test but falls into the default case
        // and is dropped.
        if (fileLogEnabled && level >= Log.INFO) {
            if (formatted == null) {
                if (!TextUtils.isEmpty(format)) {
                    msg = String.format(format, args);
                }
            } else {
                msg = formatted;
            }

            switch (level) {
                case Log.INFO:
                    // Tag and message go in as arguments, not as the format, so a % inside the
                    // message is not parsed again. A null tag prints as "null".
                    logger.info("%s %s", record.tag, msg);
                    break;
                case Log.WARN:
                    if (tr == null) {
                        logger.warn("%s %s", record.tag, msg);
                    } else {
                        // The throwable variants take no argument list, so the tag and message are
                        // joined here before the call.
                        logger.warnThrowable(String.format("%s %s", record.tag, msg), tr);
                    }
                    break;
                case Log.ERROR:
                    if (tr == null) {
                        logger.error("%s %s", record.tag, msg);
                    } else {
                        logger.errorThrowable(String.format("%s %s", record.tag, msg), tr);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Each public overload fixes the Android level; the variants without a format pass a null
     * format and an empty argument array.
     */
    public static void v(String tag, String format, Object... args) {
        logSafely(Log.VERBOSE, null, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        logSafely(Log.DEBUG, null, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        logSafely(Log.INFO, null, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        logSafely(Log.WARN, null, tag, format, args);
    }

    public static void w(String tag, Throwable tr) {
        // Only the throwable is logged. The message stays empty, so the file line is just the tag,
        // followed by the stack trace.
        logSafely(Log.WARN, tr, tag, null, new Object[0]);
    }

    public static void w(Throwable tr) {
        // The tag is null here, so Log.w receives a null tag, and the file line begins with
        // "null".
        logSafely(Log.WARN, tr, null, null, new Object[0]);
    }

    public static void e(String tag, Throwable tr, String format, Object... args) {
        logSafely(Log.ERROR, tr, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        logSafely(Log.ERROR, null, tag, format, args);
    }

    public static void e(String tag, Throwable tr) {
        logSafely(Log.ERROR, tr, tag, null, new Object[0]);
    }

    /**
     * Same as w(Throwable) but at ERROR level, so the file output goes through errorThrowable.
     */
    public static void e(Throwable tr) {
        logSafely(Log.ERROR, tr, null, null, new Object[0]);
    }
}
