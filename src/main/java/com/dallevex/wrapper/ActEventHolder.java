/*
 * Keeps one process-wide ActEvent record of the current live session (user, room, anchor, live
 * mode and stream-switch details) so that any thread can publish or read it. The holder is a
 * lazily created singleton. setEvent and getEvent are synchronized on that instance, so a reader
 * sees either the previous reference or the newest one. The ActEvent is a plain mutable bean whose
 * setters are not synchronized, and the holder stores and returns it by reference. Field changes
 * made after setEvent are therefore visible to every reader that holds it.
 */
package com.dallevex.wrapper;

/*
 * Wrapper内部保存业务事件数据
 * @func setEvent: 同步接口，更新actEvent;
 * @func getEvent: 同步接口，返回actEvent;
 */
public class ActEventHolder {
    private static volatile ActEventHolder instance;

    /**
     * Double-checked locking: the volatile field makes the unlocked first check safe to read. The
     * second check inside the class lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static ActEventHolder getInstance() {
        if (null == instance) {
            synchronized (ActEventHolder.class) {
                if (null == instance) {
                    instance = new ActEventHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the holder.
     */
    private ActEventHolder() {

    }

    private ActEvent event;

    /**
     * Stores the reference as-is, with no copy. Passing null clears it, and a later getEvent then
     * returns null.
     */
    public synchronized void setEvent(ActEvent act) {
        this.event = act;
    }

    /**
     * Returns null until setEvent has been called with a non-null event.
     */
    public synchronized ActEvent getEvent() {
        return event;
    }


    /**
     * 业务事件的数据结构体
     */
    public static class ActEvent implements PlayReport.ReportRecorder {

        // 当前用户
        private long uid;

        // 当前房间号
        private String roomId;

        // sre_streammanage
        private int sreStreamManage;

        // sre_streamhls
        private int sreStreamHls;

        // use_streammanage
        private int useStreamManage;

        // change_streammanage
        private int changeStreamManage;

        // first_not_match
        private int firstNotMatch;

        // 网络类型
        private int networkType;

        // 推流中切换前地址
        private String switchFromUrl;

        // 推流中切换后地址
        private String switchToUrl;

        // 推流中切换详细记录
        private String switchInfo;

        // 直播模式
        private int liveType;

        // 主播uid
        private long anchorUid;

        /**
         * uid has no getter and is read only by toString.
         */
        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setSwitchFromUrl(String switchFromUrl) {
            this.switchFromUrl = switchFromUrl;
        }

        public void setUseStreamManage(int useStreamManage) {
            this.useStreamManage = useStreamManage;
        }

        public void setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
        }

        public long getAnchorUid() {
            return this.anchorUid;
        }

        public void setSwitchToUrl(String switchToUrl) {
            this.switchToUrl = switchToUrl;
        }

        public void setChangeStreamManage(int changeStreamManage) {
            this.changeStreamManage = changeStreamManage;
        }

        public int getSreStreamManage() {
            return sreStreamManage;
        }

        public void setSwitchInfo(final String switchInfo) {
            this.switchInfo = switchInfo;
        }

        public void setFirstNotMatch(int firstNotMatch) {
            this.firstNotMatch = firstNotMatch;
        }

        public int getSreStreamHls() {
            return sreStreamHls;
        }

        public int getUseStreamManage() {
            return useStreamManage;
        }

        public int getChangeStreamManage() {
            return changeStreamManage;
        }

        public int getFirstNotMatch() {
            return firstNotMatch;
        }

        public String getSwitchFromUrl() {
            return switchFromUrl;
        }

        public String getSwitchToUrl() {
            return switchToUrl;
        }

        public String getSwitchInfo() {
            return switchInfo;
        }

        @Override
        public String toString() {
            // Builds one log line using the reporting key names. Fields never set print as 0 for
            // numbers and null for strings.
            return "ActEvent to String , uid:" + uid + ", roomid:" + roomId + ", anchoruid:" + anchorUid + ", livetype:"
                    + liveType + ", sre_streammanage:" + sreStreamManage + ", sre_streamhls:" + sreStreamHls + ", use_streammanage:" + useStreamManage + ", change_streammanage:" + changeStreamManage
                    + ", first_not_match:" + firstNotMatch + ", networktype:" + networkType + ", switch_from_url:" + switchFromUrl + ", switch_to_url:" + switchToUrl + ", switch_info:" + switchInfo;
        }
    }
}
