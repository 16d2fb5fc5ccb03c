/*
 * Tracks one room's barrage group and turns its pushes into LiveData updates. joinRoomBarrage
 * stores "room_" plus the room id as groupKey and joins that group. leaveRoomBarrage leaves the
 * group for the given room and clears groupKey only if it still names that room.
 * isRoomBarrageMessage accepts pushes whose subscriber is "wolf:" plus groupKey and whose uri is
 * 10101. handleBarrageData decodes those payloads into RoomBarrageNotice values for observers of
 * getBarrageLiveData.
 */
package com.dallevex.wolf.manager;

import androidx.lifecycle.MutableLiveData;

import com.duowan.taf.jce.JceUtils;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.group.GroupResult;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;

/**
 * <H2>房间弹幕管理</H2>
 * 加入 room_$roomid 消息组，弹幕消息在这里接收
 *
 */
public class RoomBarrageManager {

    /**
     * 房间id，订阅房间id的消息組
     */
    private String groupKey;

    private MutableLiveData<RoomBarrageNotice> barrageLiveData;

    private static class InstanceHolder {
        private static final RoomBarrageManager INSTANCE = new RoomBarrageManager();
    }

    private RoomBarrageManager() {}

    public static RoomBarrageManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加入聊天组
     */
    public void joinRoomBarrage(long roomId) {
        // A non-positive room id is ignored, and any group already joined stays in place.
        if (roomId <= 0) return;
        // groupKey changes before the server answers, so matching switches to the new room at
        // once.
        groupKey = "room_" + roomId;
        ConnectionManager.getInstance().joinGroup(groupKey, new JoinCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                Logger.info("enter barrage Group success : " + groupKey + " status : " + result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                Logger.error("enter barrage Group error : " + groupKey + " status : " + result.getStatus());
            }
        });
    }

    /**
     * 离开聊天组
     */
    public void leaveRoomBarrage(long roomId) {
        if (roomId <= 0) return;
        // This local groupKey shadows the field. The success callback compares the two so it does
        // not clear the key of a room joined in the meantime.
        String groupKey = "room_" + roomId;
        ConnectionManager.getInstance().leaveGroup(groupKey, new LeaveCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                // For example, joining room 7 and then leaving room 5 compares "room_5" with
                // "room_7", so the field stays "room_7".
                if (groupKey.equals(RoomBarrageManager.this.groupKey)) {
                    RoomBarrageManager.this.groupKey = null;
                }
                Logger.info("exit barrage Group success : " + groupKey + " status : " + result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                Logger.error("exitbarrage Group success : " + groupKey + " status : " + result.getStatus());
            }
        });
    }

    public boolean isRoomBarrageMessage(NSLongLinkApi.PushPacket pushPacket) {
        // After a successful leave, groupKey is null, so the expected subscriber becomes
        // "wolf:null".
        return pushPacket.getSubscriber().equals("wolf:"+groupKey)
                && pushPacket.getUri() == 10101;
    }

    public void handleBarrageData(byte[] data, int uri) {
        Logger.debug("uri:" + uri);
        if(uri == 10101){
            // If parseJce returns null, the payload is dropped and observers are not notified.
            RoomBarrageNotice barrageNotice = JceUtils.parseJce(data, new RoomBarrageNotice());
            if (barrageNotice != null) {
                // LiveData.setValue must be called on the main thread, so handleBarrageData must
                // be called from the main thread too.
                getBarrageLiveData().setValue(barrageNotice);
            }
        }
    }

    public MutableLiveData<RoomBarrageNotice> getBarrageLiveData() {
        // The LiveData is created on first access and reused afterwards, so existing observers
        // keep receiving updates.
        if (barrageLiveData == null)
            barrageLiveData = new MutableLiveData<>();
        return barrageLiveData;
    }
}
