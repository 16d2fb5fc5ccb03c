/*
 * Static holder of process-wide helpers. ContextHolder keeps the Application once set, and Logger
 * formats text and writes it to android.util.Log. Env derives its flags from the stored context,
 * and Assert uses Env to choose between throwing and logging. So until the context is set, Env
 * reports false and Assert.fail only logs.
 */
package com.dallevex.mtp.runtime;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * What the SDK modules share at run time: the application context, one log, the environment flags and
 * an assert. The modules name these under several fields; all of them lead to the same objects.
 * MtpSdk.init sets the context.
 */
public final class AppRuntime {

    public static final ContextHolder CONTEXT = new ContextHolder();
    /**
     * These fields are aliases of CONTEXT, not copies, so a context set through any one of them is
     * seen through all.
     */
    public static final ContextHolder context = CONTEXT;
    public static final ContextHolder contextHolder = CONTEXT;
    public static final ContextHolder contextProvider = CONTEXT;
    public static final ContextHolder app = CONTEXT;
    public static final ContextHolder instance = CONTEXT;

    public static final Logger LOG = new Logger();
    /**
     * These fields are aliases of LOG.
     */
    public static final Logger LOGGER = LOG;
    public static final Logger log = LOG;
    public static final Logger logger = LOG;

    public static final Env env = new Env();
    public static final Assert ASSERT = new Assert();

    private AppRuntime() {
    }

    /**
     * Null until ContextHolder.set has run.
     */
    public static Context getContext() {
        return CONTEXT.getContext();
    }

    public static final class ContextHolder {
        /**
         * volatile so that a context set on one thread is seen by readers on any other.
         */
        private volatile Application application;

        public void set(Context context) {
            // Stores the application context rather than the one passed in, so a passed Activity
            // is not held. The cast throws ClassCastException if that context is not an
            // Application.
            application = (Application) context.getApplicationContext();
        }

        public Application getApplication() {
            return application;
        }

        public Context getContext() {
            // Every getter returns the same Application, and null before set.
            return application;
        }

        public Context getAppContext() {
            return application;
        }

        public Context get() {
            return application;
        }
    }

    /**
     * Writes to android.util.Log. A message with arguments is a String.format pattern; a Throwable
     * as the message or as the last argument is written with its stack trace.
     */
    public static final class Logger {
        private static final String TAG = "MTP";

        public void verbose(String tag, Object msg, Object... args) {
            write(Log.VERBOSE, tag, msg, args);
        }

        public void verbose(Object msg) {
            // The one-argument forms pass no arguments, so the message is never formatted and goes
            // out under the tag "MTP".
            write(Log.VERBOSE, TAG, msg);
        }

        public void debug(String tag, Object msg, Object... args) {
            write(Log.DEBUG, tag, msg, args);
        }

        public void debug(Object msg) {
            write(Log.DEBUG, TAG, msg);
        }

        public void info(String tag, Object msg, Object... args) {
            write(Log.INFO, tag, msg, args);
        }

        public void info(Object msg) {
            write(Log.INFO, TAG, msg);
        }

        public void log(String tag, Object msg, Object... args) {
            write(Log.INFO, tag, msg, args);
        }

        public void log(Object msg) {
            write(Log.INFO, TAG, msg);
        }

        public void warn(String tag, Object msg, Object... args) {
            write(Log.WARN, tag, msg, args);
        }

        public void warn(Object msg) {
            write(Log.WARN, TAG, msg);
        }

        public void error(String tag, Object msg, Object... args) {
            write(Log.ERROR, tag, msg, args);
        }

        public void error(Object msg) {
            write(Log.ERROR, TAG, msg);
        }

        public void e(String tag, Object msg, Object... args) {
            write(Log.ERROR, tag, msg, args);
        }

        public void errorWithCause(String tag, String msg, Throwable cause) {
            // The cause is passed as the last argument, so write appends its stack trace; msg is
            // formatted only if it contains %.
            write(Log.ERROR, tag, msg, cause);
        }

        public void exception(String tag, Throwable throwable) {
            // The Throwable is itself the message, so the text is its toString() followed by its
            // stack trace.
            write(Log.ERROR, tag, throwable);
        }

        public void logException(String tag, Throwable throwable) {
            write(Log.ERROR, tag, throwable);
        }

        private void write(int priority, String tag, Object msg, Object... args) {
            // A Throwable given as the message takes precedence over one in the last argument; any
            // other object leaves throwable null.
            Throwable throwable = msg instanceof Throwable ? (Throwable) msg
                    : args.length > 0 && args[args.length - 1] instanceof Throwable
                    ? (Throwable) args[args.length - 1] : null;
            // String.valueOf turns a null message into "null".
            String text = String.valueOf(msg);
            // Formatting happens only with arguments and a % in the text. Example: info("T", "size
            // %d", 5) writes "size 5", while error("T", "failed", ex) skips formatting and appends
            // ex's stack trace. String.format ignores surplus arguments such as a trailing
            // Throwable.
            if (args.length > 0 && text.contains("%")) {
                try {
                    text = String.format(text, args);
                } catch (RuntimeException ignored) {
                    // the pattern does not fit its arguments: the pattern is written as it is
                }
            }
            if (throwable != null) {
                text = text + '\n' + Log.getStackTraceString(throwable);
            }
            // println takes the priority as a value, so a single path serves every level.
            Log.println(priority, tag, text);
        }
    }

    /** The flags follow the application's debuggable flag. */
    public static final class Env {
        public boolean isDebuggable() {
            Context context = CONTEXT.getContext();
            // false while no context has been set.
            return context != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public boolean isTestEnv() {
            // Returns the same value as isDebuggable.
            return isDebuggable();
        }

        public boolean isDevInfoEnabled() {
            return isDebuggable();
        }
    }

    /** A failed assertion stops a debuggable build and is logged in any other. */
    public static final class Assert {
        public void fail(String msg) {
            if (env.isDebuggable()) {
                throw new AssertionError(msg);
            }
            // Logged under the tag "Assert" with a new AssertionError, so the log shows the stack
            // of the caller.
            LOG.error("Assert", msg, new AssertionError(msg));
        }
    }
}
