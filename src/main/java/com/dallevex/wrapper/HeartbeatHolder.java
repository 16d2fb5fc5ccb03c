/*
 * Keeps the latest heartbeat snapshot of the live session (room, stream and live mode, role, peer
 * users and peer room) for ReportTask. ReportTask reads it on each tick and turns it into a
 * monitoring metric. The holder is a lazily created singleton with synchronized set and get of one
 * shared Heartbeat reference. The Heartbeat bean is mutable and unsynchronized, so changes made to
 * it after setHeartbeat show up in the next report.
 */
package com.dallevex.wrapper;

import java.util.ArrayList;

/*
 * Wrapper内部保存心跳数据
 * @func setHeartbeat: 同步接口，更新heartBeat;
 * @func getHeartbeat: 同步接口，返回heartBeat;
 */
public class HeartbeatHolder {
    private static volatile HeartbeatHolder instance;

    /**
     * Uses the same double-checked locking as ActEventHolder: a volatile field plus a second null
     * check under the class lock.
     */
    public static HeartbeatHolder getInstance() {
        if (null == instance) {
            synchronized (HeartbeatHolder.class) {
                if (null == instance) {
                    instance = new HeartbeatHolder();
                }
            }
        }

        return instance;
    }

    private HeartbeatHolder() {

    }

    private Heartbeat heartBeat;

    /**
     * Null is accepted. ReportTask.run then skips reporting and stops rescheduling itself.
     */
    public synchronized void setHeartbeat(Heartbeat heartbeat) {
        this.heartBeat = heartbeat;
    }

    public synchronized Heartbeat getHeartbeat() {
        return heartBeat;
    }


    /**
     * 心跳数据结构体
     */
    public static class Heartbeat {

        // 当前用户
        private long uid;

        // 当前房间号
        private String roomId;


        private int streamType; // 推流类型


        private int liveType; // 直播模式


        private int networkType; // 网络类型


        private ArrayList<Long> peerUids; // 对端uid列表（去重）
        private String peerRoomId; // 对端房间号


        private int roleType; // 用户角色类型


        /**
         * Defaults to 0, so the use_autoswitch_publish dimension is reported as 0 until a caller
         * sets it.
         */
        private int useAutoswitchPublish = 0;

        /**
         * peerUids starts empty rather than null, so the peer methods can use it without a null
         * check.
         */
        public Heartbeat() {
            peerUids = new ArrayList<Long>();
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getLiveType() {
            return liveType;
        }


        public void setPeerRoomId(String peerRoomId) {
            this.peerRoomId = peerRoomId;
        }

        public String getPeerRoomId() {
            return peerRoomId;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setUseAutoswitchPublish(int useAutoswitchPublish) {
            this.useAutoswitchPublish = useAutoswitchPublish;
        }

        public int getUseAutoswitchPublish() {
            return useAutoswitchPublish;
        }

        /**
         * A linear scan keeps the list free of duplicates and preserves insertion order. The
         * comparison unboxes each Long, so equal values match even when they are different
         * objects. Adding 1001 twice leaves one entry.
         */
        public void addPeerUid(long peerUid) {
            for (Long item : peerUids) {
                if (peerUid == item) {
                    return;
                }
            }
            peerUids.add(peerUid);
        }

        public void removePeerUid(long peerUid) {
            // Removes the first element equal to the value. An absent uid leaves the list
            // unchanged.
            peerUids.remove(Long.valueOf(peerUid));
        }

        // 以"-"连接所有对端uid
        public String joinPeerUids() {
            if (peerUids.isEmpty()) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            // The separator goes only between elements: [1001, 1002, 1003] gives "1001-1002-1003",
            // and a single uid gives just that uid.
            for (int i = 0; i < peerUids.size(); ++i) {
                sb.append(peerUids.get(i));
                if (i < peerUids.size() - 1) {
                    sb.append("-");
                }
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            return "Heartbeat to String , uid:" + uid + ", roomid:" + roomId + ", stream_type:" + streamType + ", livetype:"
                    + liveType + ", peer_uid:" + joinPeerUids() + ", peer_roomid:" + peerRoomId + ", networktype:" + networkType + ", roletype:" + roleType + ", use_autoswitch_publish:" + useAutoswitchPublish;
        }
    }
}
