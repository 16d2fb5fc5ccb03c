/*
 * Drives avatar selection in two activity-result steps. pickImage opens a gallery picker with
 * request code 9998, and cropImage or cropImageWithGrant sends a chosen URI to the system crop
 * action with request code 9999. The crop writes into a URI made by createOutputUri, which is kept
 * in a static field so getOutputFile can turn it into a File once the crop result arrives;
 * getOutputFile therefore needs a crop request to have run first. uriToFile and intentToFile
 * resolve content URIs to file paths through the MediaStore DATA column.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;

import java.io.File;

public class AvatarPicker {

    /**
     * The last output URI handed to the crop activity; each crop request overwrites it, and it
     * stays null until the first one.
     */
    private static Uri outputUri;

    public static void pickImage(Activity activity) {
        if (activity == null) return;
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //判断系统中是否有处理该 Intent 的 Activity
        final PackageManager packageManager = activity.getPackageManager();
        // With no activity to handle the request, it is logged and dropped, so the caller gets no
        // result callback.
        if (pickIntent.resolveActivity(packageManager) == null){
            Logger.e("系统中没有对应的 Activity 响应选择照片");
            return;
        }
        // The picked image comes back to the activity's onActivityResult under request code 9998.
        activity.startActivityForResult(pickIntent, 9998);
    }

    public static void cropImage(Activity activity, Uri uri) {
        cropImageWithGrant(activity, uri, false);
    }

    public static void cropImageWithGrant(Activity activity, Uri uri, boolean isGranted) {
        if (activity == null || uri == null) return;
        //调用系统裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //判断系统中是否有处理该 Intent 的 Activity
        final PackageManager packageManager = activity.getPackageManager();
        if (intent.resolveActivity(packageManager) == null) {
            Logger.e("系统中没有对应的 Activity 响应裁切照片");
            return;
        }
        // When set, the crop activity gets temporary read and write access to the URI.
        if (isGranted) {
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // A 1:1 aspect ratio and a 400x400 output ask the crop activity for a square avatar.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        //设置输出的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The output URI is created only after the resolve check, so no storage entry is made when
        // no crop activity exists.
        intent.putExtra("output", createOutputUri());
        activity.startActivityForResult(intent, 9999);
    }

    private static Uri createOutputUri() {
        // Named by the current time in milliseconds, so each request gets a new file.
        final String imgName = System.currentTimeMillis() + ".jpg";
        Uri mFileUri;
        // On API 30 and above, a MediaStore row in the shared Pictures directory is inserted;
        // insert can return null, and that null is then stored and passed as the output. Below API
        // 30, a file URI inside the app's own external Pictures directory is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File localFile;
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            localFile = new File(dir + File.separator + imgName);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DATA, localFile.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            ContentResolver contentResolver = WolfApplication.getContext().getContentResolver();
            mFileUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            File imageFile = new File(WolfApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgName);
            mFileUri = Uri.fromFile(imageFile);
        }
        outputUri = mFileUri;
        return mFileUri;
    }

    public static File getOutputFile() {
        // On API 30 and above, the stored content URI is resolved through MediaStore; below that,
        // the path of the file URI is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return uriToFile(WolfApplication.getContext(), outputUri);
        } else {
            return new File(outputUri.getPath());
        }
    }

    /**
     * Reads the DATA column of the first row for the URI. It returns null when the context or
     * resolver is null, when the query yields no row, or when reading the column throws, which is
     * logged.
     */
    public static File uriToFile(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        ContentResolver resolver;
        Cursor cursor;
        if (context == null) return null;
        resolver = context.getContentResolver();
        if (resolver == null) return null;
        cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String imagePath = cursor.getString(columnIndex);
                cursor.close();
                return new File(imagePath);
            } catch (Exception e) {
                Logger.logFailure(e.getLocalizedMessage());
            }
        }
        return null;
    }

    public static File intentToFile(@Nullable Intent intent) {
        try {
            // Queries the DATA column for the picked content URI.
            if (intent != null && intent.getData() != null) {
                Uri dataUri = intent.getData();
                //会涉及 ContentProvider 相关知识
                Cursor cursor = WolfApplication.getContext().getContentResolver().query(dataUri,
                        new String[]{MediaStore.Files.FileColumns.DATA},
                        null, null, null);
                if (cursor != null) {
                    //必须做的初始化
                    cursor.moveToFirst();
                    //依赖于 ContentProvider , 所以这里的 path 可能是 null
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    cursor.close();
                    // If the provider returned no path, new File(null) throws
                    // NullPointerException, which the catch below turns into a null result.
                    return new File(path);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
