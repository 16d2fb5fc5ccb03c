/*
 * Reads an optional text configuration from external storage. loadConfigFromSdCard builds the path
 * from the external storage root plus a directory named after PushConfig's service name, checks it
 * with isNonEmptyFile, and only then decodes the whole file as UTF-8 through readFileAsString.
 * Every failure collapses to an empty string, so callers cannot tell a missing file from an
 * unreadable one.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ConfigFileReader {

    /**
     * Starts with a separator so it can be appended straight to the storage root path.
     */
    private static final String configDirPath = File.separator
            + PushConfig.getServiceName() + "/config/";

    public static String loadConfigFromSdCard() {
        // For a storage root of /sdcard this yields /sdcard/<service name>/config/config.txt.
        String uri = Environment.getExternalStorageDirectory().getPath()
                + configDirPath + "config.txt";

        if (isNonEmptyFile(uri).booleanValue()) {
            try {
                return readFileAsString(uri);
            } catch (Throwable e) {
                Log.e("PushSDK", "loadConfig.readSDFile exception, " + e);
                return "";
            }
        } else {
            Log.i("PushSDK", "loadConfig.readSDFile file not exist");
        }
        return "";
    }

    /**
     * Returns false for a null or empty path, a missing file, a zero-length file, or any exception
     * thrown while probing the file.
     */
    public static Boolean isNonEmptyFile(String fileName) {
        Boolean result = false;
        if (fileName != null && !fileName.equals("")) {
            try {
                java.io.File file = new java.io.File(fileName);
                if (file.exists() && file.length() > 0) {
                    result = true;
                }
            } catch (Exception ee) {
            }
        }
        return result;
    }

    /**
     * Allocates a buffer sized by available() and fills it with a single read before decoding it
     * as UTF-8. An IOException from opening or reading propagates to the caller, which here is
     * caught in loadConfigFromSdCard.
     */
    public static String readFileAsString(String filePath) throws IOException {
        File file = new File(filePath);
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        String res = EncodingUtils.getString(buffer, "UTF-8");
        fis.close();
        return res;
    }

}
