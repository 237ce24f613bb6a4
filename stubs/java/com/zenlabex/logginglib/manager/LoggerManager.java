// Stand-in for com.zenlabex.logginglib.manager.LoggerManager, the maker's separate logging library, which
// is not part of this repository. startLogging() appends the process's log lines at or above the level set
// with setLogLevel ("Verbose", "Debug", "Info", "Warning", "Error") to <files dir>/logs/diagnostics.log:
// records of java.util.logging through a handler on the root logger, and, where the device has a logcat
// binary, the process's own logcat lines (read from `logcat --pid`). getDiagnosticsFilePath() gives that
// file's path, or "" while there is no file.
package com.zenlabex.logginglib.manager;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LoggerManager {
    private static final String TAG = "LoggerManager";
    private static final File LOGCAT = new File("/system/bin/logcat");
    private static LoggerManager instance;

    private final File logFile;
    private int priority = Log.DEBUG;
    private Writer writer;
    private Handler julHandler;
    private java.lang.Process logcat;
    private int logcatPriority;

    private LoggerManager(Context context) {
        logFile = new File(new File(context.getFilesDir(), "logs"), "diagnostics.log");
    }

    public static synchronized LoggerManager getInstance(Context context) {
        if (instance == null) instance = new LoggerManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public synchronized void setLogLevel(String level) {
        String l = level == null ? "" : level.trim().toLowerCase(Locale.US);
        if (l.startsWith("v")) priority = Log.VERBOSE;
        else if (l.startsWith("i")) priority = Log.INFO;
        else if (l.startsWith("w")) priority = Log.WARN;
        else if (l.startsWith("e")) priority = Log.ERROR;
        else priority = Log.DEBUG;
        if (julHandler != null) applyJulLevel();
    }

    public synchronized void startLogging() {
        try {
            if (writer == null) {
                File dir = logFile.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                writer = new FileWriter(logFile, true);
                julHandler = new Handler() {
                    @Override
                    public void publish(LogRecord record) {
                        if (isLoggable(record)) {
                            append(toPriority(record.getLevel()), record.getLoggerName(), record.getMessage());
                        }
                    }

                    @Override
                    public void flush() {
                    }

                    @Override
                    public void close() {
                    }
                };
                Logger.getLogger("").addHandler(julHandler);
            }
            applyJulLevel();
            append(Log.INFO, TAG, "logging at level " + "VDIWE".charAt(priority - Log.VERBOSE) + " and above");
            startLogcat();
        } catch (IOException e) {
            Log.e(TAG, "cannot start logging: " + e.getMessage());
        }
    }

    public synchronized String getDiagnosticsFilePath() {
        return logFile.exists() ? logFile.getAbsolutePath() : "";
    }

    /** The root logger must pass records down to the level set, or FINE records never reach the handler. */
    private void applyJulLevel() {
        Level level = toJulLevel(priority);
        julHandler.setLevel(level);
        Logger root = Logger.getLogger("");
        if (root.getLevel() == null || root.getLevel().intValue() > level.intValue()) root.setLevel(level);
    }

    private void startLogcat() {
        if (!LOGCAT.canExecute() || (logcat != null && logcatPriority == priority)) return;
        if (logcat != null) logcat.destroy();
        try {
            final java.lang.Process p = new ProcessBuilder(LOGCAT.getPath(), "-v", "threadtime",
                    "--pid=" + Process.myPid(), "*:" + "VDIWE".charAt(priority - Log.VERBOSE)).redirectErrorStream(true).start();
            logcat = p;
            logcatPriority = priority;
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String line;
                    while ((line = in.readLine()) != null) appendLine(line);
                } catch (IOException ignored) {
                    // the logcat process was stopped
                }
            }, "LoggerManager-logcat");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            Log.w(TAG, "logcat not available: " + e.getMessage());
        }
    }

    private void append(int linePriority, String tag, String message) {
        if (linePriority < priority) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        appendLine(time + " " + Process.myPid() + " " + "VDIWE".charAt(linePriority - Log.VERBOSE) + " " + tag + ": " + message);
    }

    private synchronized void appendLine(String line) {
        if (writer == null) return;
        try {
            writer.write(line);
            writer.write('\n');
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "cannot write log file: " + e.getMessage());
        }
    }

    private static Level toJulLevel(int priority) {
        switch (priority) {
            case Log.VERBOSE: return Level.ALL;
            case Log.DEBUG: return Level.FINE;
            case Log.INFO: return Level.INFO;
            case Log.WARN: return Level.WARNING;
            default: return Level.SEVERE;
        }
    }

    private static int toPriority(Level level) {
        int v = level.intValue();
        if (v >= Level.SEVERE.intValue()) return Log.ERROR;
        if (v >= Level.WARNING.intValue()) return Log.WARN;
        if (v >= Level.INFO.intValue()) return Log.INFO;
        if (v >= Level.FINE.intValue()) return Log.DEBUG;
        return Log.VERBOSE;
    }
}
