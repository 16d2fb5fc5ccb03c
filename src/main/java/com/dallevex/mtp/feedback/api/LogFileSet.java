/*
 * A single-method source of file paths, asked for extra files to pack with the logs.
 */
package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * Files a reporter wants uploaded with the logs of every feedback (LogZipper adds them).
 */
public interface LogFileSet {
    List<String> getFilePaths();
}
