/*
 * A pluggable logger behind a process-wide instance. getLogger installs a LogcatLogger at DEBUG on
 * first use unless setLogger has already supplied one. Both accessors lock the class monitor, so a
 * replacement is seen by every later getLogger call. makeLogTag builds tags with a "WM-" prefix
 * and truncates names to 20 characters.
 */
package unnamed;

import android.util.Log;

public abstract class Logger {
    public static final int MAX_TAG_LENGTH = 20;
    /**
     * Shared instance. Setting it to null through setLogger makes the next getLogger call recreate
     * the default.
     */
    public static Logger instance;

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void verbose(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public Logger(int loggingLevel) {
    }

    public static synchronized Logger getLogger() {
        Logger logger;
        synchronized (Logger.class) {
            if (instance == null) {
                instance = new LogcatLogger(Log.DEBUG);
            }
            logger = instance;
        }
        return logger;
    }

    public static synchronized void setLogger(Logger logger) {
        synchronized (Logger.class) {
            instance = logger;
        }
    }

    /**
     * For example, "Alarms" gives "WM-Alarms", and a 25-character name keeps its first 20
     * characters, giving 23 in all, which is the StringBuilder capacity.
     */
    public static String makeLogTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            sb.append(name.substring(0, MAX_TAG_LENGTH));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public static class LogcatLogger extends Logger {
        /**
         * An Android Log priority threshold. A method's check passes only when this is at or below
         * that method's priority. For example, DEBUG (3) passes debug, info, warning and error,
         * but not verbose (2).
         */
        public int loggingLevel;

        public LogcatLogger(int loggingLevel) {
            super(loggingLevel);
            this.loggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (this.loggingLevel <= Log.DEBUG && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (this.loggingLevel <= Log.INFO && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (this.loggingLevel <= Log.WARN && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (this.loggingLevel <= Log.ERROR && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void verbose(String tag, String message, Throwable... throwables) {
            if (this.loggingLevel <= Log.VERBOSE && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }
    }
}
