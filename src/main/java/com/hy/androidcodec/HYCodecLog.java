/*
 * Static logger shared by the codec classes. In verbose mode each message gets the process id,
 * thread id, caller class and caller file:line appended. Messages go to an installed LogCallback
 * or, when none is installed, to android.util.Log under one fixed tag. Debug messages appear only
 * when debug is enabled, while info and error always appear. Each logging method catches any
 * exception so logging does not throw into callers.
 */
package com.hy.androidcodec;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public class HYCodecLog {
    //Debug模式开关
    private static boolean debugEnabled = false;
    private static boolean verbose = true;
    private static String logTag = "HYCodec";
    private static AtomicReference<String> appPackage= new AtomicReference<>("com.duowan.mobile");
    private static LogCallback callback = null;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
    /**
     * Casts at once, so an object that is not a LogCallback throws ClassCastException here. Null
     * returns output to android.util.Log.
     */
    public static void setCallback(Object callback) {
        HYCodecLog.callback = (LogCallback)callback;
    }

    /**
     * Returns the original unformatted message so callers can reuse it.
     */
    public static String debug(Object clsName, String message) {
        try{
            if (isDebugEnabled()) {
                String logMessage = message;
                if (verbose) {
                    int line = getCallerLine();
                    logMessage = formatMessage(clsName,getCallerFile(), line, message);
                }
                if (null != callback){
                    callback.debug(getTag(), logMessage);
                } else {
                    //noinspection ConstantConditions
                    Log.d(getTag(), logMessage);
                }
            }
        } catch (Exception e) {}
        return message;
    }

    public static void info(Object clsName, String message) {
        try{
            if (verbose) {
                int line = getCallerLine();
                message = formatMessage(clsName,getCallerFile(), line, message);
            }
            if (null != callback){
                callback.info(getTag(), message);
            } else {
                //noinspection ConstantConditions
                Log.i(getTag(), message);
            }
        } catch (Exception e) {
        }
    }

    public static void error(Object clsName, String message) {
        try{
            if (verbose) {
                int line = getCallerLine();
                message = formatMessage(clsName,getCallerFile(), line, message);
            }
            if (null != callback){
                callback.error(getTag(), message);
            } else {
                //noinspection ConstantConditions
                Log.e(getTag(), message);
            }
        } catch (Exception e) {
        }
    }
    /**
     * A String, such as a TAG constant, is used as given; any other object contributes its runtime
     * class's simple name.
     */
    private static String getClassName(Object clss){
        if(clss instanceof String){
            return (String) clss;
        } else {
            return clss.getClass().getSimpleName();
        }
    }
    private static String formatMessage(Object clsName, String fileName, int line, String message) {
        return message + "(P:" + android.os.Process.myPid() +")" + "(T:" + Thread.currentThread().getId() + ")(C:" + getClassName(clsName) + ")at (" + fileName + ":" + line +")";
    }

    /**
     * Correct only when called directly from debug, info or error; an extra helper frame would
     * shift the index to the wrong caller.
     */
    private static int getCallerLine() {
        //栈位置4为日志函数的调用者
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    private static String getCallerFile() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    private static String getTag() {
        return logTag;
    }

}
