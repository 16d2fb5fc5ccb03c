/*
 * Small file helpers: paths in the app's external files directory, deleting the files under a
 * directory, and reading a stream or an asset into one string. Both readers drop line breaks and
 * join lines end to end. They return whatever was read before an I/O error.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * @return sdcard path
     * /storage/emulated/0/Android/data/{package name}/files
     */
    public static String getExternalFilesPath() {
        // An empty type name asks for the root of the app-specific external files directory.
        File file = WolfApplication.getContext().getExternalFilesDir("");
        String absPath = file.getAbsolutePath();
        File filesDir = new File(absPath);
        // Gives the path if the directory exists or could be created, and null otherwise.
        if (filesDir.exists() || filesDir.mkdirs()) {
            return absPath;
        }
        return null;
    }

    /**
     * ad cache path
     */
    public static String getAdCachePath() {
        // Creates the "ad" subdirectory on first use.
        File file = WolfApplication.getContext().getExternalFilesDir("ad");
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * delete the dir files
     */
    public static void deleteRecursively(String path) {
        // Only files are deleted; subdirectories are walked but left in place, empty. A path that
        // is not a directory is ignored.
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isFile()) {
                        Logger.d("删除结果:" + f.delete());
                    }
                    else {
                        deleteRecursively(f.getAbsolutePath());
                    }
                }
            }
        }
    }

    public static String readStream(InputStream is) {
        InputStreamReader isr;
        BufferedReader br = null;
        String result = "";
        try {
            String line;
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators, so "a\nb" comes back as "ab".
                result += line;
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 从assets 文件夹中获取文件并读取数据
     */
    public static String readAsset(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators; an asset that can't be opened gives an
                // empty string.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
