package com.didi.sdk.logging;

import android.util.Log;

import java.util.Locale;
import java.util.Map;

/** Hands out named loggers; each writes its lines to logcat under its name. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new LogcatLogger(name);
    }

    /** A logger of a module: the tag is "module-name". */
    public static Logger getLogger(String module, String name) {
        return new LogcatLogger(module + "-" + name);
    }

    private static final class LogcatLogger implements Logger {
        private final String name;
        private HeaderType headerType = HeaderType.NONE;
        private String prefix = "";

        LogcatLogger(String name) {
            this.name = name;
        }

        private void write(int priority, String format, Object... args) {
            if (format == null) return;
            String text;
            try {
                text = args == null || args.length == 0 ? format : String.format(Locale.getDefault(), format, args);
            } catch (Exception e) {
                text = format;
            }
            Throwable tr = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                    ? (Throwable) args[args.length - 1] : null;
            Log.println(priority, name, prefix + text + (tr == null ? "" : "\n" + Log.getStackTraceString(tr)));
        }

        @Override public void debug(String format, Object... params) { write(Log.DEBUG, format, params); }
        @Override public void verbose(String format, Object... params) { write(Log.VERBOSE, format, params); }
        @Override public boolean isVerboseEnabled() { return true; }
        @Override public void info(String format, Object... args) { write(Log.INFO, format, args); }
        @Override public void warnMap(String format, Map<?, ?> map) { write(Log.WARN, format + " " + map); }
        @Override public void warnThrowable(String format, Throwable throwable) { write(Log.WARN, format, throwable); }
        @Override public void warnArgs(String format, Object... args) { write(Log.WARN, format, args); }
        @Override public void warn(String format, Object... args) { write(Log.WARN, format, args); }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public void errorMap(String format, Map<?, ?> map) { write(Log.ERROR, format + " " + map); }
        @Override public void errorThrowable(String format, Throwable throwable) { write(Log.ERROR, format, throwable); }
        @Override public void error(String format, Object... args) { write(Log.ERROR, format, args); }
        @Override public boolean isErrorEnabled() { return true; }
        @Override public void fatalThrowable(String format, Throwable throwable) { write(Log.ASSERT, format, throwable); }
        @Override public void fatalMap(String format, Map<?, ?> map) { write(Log.ASSERT, format + " " + map); }
        @Override public void fatal(String format, Object... args) { write(Log.ASSERT, format, args); }
        @Override public boolean isFatalEnabled() { return true; }
        @Override public HeaderType getHeaderType() { return headerType; }
        @Override public void setHeaderType(HeaderType headerType) { this.headerType = headerType; }
        @Override public void setPrefix(String prefix) { this.prefix = prefix == null ? "" : prefix; }
        @Override public void traceThrowable(String format, Throwable throwable) { write(Log.VERBOSE, format, throwable); }
        @Override public void traceMap(String format, Map<?, ?> map) { write(Log.VERBOSE, format + " " + map); }
        @Override public void trace(String format, Object... args) { write(Log.VERBOSE, format, args); }
        @Override public void logThrowable(String format, Throwable throwable) { write(Log.INFO, format, throwable); }
        @Override public void print(String format, Object... args) { write(Log.INFO, format, args); }
        @Override public void logMap(String format, Map<?, ?> map) { write(Log.INFO, format + " " + map); }
        @Override public void log(String format, Object... args) { write(Log.INFO, format, args); }
        @Override public boolean isLoggable() { return true; }
        @Override public String getName() { return name; }
    }
}
