package com.didi.sdk.logging;

import java.util.Map;

/** A named logger of the in-house logging framework: formatted lines by level. */
public interface Logger {
    void debug(String format, Object... params);

    void verbose(String format, Object... params);

    boolean isVerboseEnabled();

    void info(String format, Object... args);

    void warnMap(String format, Map<?, ?> map);

    void warnThrowable(String format, Throwable throwable);

    void warnArgs(String format, Object... args);

    void warn(String format, Object... args);

    boolean isWarnEnabled();

    void errorMap(String format, Map<?, ?> map);

    void errorThrowable(String format, Throwable throwable);

    void error(String format, Object... args);

    boolean isErrorEnabled();

    void fatalThrowable(String format, Throwable throwable);

    void fatalMap(String format, Map<?, ?> map);

    void fatal(String format, Object... args);

    boolean isFatalEnabled();

    HeaderType getHeaderType();

    void setHeaderType(HeaderType headerType);

    void setPrefix(String prefix);

    void traceThrowable(String format, Throwable throwable);

    void traceMap(String format, Map<?, ?> map);

    void trace(String format, Object... args);

    void logThrowable(String format, Throwable throwable);

    void print(String format, Object... args);

    void logMap(String format, Map<?, ?> map);

    void log(String format, Object... args);

    boolean isLoggable();

    String getName();
}
