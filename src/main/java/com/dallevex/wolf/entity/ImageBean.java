/*
 * Tracks one picked image from its cropped local file to its uploaded copy; the crop path is fixed
 * at construction, while the upload flag and web URL are set later.
 */
package com.dallevex.wolf.entity;

/**
 * A picked image: the local cropped file, and once uploaded, its web URL.
 */
public class ImageBean {
    private final String cropPath;
    /**
     * Has a setter but no getter, so no code in this class ever reads the flag.
     */
    private boolean uploaded;
    private String webUrl;

    public ImageBean(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getCropPath() {
        return cropPath;
    }


    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
