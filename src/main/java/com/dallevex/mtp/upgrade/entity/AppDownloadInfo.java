/*
 * Carries the identity of one download, fixed at construction: name, file suffix, URL and target
 * folder. Alongside it are mutable fields that record progress: a status code, a percent, finished
 * and total byte counts, and display texts for size and speed. The downloader updates these
 * through the setters, and the same object is read back for display. Every field must therefore
 * stay serializable, or passing the object on fails.
 */
package com.dallevex.mtp.upgrade.entity;

import java.io.Serializable;

/**
 * One package to download and its state as the notification and the broadcasts show it. It travels
 * in intents, so it is Serializable.
 */
public class AppDownloadInfo implements Serializable {

    /**
     * The four final fields are set only by the constructor, so a different URL or folder needs a
     * new object.
     */
    private final String name;
    private final String fileSuffix;
    private final String url;
    private final String downloadFolderDir;
    private String fileMd5;
    private int ruleId;
    private int notifiId;
    /**
     * 0 canceled, 1 connecting, 2 downloading, 3 paused, 4 failed, 5 completed.
     */
    private int status;
    /**
     * Percent, 0 to 100.
     */
    private float progress;
    /**
     * These start as empty text rather than null, so they can be shown before the first speed
     * sample without a null check.
     */
    private String downloadPerSize = "";
    private String downloadSpeed = "";
    /**
     * Byte counts of the download; both stay 0 until they are set.
     */
    private long finished;
    private long total;

    public AppDownloadInfo(String name, String fileSuffix, String url, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.downloadFolderDir = downloadFolderDir;
    }

    public String getName() {
        return name;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getNotifiId() {
        return notifiId;
    }

    public void setNotifiId(int notifiId) {
        this.notifiId = notifiId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Truncates toward zero, so a progress of 99.9 reads as 99 and only a full 100 reads as 100.
     */
    public int getIntProgress() {
        return (int) progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
