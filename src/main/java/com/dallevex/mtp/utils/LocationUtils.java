/*
 * Finds the freshest last-known fix across all enabled location providers, using the application
 * context from AppRuntime. It never starts a location request, so the result may be old, or null
 * when nothing is cached.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dallevex.mtp.runtime.AppRuntime;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** The newest location any provider knows; null without one or without the permission. */
    @SuppressLint("MissingPermission")
    public static Location getLastLocation() {
        Context context = AppRuntime.CONTEXT.getContext();
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location last = null;
        try {
            // getProviders(true) lists enabled providers only. A provider with no cached fix
            // returns null and is skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins by its time. On equal times the provider seen first is kept.
                // For example, fixes at times 100 and 250 leave the one at 250.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return last;
    }
}
