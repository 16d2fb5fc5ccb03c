/*
 * Each new instance initializes the shared multithread downloader with the application context
 * from AppRuntime.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.multithreaddownload.MultiThreadDownloader;

public class DownloadInitializer {
    private MultiThreadDownloader downloader = MultiThreadDownloader.getInstance();

    {
        downloader.init(AppRuntime.getContext());
    }
}
