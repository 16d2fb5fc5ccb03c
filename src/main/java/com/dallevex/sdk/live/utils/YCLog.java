/*
 * Wraps android.util.Log at info, warning and error levels. Each call turns the tag object into a
 * tag string, formats the message with the arguments and passes a trailing Throwable along.
 */
package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;

/**
 * Log facade of the media SDK. The tag may be a string, a class or the calling object; extra
 * arguments fill the message's format specifiers, and a trailing Throwable is logged with it.
 */
public class YCLog {

    public static void info(Object tag, String message, Object... args) {
        // String.format ignores arguments beyond those its specifiers use, so a trailing Throwable
        // does not break formatting.
        Log.i(tagOf(tag), format(message, args), throwableOf(args));
    }

    public static void warn(Object tag, String message, Object... args) {
        Log.w(tagOf(tag), format(message, args), throwableOf(args));
    }

    public static void error(Object tag, String message, Object... args) {
        Log.e(tagOf(tag), format(message, args), throwableOf(args));
    }

    /**
     * Returns the full printed stack trace of e, causes included, as one string.
     */
    public static String getExceptionString(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        // Any other object is named by its class's simple name, which is empty for an anonymous
        // class. A null tag falls back to "YCLog".
        return tag == null ? "YCLog" : tag.getClass().getSimpleName();
    }

    /** A message whose specifiers don't match its arguments is logged as written. */
    private static String format(String message, Object... args) {
        // With no arguments the message is not formatted, so a literal % in it is kept. A null
        // message becomes "null".
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }

    private static Throwable throwableOf(Object... args) {
        // Only the last argument counts; a Throwable anywhere else in args gives null here.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
