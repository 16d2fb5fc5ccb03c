// Stand-in for Tinker's SharePatchFileUtil (hot-fix SDK, not served): patch file names, folders and MD5
// checks.
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class SharePatchFileUtil {

    /** The folder patches are kept in. */
    public static File getPatchDirectory(Context context) {
        return new File(context.getFilesDir(), "tinker");
    }

    /** The folder name of one patch version (its MD5), or null when there is no version. */
    public static String getPatchVersionDirectory(String version) {
        if (version == null || version.length() < 8) {
            return null;
        }
        return "patch-" + version.substring(0, 8);
    }

    /** The file name of one patch version inside its folder. */
    public static String getPatchVersionFile(String version) {
        String name = getPatchVersionDirectory(version);
        return name == null ? null : name + ".apk";
    }

    public static boolean checkIfMd5Valid(String md5) {
        return md5 != null && md5.matches("[0-9a-fA-F]{32}");
    }

    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
