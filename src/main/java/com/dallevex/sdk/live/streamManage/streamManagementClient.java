/*
 * Keeps an in-memory registry of rooms and their streams and answers stream-management requests
 * from it. Requests that change a room, getPushConf and removeMediaStream, update the registry
 * under the client's lock and post the answer. They then push a copy of the room to every handler
 * if the room's group is joined. Reads also take a copy, so receivers never hold the live map.
 * Several answers are fixed values rather than lookups.
 */
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client of the stream-management service. The service behind the signal link can't be had, so
 * this client keeps the room and stream registry itself: streams published through getPushConf
 * are listed in their room, and handlers added with addPushMsgHandler get the room's full list
 * (message 1) whenever it changes while its group is joined. Answers arrive on the main looper.
 */
public class streamManagementClient {
    private static final int LINE_ID = 4;

    /**
     * Callbacks always run on the main thread, and only after the request method has returned,
     * even when the request is made on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets pushRoom iterate without holding the lock while other threads add
     * handlers.
     */
    private final List<Handler> mPushHandlers = new CopyOnWriteArrayList<>();
    private final Map<String, SMObject.StreamInfoList> mRooms = new HashMap<>();
    private final Set<String> mJoinedGroups = new HashSet<>();
    /**
     * One counter serves all rooms and is guarded by this. The first stream gets sequence 1, which
     * also becomes its streamID.
     */
    private long mSequence = 0;

    public static streamManagementClient create() {
        return new streamManagementClient();
    }

    public void addPushMsgHandler(Handler handler) {
        mPushHandlers.add(handler);
    }

