// Stand-in for com.zenlabex.logginglib.manager.LoggerManager, the maker's separate logging library, which
// is not part of this repository. startLogging() appends the process's log lines at or above the level set
// with setLogLevel ("Verbose", "Debug", "Info", "Warning", "Error") to <files dir>/logs/diagnostics.log. The
// app logs through android.util.Log; those lines are read where the Android host puts them: on a device from
// the process's own logcat (`logcat --pid`), on a host without a logcat binary (Robolectric) from the log
// stream the host keeps (ShadowLog.stream, teed so it still prints where it printed before). Records of
// java.util.logging come in through a handler on the root logger. getDiagnosticsFilePath() zips the log file
// to <files dir>/logs/diagnostics.zip and gives that path, or "" while there is no log file.
package com.zenlabex.logginglib.manager;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LoggerManager {
    private static final String TAG = "LoggerManager";
    private static final File LOGCAT = new File("/system/bin/logcat");
    private static LoggerManager instance;

    private final File logFile;
    private int priority = Log.DEBUG;
    private final Object fileLock = new Object();
    private Writer writer;
    private Handler julHandler;
    private java.lang.Process logcat;
    private int logcatPriority;
    private int hostPriority = Log.INFO;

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
            synchronized (fileLock) {
                File dir = logFile.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                if (writer == null) writer = new FileWriter(logFile, true);
            }
            if (julHandler == null) {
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
            if (LOGCAT.canExecute()) startLogcat();
            else teeHostLog();
        } catch (IOException e) {
            Log.e(TAG, "cannot start logging: " + e.getMessage());
        }
    }

    public synchronized String getDiagnosticsFilePath() {
        if (!logFile.exists()) return "";
        File zip = new File(logFile.getParentFile(), "diagnostics.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream in = new FileInputStream(logFile)) {
            out.putNextEntry(new ZipEntry(logFile.getName()));
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            out.closeEntry();
        } catch (IOException e) {
            Log.e(TAG, "cannot zip the log file: " + e.getMessage());
            return "";
        }
        return zip.getAbsolutePath();
    }

    /**
     * A host without logcat that keeps the process's log lines in a stream of its own (Robolectric's
     * ShadowLog.stream, whose lines read "D/Tag: message") gets that stream teed: each line still goes
     * where it went before and also reaches the logger of the moment. Nothing happens on other hosts.
     */
    private static synchronized void teeHostLog() {
        try {
            Field stream = Class.forName("org.robolectric.shadows.ShadowLog").getField("stream");
            PrintStream current = (PrintStream) stream.get(null);
            if (current instanceof HostLogTee) return;
            stream.set(null, new HostLogTee(current));
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            // not such a host: the app's log lines have nowhere else to be read from
        }
    }

    /** Called for each line of the host's log stream (under the tee's lock, so it takes only the file's). */
    private void hostLine(String line) {
        int slash = line.indexOf('/');
        int level = slash > 0 ? "VDIWEA".indexOf(line.charAt(slash - 1)) : -1;
        int colon = line.indexOf(": ", Math.max(slash, 0));
        if (level >= 0 && colon > slash && (slash == 1 || line.charAt(slash - 2) == ' ')) {
            hostPriority = Math.min(Log.VERBOSE + level, Log.ERROR);
            append(hostPriority, line.substring(slash + 1, colon), line.substring(colon + 2));
        } else if (hostPriority >= priority) {
            appendLine(line); // a stack trace line of the record before
        }
    }

    private static final class HostLogTee extends PrintStream {
        HostLogTee(PrintStream previous) {
            super(new OutputStream() {
                private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

                @Override
                public synchronized void write(int b) {
                    if (previous != null) previous.write(b);
                    if (b == '\n') {
                        LoggerManager logger = instance;
                        String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
                        line.reset();
                        if (logger != null) logger.hostLine(text.endsWith("\r") ? text.substring(0, text.length() - 1) : text);
                    } else {
                        line.write(b);
                    }
                }

                @Override
                public void flush() {
                    if (previous != null) previous.flush();
                }
            }, true);
        }
    }

    /** The root logger must pass records down to the level set, or FINE records never reach the handler. */
    private void applyJulLevel() {
        Level level = toJulLevel(priority);
        julHandler.setLevel(level);
        Logger root = Logger.getLogger("");
        if (root.getLevel() == null || root.getLevel().intValue() > level.intValue()) root.setLevel(level);
    }

    private void startLogcat() {
        if (logcat != null && logcatPriority == priority) return;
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

    /** Logs nothing itself: a log call here would come back through the host's stream. */
    private void appendLine(String line) {
        synchronized (fileLock) {
            if (writer == null) return;
            try {
                writer.write(line);
                writer.write('\n');
                writer.flush();
            } catch (IOException e) {
                writer = null; // the file is gone; the next startLogging opens it again
            }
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
