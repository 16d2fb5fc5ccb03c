/*
 * Immutable description of one download, made through the nested builder. MultiThreadDownloader
 * reads the URL and md5, writes into the temporary file and at the end renames it to the file
 * named here.
 */
package com.dallevex.mtp.multithreaddownload;

import java.io.File;

/**
 * One file to fetch: the URL, the folder and the name it is saved under, and the md5 it must have
 * (empty when unchecked).
 */
public class DownloadTask {

    private final String url;
    private final String fileName;
    private final String md5;
    private final File downloadFolder;

    private DownloadTask(DownloadTaskBuilder builder) {
        this.url = builder.url;
        this.fileName = builder.fileName;
        this.md5 = builder.md5;
        this.downloadFolder = builder.downloadFolder;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public File getFile() {
        // Builds a new File on every call from the folder and name; nothing is created on disk.
        return new File(downloadFolder, fileName);
    }

    /**
     * The bytes received so far; a later start resumes from its length.
     */
    public File getTempFile() {
        // For fileName "a.apk" this is "a.apk.tmp" in the same folder, so the final rename stays
        // within one directory.
        return new File(downloadFolder, fileName + ".tmp");
    }

    /**
     * Each setter returns the builder for chaining. build() checks nothing, so any field left
     * unset is null in the task.
     */
    public static class DownloadTaskBuilder {
        private String url;
        private String fileName;
        private String md5;
        private File downloadFolder;

        public DownloadTaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadTaskBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * A null or empty md5 makes the downloader skip the checksum; a given value is compared
         * without regard to case.
         */
        public DownloadTaskBuilder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public DownloadTaskBuilder setDownloadFolder(File downloadFolder) {
            this.downloadFolder = downloadFolder;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
