/*
 * Reports a Flutter exception to the crash reporter as a custom "FLUTTER_ERROR" error, turning
 * each stack frame into one "number:class(file)" line in frame order.
 */
package com.dallevex.wolf.flutter;

import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.oak.ExceptionHandler;
import com.yy.sdk.crashreport.CrashReport;

import java.util.LinkedList;

public class WolfHFLExceptionHandler implements ExceptionHandler {
    @Override
    public void exception(String message, StackFrame[] stackFrames) {
        LinkedList<String> stack = new LinkedList<>();
        // An empty frame array still sends a report, with an empty stack list.
        for(StackFrame frame : stackFrames) {
            stack.add(frame.getNumber() + ":" + frame.getClass() + "(" + frame.getFile() + ")");
        }
        CrashReport.reportCustomError("FLUTTER_ERROR", "exception", message, stack);
    }
}
