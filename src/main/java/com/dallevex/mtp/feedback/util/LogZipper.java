/*
 * Collects log files for a feedback report into one zip in the app-id directory. compressLogs
 * first reuses an existing zip for the feedback id. Otherwise it gathers the build properties
 * dump, xlog files (when asked), dump files, the hysdk log folder and an optional screenshot. It
 * then removes duplicates, keeps files that are readable and modified within [beginTime, endTime],
 * and adds the reporter's pending files without the time check. A second pass dedups and checks
 * readability, and the result is trimmed newest-first to the size limit before zipping. Any
 * exception is logged and yields null.
 */
package com.dallevex.mtp.feedback.util;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.feedback.api.LogFileSet;
import com.dallevex.mtp.feedback.api.UploadProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogZipper {

    /**
     * Read once when the class loads and shared by the build-prop dump and listHysdkFiles.
     */
    private static Context appContext = AppRuntime.contextProvider.getContext();

    public static File compressLogs(String config, String feedbackId, long beginTime, long endTime,
                                    long maxFileSize, boolean compressXlog, String screenCapturePath, UploadProgressListener uploadProgressListener) {
        try {
            // findExistingZip returns "" both for an empty id and for a missing file, so one
            // isEmpty check covers both cases.
            String zipExistsPath = findExistingZip(config, feedbackId);
            if (!TextUtils.isEmpty(zipExistsPath)) {
                return new File(zipExistsPath);
            }

            List<File> prepareFiles = new ArrayList<File>();

            String buildPropPath = FeedbackUtil.dumpBuildProp(appContext);
            if (!TextUtils.isEmpty(buildPropPath)) {
                prepareFiles.add(new File(buildPropPath));
            }

            //添加xlog和dump文件
            if (compressXlog) {
                List<File> logFiles = listXlogFiles(config);
                if (logFiles != null && logFiles.size() > 0) {
                    prepareFiles.addAll(logFiles);
                }
            }

            List<File> dumpFiles = listDumpFiles(config);
            if (dumpFiles != null && dumpFiles.size() > 0) {
                prepareFiles.addAll(dumpFiles);
            }

            //添加hysdk日志
            List<File> hysdkFiles = listHysdkFiles();
            if (hysdkFiles != null && hysdkFiles.size() > 0) {
                prepareFiles.addAll(hysdkFiles);
            }

            if (!TextUtils.isEmpty(screenCapturePath)) {
                prepareFiles.add(new File(screenCapturePath));
            }

            List<File> uniqueFiles = removeDuplicateFiles(prepareFiles);
            uniqueFiles = filterReadableFiles(uniqueFiles);

            // Only the collected files are time-filtered; the pending upload files added next
            // bypass this range check.
            uniqueFiles = filterByModifiedTime(uniqueFiles, beginTime, endTime);

            List<File> waitUploadFile = listUploadFiles(config);
            if (waitUploadFile != null) {
                uniqueFiles.addAll(waitUploadFile);
            }
            // Dedup runs again because pending files can repeat paths already collected.
            // Readability is checked again because pending paths have not been checked yet.
            uniqueFiles = removeDuplicateFiles(uniqueFiles);

            uniqueFiles = filterReadableFiles(uniqueFiles);
            uniqueFiles = limitTotalSize(uniqueFiles, maxFileSize, uploadProgressListener);

            // With feedbackId "42" the zip is "<appId>/42_logsZip.zip"; with an empty id it is
            // "<appId>/logsZip.zip". The id-based name matches what findExistingZip and
            // isLogZipExists look for.
            String zipFilePrefix = TextUtils.isEmpty(feedbackId) ? "" : (feedbackId + "_");
            String zipFilePath = getLogDir(config) + File.separator + zipFilePrefix + "logsZip.zip";
            return FeedbackUtil.zipFiles(uniqueFiles, zipFilePath);
        } catch (Exception e) {
            AppRuntime.logger.error("feedback", "compress logs file error = " + e);
        }
        // Reached only when an exception was caught above.
        return null;
    }

    private static String findExistingZip(String config, String fbId) {
        if (TextUtils.isEmpty(fbId)) {
            return "";
        }
        String appId = FeedbackUtil.getAppId(config);
        String existingZip = appId + File.separator + fbId + "_logsZip.zip";
        File file = new File(existingZip);
        if (file.exists()) {
            return existingZip;
        }
        return "";
    }

    private static List<File> listUploadFiles(String config) {
        // Pending paths come from the reporter that TaskManager holds for this config. A null
        // reporter or path list returns null, which compressLogs skips.
        LogFileSet logFileSet = TaskManager.getInstance(config).getReporter();
        if (logFileSet == null) {
            return null;
        }
        List<String> filePaths = logFileSet.getFilePaths();
        if (filePaths == null) {
            return null;
        }
        List<File> waitUploadList = new ArrayList<File>();
        for (int i = 0; i < filePaths.size(); ++i) {
            File file = new File(filePaths.get(i));
            waitUploadList.add(file);
        }
        return waitUploadList;
    }

    public static boolean isLogZipExists(String config, String fbId) {
        if (!TextUtils.isEmpty(fbId)) {
            File zipFile = new File(getLogDir(config) + File.separator + fbId + "_logsZip.zip");
            AppRuntime.logger.debug("feedback", "isFeedBackLogFileExists " + zipFile.exists());
            return zipFile.exists();
        }
        return false;
    }

    private static String getLogDir(String config) {
        String appId = FeedbackUtil.getAppId(config);
        return appId;
    }

    private static List<File> listXlogFiles(String config) {
        List<File> xlogFiles = new ArrayList<File>();
        String appId = FeedbackUtil.getAppId(config);
        String channel = FeedbackUtil.getChannel(config);
        String region = FeedbackUtil.getRegion(config);
        //当前xlog
        File currentXlogFile = new File(appId + File.separator + "logs.xlog");
        xlogFiles.add(currentXlogFile);
        //历史xlog
        channel = channel == null ? "" : channel;
        region = region == null ? "" : region;
        File logDir = new File(appId);
        File[] fs = logDir.listFiles();
        if (fs == null) {
            return xlogFiles;
        }
        for (File file : fs) {
            String fileName = file.getName();
            // With channel "ch" and region "us", "ch_a_us" matches and "x_us" does not; any name
            // ending in ".dmp" matches regardless.
            if ((fileName.startsWith(channel) && fileName.endsWith(region)) || fileName.endsWith(".dmp")) {
                xlogFiles.add(file);
            }
        }
        return xlogFiles;
    }

    private static List<File> listDumpFiles(String config) {
        // The dump directory path is whatever getToken returns for this config.
        String dump_dir = FeedbackUtil.getToken(config);
        File dir = new File(dump_dir);
        if (!dir.exists()) {
            return null;
        }
        File[] fs = dir.listFiles();
        if (fs == null) {
            return null;
        }
        // Arrays.asList gives a fixed-size view, which is enough here because the caller only
        // copies it with addAll.
        return Arrays.asList(fs);
    }

    private static List<File> listHysdkFiles() {
        File dir = appContext.getExternalFilesDir("log");
        if (dir == null) {
            return null;
        }
        // Looks in the "hysdk" subfolder of the app's external "log" files directory.
        File hysdkDir = new File(dir.getAbsolutePath() + "/hysdk");
        if (!hysdkDir.exists()) {
            return null;
        }
        File[] fs = hysdkDir.listFiles();
        if (fs == null) {
            return null;
        }
        return Arrays.asList(fs);
    }

    private static List<File> removeDuplicateFiles(List<File> files) {
        List<File> cleaned = new ArrayList<File>();
        for (int i = 0; i < files.size(); ++i) {
            File current = files.get(i);
            // Containment compares absolute paths ignoring case, so "/a/X.log" and "/a/x.log"
            // count as one, and the first one seen is kept.
            if (!containsFile(cleaned, current)) {
                cleaned.add(current);
            }
        }
        return cleaned;
    }

    private static List<File> filterReadableFiles(List<File> files) {
        List<File> cleaned = new ArrayList<File>();
        for (int i = 0; i < files.size(); ++i) {
            File current = files.get(i);
            if (current.exists() && current.canRead()) {
                cleaned.add(current);
            }
        }
        return cleaned;
    }

    private static boolean containsFile(List<File> list, File target) {
        if (list == null) {
            return false;
        }
        for (File file : list) {
            if (file.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    private static List<File> filterByModifiedTime(List<File> prepareFiles, long beginTime, long endTime) {
        List<File> filtedFiles = new ArrayList<File>();
        for (int i = 0; i < prepareFiles.size(); ++i) {
            File file = prepareFiles.get(i);
            long fileModifiedTime = file.lastModified();
            // Both ends are inclusive and use the same millisecond clock as File.lastModified.
            if (fileModifiedTime >= beginTime && fileModifiedTime <= endTime) {
                filtedFiles.add(file);
            }
        }
        return filtedFiles;
    }

    private static List<File> limitTotalSize(List<File> files, long maxTotalSize, UploadProgressListener uploadListener) {
        long totalSize = 0;
        for (int i = 0; i < files.size(); ++i) {
            totalSize += files.get(i).length();
        }
        // The listener is told the untrimmed total once, and trimming still proceeds afterwards.
        if (totalSize > maxTotalSize) {
            //如果超过上传的最大值，回调提示超过最大值
            MainThreadNotifier.notifyTimeout(uploadListener, totalSize);
        }
        //按照日期排序
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long f1modified = o1.lastModified();
                long f2modified = o2.lastModified();
                if (f1modified > f2modified) {
                    return -1;
                } else if (f1modified == f2modified) {
                    return 0;
                }
                return 1;
            }
        });
        //限制总大小
        List<File> limitedFiles = new ArrayList<File>();
        long currentTotalSize = 0;
        for (File file : files) {
            currentTotalSize += file.length();
            // Stops at the first file that would push the total over the limit; later, smaller
            // files are not tried. With a limit of 100 and newest-first sizes 60, 50 and 10, only
            // the 60 is kept, because 60 + 50 = 110 exceeds the limit.
            if (currentTotalSize > maxTotalSize) {
                break;
            }
            limitedFiles.add(file);
        }
        return limitedFiles;
    }
}