    private void answer(final ISMCallback callback, final int resCode, final Object process) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(resCode, process);
            }
        });
    }

    /**
     * Creates the room on first use, so any lookup registers it. Room 42 gets the group id
     * room:42, which is the name joinGroup must be given.
     */
    private synchronized SMObject.StreamInfoList room(String roomId) {
        SMObject.StreamInfoList room = mRooms.get(roomId);
        if (room == null) {
            room = new SMObject.StreamInfoList();
            room.roomID = roomId;
            room.roomGroupID = "room:" + roomId;
            mRooms.put(roomId, room);
        }
        return room;
    }

    /**
     * The map is new but the SingleStreamInfo values are shared, so a receiver that changes a
     * stream's fields changes the registry too.
     */
    private synchronized SMObject.StreamInfoList copyOf(SMObject.StreamInfoList room) {
        SMObject.StreamInfoList copy = new SMObject.StreamInfoList();
        copy.roomID = room.roomID;
        copy.roomGroupID = room.roomGroupID;
        copy.streamInfoList.putAll(room.streamInfoList);
        return copy;
    }

    private void pushRoom(SMObject.StreamInfoList room) {
        synchronized (this) {
            // Only rooms whose group is joined get pushed. A room changed before joinGroup is not
            // resent when its group is later joined.
            if (!mJoinedGroups.contains(room.roomGroupID)) {
                return;
            }
        }
        SMObject.StreamInfoList copy = copyOf(room);
        for (Handler handler : mPushHandlers) {
            // Sends message what 1 with the room copy as obj, and every handler gets the same copy
            // object.
            handler.sendMessage(handler.obtainMessage(1, copy));
        }
    }

    public void getStreamInfoByRoom(String roomId, ISMCallback callback) {
        // Answers 0 with a copy even for an unknown room, which gets created empty as a side
        // effect.
        answer(callback, 0, copyOf(room(roomId)));
    }

    public void getStreamInfoByRoom(String roomId, int liveMode, ISMCallback callback) {
        // liveMode is ignored.
        getStreamInfoByRoom(roomId, callback);
    }

    public synchronized void joinGroup(Vector<String> groups, ISMCallback callback) {
        mJoinedGroups.addAll(groups);
        answer(callback, 0, null);
    }

    public synchronized void quitGroup(Vector<String> groups, ISMCallback callback) {
        mJoinedGroups.removeAll(groups);
        answer(callback, 0, null);
    }

    /**
     * Registers the stream in the room as an anchor stream (property 1) on line 4, publishing
     * with the stream type asked for; an empty name gets one made from the room and uid.
     */
    public void getPushConf(int appId, String streamName, String param, long uid, String roomId, int bitrate,
                            int width, int height, int role, String peerRoomId, long peerUid, int streamType,
                            int lineId, Map<String, String> miscInfo, ISMCallback callback) {
        SMObject.StreamInfoList room = room(roomId);
        SMObject.PushConfInfoRsp rsp = new SMObject.PushConfInfoRsp();
        synchronized (this) {
            rsp.sequence = ++mSequence;
            // A null or empty name is built from room, uid and sequence, so room 42, uid 7 and
            // sequence 3 give 42-7-3. A name already in the room replaces that stream.
            rsp.streamName = (streamName == null || streamName.isEmpty()) ? roomId + "-" + uid + "-" + rsp.sequence : streamName;
            rsp.streamType = streamType;
            rsp.additionalParam = param == null ? "" : param;
            SMObject.SingleStreamInfo info = new SMObject.SingleStreamInfo();
            info.streamID = rsp.sequence;
            info.uid = uid;
            info.uProperty = 1;
            info.streamType = streamType;
            SMObject.LineInfo line = new SMObject.LineInfo();
            SMObject.BitRateInfo gear = new SMObject.BitRateInfo();
            gear.H264BitRate = bitrate;
            gear.width = width;
            gear.height = height;
            line.bitRateInfoList.add(gear);
            info.singleInfo.put(LINE_ID, line);
            room.streamInfoList.put(rsp.streamName, info);
        }
        // The answer is posted before the room push is sent, and upUrl in the answer stays empty.
        answer(callback, 0, rsp);
        pushRoom(room);
    }

    public void removeMediaStream(String streamName, long sequence, int streamType, ISMCallback callback) {
        SMObject.StreamInfoList changed = null;
        synchronized (this) {
            for (SMObject.StreamInfoList room : mRooms.values()) {
                // Only the name is matched, not sequence or streamType, and the name is removed
                // from every room that holds it.
                if (room.streamInfoList.remove(streamName) != null) {
                    changed = room;
                }
            }
        }
        // Answers 0 whether or not a stream was found.
        answer(callback, 0, null);
        if (changed != null) {
            pushRoom(changed);
        }
    }

    /** The service's up-stream policy isn't known here: the current up stream is kept (code 3). */
    public void changeMediaUpStream(String roomId, String streamName, int streamType, Map<String, String> additionalParam,
                                    int width, int height, String peerRoomId, Map<String, String> miscInfo,
                                    ISMCallback callback) {
        SMObject.ChangeUpStreamRsp rsp = new SMObject.ChangeUpStreamRsp();
        // The outer code is 0 while the body's resCode is 3, so callers must read rsp.resCode to
        // learn that the stream was kept.
        rsp.resCode = 3;
        rsp.streamType = streamType;
        answer(callback, 0, rsp);
    }

    /** No thresholds are set by the service, so quality checks stay off (all windows 0). */
    public void getMediaBlockThresholdInfo(ISMCallback callback) {
        answer(callback, 0, new SMObject.BlockThresholdInfo());
    }

    /** Play URLs come from the CDN side of the service, which isn't there: none is known. */
    public SMObject.PlayBackInfo getLocalPlayInfo(String streamName, int lineId, int bitrate, int flag, int reserved) {
        return null;
    }

    public SMObject.PlayBackInfo getLocalPlayInfoRand(String streamName, Integer lineId, int bitrate, int reserved) {
        // Unlike getLocalPlayInfo, this returns a non-null object with empty url and lists and
        // zero fields, so a null check cannot tell it apart from a filled result.
        return new SMObject.PlayBackInfo();
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfoRand(String roomId, long anchorUid, int property, int reserved) {
        return null;
    }
}
