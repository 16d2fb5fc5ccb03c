/*
 * Receives Dart errors. report parses the Dart stack text into frames and passes the message, the
 * raw stack and the frames to the global exception handler. In a debuggable runtime it also shows
 * them in a red box over the current activity. Dart gets success whether or not the box appears.
 */
package com.dallevex.hybrid.flutter.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.dev.RedBoxDialog;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HYFExceptionReporter extends BaseFlutterNativeModule {

    @Override
    protected String getName() {
        return "ExceptionReporter";
    }

    @FlutterMethod
    public void report(String message, String stack, FlutterResult result) {
        StackFrame[] stackFrames = formatStack(stack);
        HYFlutter.getFlutterExceptionHandler().dartException(message, new DartException(stack), stackFrames);

        // show the red box only in debuggable runtime
        Activity activity = getCurrentActivity();
        // The activity must still be live. A finishing one is skipped so the dialog is not
        // attached to a closing window.
        if (AppRuntime.env.isDebuggable() && activity != null && !activity.isFinishing()) {
            RedBoxDialog dialog = new RedBoxDialog(activity);
            dialog.setExceptionDetails(message, stackFrames);
            dialog.show();
        }
        result.success();
    }

    @NonNull
    private StackFrame[] formatStack(String stack) {
        // Matches frames such as "#1 build (lib/a.dart:10:5)", giving group 1 "1", group 2 "build
        // " (the space before the parenthesis is kept) and group 3 "lib/a.dart:10:5". Lines
        // without that shape are skipped, so text with no match yields an empty array.
        Pattern pattern = Pattern.compile("#([0-9]+) *([^\\(]+) *\\( *([^ ]+) *\\)");
        Matcher matcher = pattern.matcher(stack);
        List<StackFrame> frames = new ArrayList<>();
        while (matcher.find()) {
            frames.add(new StackFrame.StackFrameImpl(matcher.group(1), matcher.group(2), matcher.group(3)));
        }
        return frames.toArray(new StackFrame[0]);
    }
}
