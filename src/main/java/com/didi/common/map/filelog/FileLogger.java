/*
 * Appends INFO, WARN and ERROR log lines to a per-day text file; every other level is a no-op.
 * Callers format a line of the form "time L/message" on their own thread. writeLine then posts it
 * to one background HandlerThread, which opens the day's file in append mode, writes the line and
 * closes the file. The directory and the handler are static, so all instances share one output
 * directory and one worker thread. Each write method returns silently while either is null.
 */
package com.didi.common.map.filelog;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 写文件的类,直接封装。
 */
public class FileLogger implements Logger {

    /**
     * Used on the caller's thread inside formatLine, whereas dateFormat is used on the worker
     * thread inside currentLogFile.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());;

    /**
     * Shared by every instance; constructing a new FileLogger redirects output from all existing
     * ones to the new directory.
     */
    private static File logDir;
    /**
     * Null until startWorker runs and again after stopWorker. The write methods check it first
     * because writeLine dereferences it.
     */
    private static Handler handler;

    /**
     * Creates the thread only once; later constructors reuse the running worker.
     */
    private static void startWorker() {
        if (FileLogger.handler == null) {
            HandlerThread thr = new HandlerThread("PoiBaseFileLoggerThread");
            thr.start();
            FileLogger.handler = new Handler(thr.getLooper());
        }
    }

    /**
     * Drops queued writes that have not run yet, quits the looper, and clears the field so a later
     * startWorker makes a fresh thread.
     */
    private static void stopWorker() {
        if (FileLogger.handler != null) {
            FileLogger.handler.removeCallbacksAndMessages(null);
            FileLogger.handler.getLooper().quit();
            FileLogger.handler = null;
        }
    }

    /**
     * Package-private; the caller must pass an existing directory, since no folder is created
     * here.
     */
    FileLogger(File logDir) {
        FileLogger.logDir = logDir;
        startWorker();
    }

    @Override
    public void debug(String format, Object... params) {

    }

    @Override
    public void verbose(String format, Object... params) {

    }

    @Override
    public boolean isVerboseEnabled() {
        return true;
    }

    @Override
    public void info(String format, Object... args) {
        if(handler==null) return;
        if(logDir==null) return;
        String line = formatLine(Level.INFO, format, args);
        writeLine(line);
    }

    @Override
    public void warnMap(String format, Map<?, ?> map) {

    }

    @Override
    public void warnThrowable(String format, Throwable throwable) {
        if(handler==null) return;
        if(logDir==null) return;
        // No argument list is passed, so the format is used as is. A % specifier in it makes
        // formatting fail and returns null, and then no stack trace is appended.
        String line = formatLine(Level.WARN, format);
        // The stack trace goes on the following lines, under the header line.
        if (line != null && throwable != null) line += "\n" + Log.getStackTraceString(throwable);
        writeLine(line);
    }

    @Override
    public void warnArgs(String format, Object... args) {

    }

    @Override
    public void warn(String format, Object... args) {
        if(handler==null) return;
        if(logDir==null) return;
        String line = formatLine(Level.WARN, format, args);
        writeLine(line);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void errorMap(String format, Map<?, ?> map) {

    }

    @Override
    public void errorThrowable(String format, Throwable throwable) {
        if(handler==null) return;
        if(logDir==null) return;
        String line = formatLine(Level.ERROR, format);
        if (line != null && throwable != null) line += "\n" + Log.getStackTraceString(throwable);
        writeLine(line);
    }

    @Override
    public void error(String format, Object... args) {
        if(handler==null) return;
        if(logDir==null) return;
        String line = formatLine(Level.ERROR, format, args);
        writeLine(line);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void fatalThrowable(String format, Throwable throwable) {

    }

    @Override
    public void fatalMap(String format, Map<?, ?> map) {

    }

    @Override
    public void fatal(String format, Object... args) {

    }

    @Override
    public boolean isFatalEnabled() {
        return true;
    }

    /**
     * Returns null for a null level, a null format, or any formatting exception. Example: at
     * 12:03:04.005, level INFO, format "%s %s" and args ("Nav", "hi") give "12:03:04.005 I/Nav
     * hi".
     */
    private static String formatLine(Level level, String format, Object... args) {
        if(level==null) return null;
        if(format==null) return null;
        try {
            return
                    timeFormat.format(new Date()) +
                            " " + level.name().charAt(0) +
                            "/" + String.format(Locale.getDefault(), format, args)
                    ;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The date is read on each write, so lines written after midnight go into the next day's
     * "_poibase_yyyyMMdd.txt" file.
     */
    private static File currentLogFile() {
        String fileName = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, fileName);
    }

    /**
     * All posts run in order on one thread, so lines keep the order in which they were logged, and
     * file access is never concurrent.
     */
    private static void writeLine(final String line) {
        // 写到队列里面。
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    // The true flag appends; the file is reopened and closed for every line.
                    fos = new FileOutputStream(currentLogFile(), true);
                    // UTF-8 is fixed, so the file does not depend on the device's default charset.
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");
                    osw.write(line);
                    osw.write("\n");
                    osw.flush();
                    // Closing the writer also closes fos. The finally block covers a failure
                    // before this point, and any I/O error is discarded.
                    osw.close();
                } catch (Exception e) {
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public HeaderType getHeaderType() {
        return null;
    }

    @Override
    public void setHeaderType(HeaderType headerType) {

    }

    @Override
    public void setPrefix(String prefix) {

    }

    @Override
    public void traceThrowable(String format, Throwable throwable) {

    }

    @Override
    public void traceMap(String format, Map<?, ?> map) {

    }

    @Override
    public void trace(String format, Object... args) {

    }

    @Override
    public void logThrowable(String format, Throwable throwable) {

    }

    @Override
    public void print(String format, Object... args) {

    }

    @Override
    public void logMap(String format, Map<?, ?> map) {

    }

    @Override
    public void log(String format, Object... args) {

    }

    @Override
    public boolean isLoggable() {
        return false;
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }
}
