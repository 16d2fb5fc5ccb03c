/*
 * Writes download messages to the Android log at info level under the caller's tag.
 */
package com.dallevex.mtp.multithreaddownload.util;

import android.util.Log;

public class DownloadLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
