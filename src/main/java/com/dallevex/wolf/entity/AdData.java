/*
 * Holds one splash ad: the id, jump link and duration copied from a ShowAds answer, plus the local
 * image file and its pixel size. The size is filled in only by setPath, so width and height stay 0
 * until a path has been set.
 */
package com.dallevex.wolf.entity;

import android.graphics.BitmapFactory;

import com.dallevex.wolf.data.model.wolf.ShowAds;

/**
 * The splash ad kept in the store: the ad's fields and its downloaded image, whose size is read
 * from the file.
 */
public class AdData {
    private long id;
    private String jumpUrl;
    private double duration;
    private int width;
    private int height;
    private String path;

    public AdData() {
    }

    /**
     * Copies only the ad's own fields; path, width and height keep their defaults until setPath is
     * called.
     */
    public AdData(ShowAds ads) {
        id = ads.getId();
        jumpUrl = ads.getJumpUrl();
        duration = ads.getDuration();
    }

    public long getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public double getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // inJustDecodeBounds makes decodeFile read only the image header and allocate no bitmap.
        // If the file cannot be decoded, outWidth and outHeight come back as -1, and those values
        // are stored.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
    }
}
