/*
 * Gives the coverage tooling one process-wide logger with five severity methods, each taking a
 * tag, a message and optional throwables. getInstance falls back to a logcat-based implementation
 * at debug level unless setInstance installed another one first. LogcatLogger sends each message
 * two ways: to Android's Log, filtered by its threshold, and, unfiltered, to a "jvmti"/"coverage"
 * logger from LoggerFactory, with a stack trace appended.
 */
package com.didi.tools.jvmti.abi;

import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public abstract class CoverageLogger {
    private static volatile CoverageLogger instance;

    public static synchronized void setInstance(CoverageLogger logger) {
        instance = logger;
    }

    public static synchronized CoverageLogger getInstance() {
        // A logger set before the first call is kept; otherwise the default is built once here,
        // and a later setInstance still replaces it.
        if (instance == null) {
            instance = new LogcatLogger(Log.DEBUG);
        }
        return instance;
    }

    public CoverageLogger(int level) {}

    public abstract void warn(String tag, String msg, Throwable... tr);

    public abstract void error(String tag, String msg, Throwable... tr);

    public abstract void debug(String tag, String msg, Throwable... tr);

    public abstract void info(String tag, String msg, Throwable... tr);

    public abstract void verbose(String tag, String msg, Throwable... tr);

    public static class LogcatLogger extends CoverageLogger{

        /**
         * Minimum Android priority written to logcat; with the default Log.DEBUG (3), verbose
         * calls (priority 2) skip logcat while debug through error pass.
         */
        private final int level;
        private final Logger logger = LoggerFactory.getLogger("jvmti", "coverage");

        public LogcatLogger(int logLevel) {
            super(logLevel);
            this.level = logLevel;

        }

        /**
         * Verbose has no own level in the forwarded logger, so its full message goes out through
         * debug, even when logcat filters it out.
         */
        @Override
        public void verbose(String tag, String msg, Throwable... tr) {
            String fullMsg = appendStackTrace(msg, tr);
            if (level <= Log.VERBOSE) {
                if (tr.length >= 1) {
                    Log.v(tag, msg, tr[0]);
                } else {
                    Log.v(tag, msg);
                }
            }
            logger.debug(fullMsg);
        }


        @Override
        public void debug(String tag, String msg, Throwable... tr) {
            String fullMsg = appendStackTrace(msg, tr);
            if (level <= Log.DEBUG) {
                if (tr.length >= 1) {
                    Log.d(tag, msg, tr[0]);
                } else {
                    Log.d(tag, msg);
                }
            }

            logger.debug(fullMsg);
        }

        @Override
        public void info(String tag, String msg, Throwable... tr) {
            String fullMsg = appendStackTrace(msg, tr);
            if (level <= Log.INFO) {
                if (tr.length >= 1) {
                    Log.i(tag, msg, tr[0]);
                } else {
                    Log.i(tag, msg);
                }
            }

            logger.info(fullMsg);
        }

        @Override
        public void warn(String tag, String msg, Throwable... tr) {
            String fullMsg = appendStackTrace(msg, tr);
            if (level <= Log.WARN) {
                if (tr.length >= 1) {
                    Log.w(tag, msg, tr[0]);
                } else {
                    Log.w(tag, msg);
                }
            }

            logger.warn(fullMsg);
        }

        @Override
        public void error(String tag, String msg, Throwable... tr) {
            String fullMsg = appendStackTrace(msg, tr);
            if (level <= Log.ERROR) {
                if (tr.length >= 1) {
                    Log.e(tag, msg, tr[0]);
                } else {
                    Log.e(tag, msg);
                }
            }

            logger.error(fullMsg);
        }

        /**
         * With no throwable the message returns unchanged; otherwise only the first throwable
         * counts, and " error:" plus its stack trace text is appended.
         */
        private String appendStackTrace(String msg, Throwable... tr) {
            if (tr.length != 0) {
                msg += " error:" + Log.getStackTraceString(tr[0]);
            }
            return msg;
        }
    }
}
