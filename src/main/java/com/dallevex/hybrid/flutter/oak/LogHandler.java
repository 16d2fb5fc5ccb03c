/*
 * One call per log line, with tag and message passed separately.
 */
package com.dallevex.hybrid.flutter.oak;

/**
 * Receives the SDK's log lines, with an android.util.Log priority.
 */
public interface LogHandler {

    void log(int priority, String tag, String message);
}
