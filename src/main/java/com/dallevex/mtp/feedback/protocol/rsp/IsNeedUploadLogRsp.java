/*
 * A reply object with getters only: a flag, a byte cap and the list of feedbacks, each with its
 * id, whether device details must be sent first, and the log time window. Values the reply lacks
 * keep Java defaults: false, 0 and null.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * The feedback service's answer to isNeedUploadLog: whether it wants logs, for which feedbacks, and
 * how many bytes one upload may hold.
 */
public class IsNeedUploadLogRsp {
    private boolean requireLog;
    /**
     * A byte count; 0 when the reply gives none.
     */
    private long maxFileSize;
    /**
     * null, not empty, when the reply has no list, so check it before iterating.
     */
    private List<FeedbackData> feedback;

    public boolean isRequireLog() {
        return requireLog;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public List<FeedbackData> getFeedback() {
        return feedback;
    }

    /**
     * One feedback whose logs are wanted: those last changed between the begin and end times (ms),
     * after the device details when the service lacks them (requireSupplementary).
     */
    public static class FeedbackData {
        private String fbId;
        private boolean requireSupplementary;
        /**
         * Together with logEndTime it bounds which logs are wanted; both are 0 when absent.
         */
        private long logBeginTime;
        private long logEndTime;

        public String getFbId() {
            return fbId;
        }

        public boolean isRequireSupplementary() {
            return requireSupplementary;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }
    }
}
