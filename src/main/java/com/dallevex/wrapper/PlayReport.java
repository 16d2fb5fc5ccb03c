/*
 * Holds only the ReportRecorder interface, the setters that carry a play's room id, anchor uid and
 * stream-management flags to their recorder.
 */
package com.dallevex.wrapper;

/**
 * Play reporting of a player proxy.
 */
public class PlayReport {

    /** Receives the stream-management facts of a play; ActEventHolder.ActEvent records them. */
    public interface ReportRecorder {
        void setRoomId(String roomId);

        void setAnchorUid(long anchorUid);

        void setUseStreamManage(int useStreamManage);

        void setChangeStreamManage(int changeStreamManage);

        void setFirstNotMatch(int firstNotMatch);
    }
}
