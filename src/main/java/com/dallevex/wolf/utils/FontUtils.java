/*
 * Loads Typefaces from the app's assets under font/ and caches them in a static map keyed by font
 * name.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.graphics.Typeface;

import io.flutter.view.FlutterMain;

import java.util.HashMap;

public class FontUtils {

    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * @param isPackage   是否打包后 assets 中 key 为 packages/appName/fontName
     */
    public static Typeface loadTypeface(String fontName, boolean isPackage, Context context) {
        // The cache key ignores isPackage, so the first load that succeeds for a name is returned
        // in both modes.
        Typeface typeface = typefaceCache.get(fontName);
        if (typeface == null) {
            try {
                String fontPath = "font/" + fontName;
                if (isPackage){
                    // Maps the path to the key Flutter uses for that asset in the packaged app.
                    fontPath = FlutterMain.getLookupKeyForAsset(fontPath);
                }
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call tries again.
                return null;
            }
            // Cache the loaded font
            typefaceCache.put(fontName, typeface);
        }

        return typeface;
    }

}
