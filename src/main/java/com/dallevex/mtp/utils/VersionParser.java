/*
 * Turns version text into VersionInfo, and reads the installed app's versionName and its manifest
 * channel. Parsing keeps the part before the first '-' or space, splits it on dots, and returns
 * null if any part is not an integer.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads versions: from text such as "1.4.3" (a suffix after '-' or ' ' is left out) or from the
 * installed app's versionName.
 */
public final class VersionParser {

    private VersionParser() {
    }

    /** Null when the text holds no version. */
    public static VersionInfo parse(String version) {
        if (version == null) {
            return null;
        }
        // For example, "1.4.3-beta" keeps "1.4.3" and gives [1, 4, 3]. "1..2" gives an empty part
        // that fails to parse, so the result is null.
        String[] texts = version.trim().split("[- ]", 2)[0].split("\\.");
        int[] parts = new int[texts.length];
        try {
            for (int i = 0; i < texts.length; i++) {
                parts[i] = Integer.parseInt(texts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return new VersionInfo(parts);
    }

    /**
     * A null versionName reaches parse and gives null. A missing package is left to the caller as
     * the checked exception.
     */
    public static VersionInfo fromContext(Context context) throws PackageManager.NameNotFoundException {
        return parse(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    }

    /** The channel the package was built for: the manifest meta-data "CHANNEL", else empty. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The value is read as Object because a numeric meta-data value comes back as a
            // number, not a String; toString gives text in both cases.
            Object channel = metaData == null ? null : metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
