/*
 * Sends log calls to two outputs: Android logcat when the static debug switch is on, and the
 * "maplog" logger from the logging library when MapLogConfig reports the sink enabled at call
 * time. Every public method goes through log, which formats the message with String.format and
 * falls back to a fixed text if formatting throws. The text formatted for logcat is reused for the
 * sink, so it is not formatted twice. Logcat gets all five levels, while the sink receives only
 * INFO, WARN and ERROR. All state is static and shared by the whole process.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

/**
 * maplog打印工具
 */
public final class MapLogger {

    private static final com.didi.sdk.logging.Logger logger = com.didi.sdk.logging.LoggerFactory.getLogger("maplog");

    private static String logTag = "maplog";  //默认

    /**
     * 是否写入企业内部Logger，每次打印时读取
     */
    private static boolean sinkEnabled;

    /**
     * Logcat打印开关 默认关闭
     */
    private static boolean debugEnabled = false;

    /**
     * Controls only the logcat branch; the sink is switched separately through MapLogConfig.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        MapLogger.debugEnabled = debugEnabled;
    }

    /**
     * The suffix always stays empty, and a null or empty caller tag leaves the prefix empty as
     * well.
     */
    private static LogPrefix buildLogPrefix(String callerTag) {
        LogPrefix result = new LogPrefix();
        if (!TextUtils.isEmpty(callerTag)) {
            result.prefix = callerTag;
        }
        return result;
    }

    private static class LogPrefix {
        private String prefix = "";
        private String suffix = "";
    }

    /**
     * Returns early only when there is neither a message nor an exception, so warn(Throwable)
     * still logs with an empty message.
     */
    private static void log(int logLevel, Throwable ex, String callerTag, String format, Object... args) {
        if (TextUtils.isEmpty(format) && ex == null) {
            return;
        }

        // Read again on every call, so a change in MapLogConfig takes effect on the next log line.
        sinkEnabled = MapLogConfig.isSinkEnabled();

        // 格式化失败时使用的默认内容
        String defaultTag = "日志打印--format --exception";
        String msgOut = null;

        LogPrefix logPrefix = null;

        if (debugEnabled) {
            logPrefix = buildLogPrefix(callerTag);

            if (TextUtils.isEmpty(format)) {
                msgOut = "";
            } else {
                // Preset so that a format that does not match its arguments, such as "%d" given a
                // String, logs the fallback text instead of throwing.
                msgOut = defaultTag;
                try {
                    msgOut = String.format(format, args);
                } catch (Exception exception) {
                    //nothing to do
                }
            }

            // The two separators are always added, e.g. tag "Track" and message "a=1" give "Track
            // a=1 " with a trailing space.
            String logLine = new StringBuffer().append(logPrefix.prefix)
                    .append(" ")
                    .append(msgOut)
                    .append(" ")
                    .append(logPrefix.suffix)
                    .toString();

            if (!TextUtils.isEmpty(logLine)) {
                // Only ERROR and WARN pass the throwable to logcat; the other levels drop it.
                switch (logLevel) {
                    case Log.ERROR:
                        Log.e(logTag, logLine, ex);
                        break;
                    case Log.WARN:
                        Log.w(logTag, logLine, ex);
                        break;
                    case Log.INFO:
                        Log.i(logTag, logLine);
                        break;
                    case Log.DEBUG:
                        Log.d(logTag, logLine);
                        break;
                    case Log.VERBOSE:
                        Log.v(logTag, logLine);
                        break;
                }
            }
        }

        if (!sinkEnabled) {
            return;
        }

        // Reached with a null prefix only when debug is off, because the logcat branch did not
        // build it.
        if (logPrefix == null) {
            logPrefix = buildLogPrefix(callerTag);
        }

        // A non-null msgOut means the logcat branch already formatted the message, so that text is
        // reused here.
        if (msgOut == null) {
            if (TextUtils.isEmpty(format)) {
                format = "";
            } else {
                try {
                    format = String.format(format, args);
                } catch (Exception exception) {
                    format = defaultTag;
                }
            }
        } else {
            format = msgOut;
        }

        // VERBOSE and DEBUG are not forwarded to this logger, and INFO ignores any throwable.
        switch (logLevel) {
            case Log.INFO:
                logger.info("%s %s %s", logPrefix.prefix, format, logPrefix.suffix);
                break;
            case Log.WARN:
                if (ex == null) {
                    logger.warn("%s %s %s", logPrefix.prefix, format, logPrefix.suffix);
                } else {
                    // With a throwable, the line is formatted first so the exception can go in as
                    // the second argument.
                    logger.warn(String.format("%s %s %s", logPrefix.prefix, format, logPrefix.suffix), ex);
                }
                break;
            case Log.ERROR:
                if (ex == null) {
                    logger.error("%s %s %s", logPrefix.prefix, format, logPrefix.suffix);
                } else {
                    logger.error(String.format("%s %s %s", logPrefix.prefix, format, logPrefix.suffix), ex);
                }
                break;
        }

    }

    public static void verbose(String caller, String format, Object... args) {
        log(Log.VERBOSE, null, caller, format, args);
    }

    public static void debug(String callerTag, String format, Object... args) {
        log(Log.DEBUG, null, callerTag, format, args);
    }

    public static void info(String callerTag, String format, Object... args) {
        log(Log.INFO, null, callerTag, format, args);
    }

    public static void warn(String callerTag, String format, Object... args) {
        log(Log.WARN, null, callerTag, format, args);
    }

    /**
     * Logs only the throwable at WARN, with the tag as the prefix and an empty message.
     */
    public static void warn2(String callerTag, Throwable ex) {
        log(Log.WARN, ex, callerTag, null);
    }

    public static void warn2(Throwable ex) {
        log(Log.WARN, ex, null, null);
    }

    /**
     * Behaves the same as warn with a format string.
     */
    public static void warn3(String callerTag, String format, Object... args) {
        log(Log.WARN, null, callerTag, format, args);
    }

    public static void warn(String flag, Throwable e) {
        log(Log.WARN, e, flag, null);
    }

    public static void warn(Throwable e) {
        log(Log.WARN, e, null, null);
    }
}
