/*
 * Keeps a per-room cache of stream info lists fetched through streamManagementClient, derives play
 * configurations and bitrate choices from it, and relays server push notifications to registered
 * StreamListener objects. joinRoom counts references per room, requests the room's stream list,
 * stores the reply in the default or other-mode slot, joins the room's group, and then fires
 * arrival and ready callbacks before resolving parked filters through onUpdateLine. leaveRoom
 * quits the group and drops the entry once the count reaches zero. Push messages handled on the
 * main-looper Handler refresh or patch the same cache and trigger the same notifications.
 * findStreamInfo searches the cache at once and can park a StreamInfoFilter per uid so that a
 * later list update answers it. The publishing wrappers forward requests to the client, and
 * getPublishInfo stores its last answer in the shared publishInfo that removePublishStream reads.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.streamManage.ISMCallback;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class StreamManager {

    /**
     * Passed to onError by getChangeUpStream, getBlockThresholdInfo and getPublishInfo when
     * SignalClient's link status is not 4, before any request is sent. It is public, static and
     * non-final, so other code can reassign it.
     */
    public static int errorCode = -999;
    /**
     * roomLock guards joinRoom, leaveRoom, the joinRoom reply and the case 1 push update.
     * findStreamInfo, cancelFindStreamInfo and onUpdateLine lock StreamManager.class instead, and
     * that lock is what guards each RoomInfo's filters map.
     */
    private final Object roomLock = new Object();
    /**
     * Held while adding, removing or iterating listeners, so a listener must not add or remove
     * listeners from inside its own callback. Java monitors are reentrant, so that change would
     * alter the list mid-iteration and throw ConcurrentModificationException.
     */
    private final Object listenerLock = new Object();
    private String tag = "HYStreamManager";
    private streamManagementClient client = null;
    /**
     * Duplicates are allowed. A listener added twice receives every event twice, and each
     * removeStreamListener call drops only its first occurrence.
     */
    private List<StreamListener> listeners = new ArrayList<>();
    /**
     * A single shared instance, overwritten by each successful getPublishInfo reply and read by
     * removePublishStream.
     */
    private PublishInfo publishInfo = null;
    public static StreamManager instance;
    /**
     * Keyed by room id. It is a ConcurrentHashMap because several readers use it without roomLock,
     * such as getAllStreamParams, getStreamName, iterateLocalStreamInfo and the push cases 10000
     * and 10002.
     */
    private Map<String, RoomInfo> roomInfoMap = new ConcurrentHashMap<>();

    /**
     * Lazily creates the singleton with double-checked locking. The first call creates the client
     * and registers the push handler.
     */
    public static StreamManager getInstance() {
        if (instance == null) {
            synchronized (StreamManager.class) {
                if (instance == null) {
                    instance = new StreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * The field initializers run before this body, so pushMsgHandler is already assigned when it
     * is handed to addPushMsgHandler. The new PublishInfo has null names and a sequence of 0 until
     * getPublishInfo succeeds.
     */
    private StreamManager() {
        client = streamManagementClient.create();
        publishInfo = new PublishInfo();
        client.addPushMsgHandler(pushMsgHandler);
    }

    /**
     * Callbacks run on the thread that delivers the event. That is the client's reply thread for
     * joinRoom results and the main thread for push messages.
     */
    public interface StreamListener {
        void onStreamError(String roomId, int resCode);

        void onStreamArrive(String roomId, long uid);

        void onStreamLeave(String roomId, long uid);

        void onStreamInfoListReady(String roomId);

        /**
         * This callback is not tied to a room. It is only forwarded from push message 10003.
         */
        void onUpStreamChanged(int streamType, String upUrl, Vector<String> IPList);
    }

    public void addStreamListener(StreamListener listener) {
        YCLog.info(tag, "addStreamListener");
        synchronized (listenerLock) {
            listeners.add(listener);
        }
    }

    public void removeStreamListener(StreamListener listener) {
        YCLog.info(tag, "removeStreamListener");
        synchronized (listenerLock) {
            listeners.remove(listener);
        }
    }

    /**
     * Shorthand for leaving in DEFAULT_LIVE mode, which means quitGroup reads the group id from
     * defaultStreamInfo.
     */
    public void leaveRoom(String roomId) {
        leaveRoom(roomId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Does nothing for an unknown room. Otherwise it decrements refCount, and at zero or below it
     * quits the group and removes the entry. For example, after two joins and one leave, refCount
     * is 1 and the group stays joined.
     */
    public void leaveRoom(String roomId, StreamController.LIVE_MODE_TYPE liveModeType) {
        synchronized (roomLock) {
            RoomInfo roomInfoGet = roomInfoMap.get(roomId);
            if (roomInfoGet != null) {
                roomInfoGet.refCount -= 1;
                if (roomInfoGet.refCount <= 0) {
                    // This must run before the remove on the next line, because quitGroup looks
                    // the RoomInfo up in roomInfoMap to find roomGroupID. After the removal it
                    // would return without quitting. An entry created by findStreamInfo with
                    // refCount 0 drops to -1 here and is removed as well.
                    quitGroup(roomId, liveModeType);
                    roomInfoMap.remove(roomId);
                }
                YCLog.info(tag, "leave" + " roomId:" + roomId + " refCount:" + roomInfoGet.refCount);
            }
        }
    }

    /**
     * Shorthand for joining in DEFAULT_LIVE mode, so the reply is cached in defaultStreamInfo.
     */
    public void joinRoom(String roomId) {
        joinRoom(roomId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    public void joinRoom(String roomId, final StreamController.LIVE_MODE_TYPE liveModeType) {
        // Handles the reply to getStreamInfoByRoom, possibly on another thread and after other
        // joins or leaves of the same room.
        final ISMCallback listener = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object process) {
                // On failure every listener gets onStreamError. The entry and its incremented
                // refCount stay in place, so the caller should still call leaveRoom to balance the
                // join.
                if (resCode != 0) {
                    YCLog.info(tag, "join onResponse" + " roomId:" + roomId + " resCode:" + resCode);
                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            YCLog.info(tag, "onStreamError getStreamInfoByRoom" + " resCode:" + resCode + " roomId:" + roomId);
                            for (final StreamListener listener : listeners) {
                                listener.onStreamError(roomId, resCode);
                            }
                        }
                    }
                    return;
                }

                // On success the reply object is cast directly, so the client must deliver a
                // StreamInfoList whenever resCode is 0.
                SMObject.StreamInfoList streamInfo = (SMObject.StreamInfoList) process;
                // A reply that names a different room is dropped without notifying anyone.
                if (!streamInfo.roomID.equals(roomId)) {
                    YCLog.info(tag, "join onResponse" + " roomId:" + roomId + " resRoomId:" + streamInfo.roomID);
                    return;
                }
                synchronized (StreamManager.this.roomLock) {
                    final RoomInfo roomInfoGet = roomInfoMap.get(roomId);
                    // The room was left before the reply arrived and its entry removed, so the
                    // reply is discarded and no group is joined.
                    if (roomInfoGet == null) {
                        YCLog.info(tag, "join onResponse" + " roomId:" + roomId + " can not find RoomInfo");
                        return;
                    }
                    // The mode passed to joinRoom decides which slot receives the list. Only
                    // defaultStreamInfo is searched by iterateLocalStreamInfo and getStreamName,
                    // while getAllStreamParams and getAllLineAndBitrates read otherModeStreamInfo.
                    if (liveModeType == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                        roomInfoGet.defaultStreamInfo = streamInfo;
                    } else {
                        roomInfoGet.otherModeStreamInfo = streamInfo;
                    }
                }
                // Runs outside roomLock and reads back the slot just written for the same mode, so
                // the group is joined even when the list holds no streams.
                joinGroup(streamInfo.roomID, liveModeType);
                // With an empty list the method returns before onStreamInfoListReady and
                // onUpdateLine, so listeners are not told that the list is ready and parked
                // filters stay unanswered.
                if (streamInfo.streamInfoList.isEmpty()) {
                    YCLog.info(tag, "join onResponse" + " roomId:" + roomId + " streamInfo.streamInfoList.isEmpty()");
                    return;
                }

                YCLog.info(tag, "join onResponse:" + streamInfo.display());
                // A stream counts as arrived only when its singleInfo has key 4, uProperty is 1
                // and streamType is 5. Each such stream produces one onStreamArrive per listener.
                for (final Map.Entry<String, SMObject.SingleStreamInfo> entry : streamInfo.streamInfoList.entrySet()) {
                    if (entry.getValue().singleInfo.containsKey(4)
                            && entry.getValue().uProperty == 1 && entry.getValue().streamType == 5) {
                        YCLog.info(tag, "join uid:" + entry.getValue().uid);
                        synchronized (listenerLock) {
                            if (!listeners.isEmpty()) {
                                YCLog.info(tag, "onStreamArrive roomId :" + roomId + " uid" + entry.getValue().uid);
                                for (final StreamListener listener : listeners) {
                                    listener.onStreamArrive(roomId, entry.getValue().uid);
                                }
                            }
                        }
                    }
                }
                synchronized (listenerLock) {
                    if (!listeners.isEmpty()) {
                        YCLog.info(tag, "onStreamInfoList roomId :" + roomId);
                        for (final StreamListener listener : listeners) {
                            listener.onStreamInfoListReady(roomId);
                        }
                    }
                }
                // Resolves at most one parked filter of this room. onUpdateLine scans only
                // defaultStreamInfo, so a non-default reply helps only if the default data already
                // matches.
                onUpdateLine(streamInfo.roomID);
            }
        };

        synchronized (roomLock) {
            RoomInfo roomInfoGet = roomInfoMap.get(roomId);
            // A repeated join clears both cached lists, so stale data is not served until the new
            // reply arrives. An entry created earlier by findStreamInfo with refCount 0 reaches 1
            // here.
            if (roomInfoGet != null) {
                roomInfoGet.defaultStreamInfo = null;
                roomInfoGet.otherModeStreamInfo = null;
                roomInfoGet.refCount += 1;
            } else {
                roomInfoGet = new RoomInfo(null, 1);
                // The entry is registered before the request goes out, so the reply handler and
                // push case 1 can find it.
                roomInfoMap.put(roomId, roomInfoGet);
            }
            // The request is sent while roomLock is held. Non-default modes use the overload that
            // takes an extra -1 argument.
            if (liveModeType == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                client.getStreamInfoByRoom(roomId, listener);
            } else {
                client.getStreamInfoByRoom(roomId, -1, listener);
            }
            YCLog.info(tag, "join" + " roomId:" + roomId + " refCount:" + roomInfoGet.refCount + " liveMode:" + liveModeType.value);
        }
    }

    /**
     * Called from the joinRoom reply without roomLock. A missing entry or an empty slot for the
     * mode sends nothing, and the join result is only logged.
     */
    private void joinGroup(String roomId, final StreamController.LIVE_MODE_TYPE liveModeType) {
        RoomInfo roomInfoGet = roomInfoMap.get(roomId);
        if (roomInfoGet == null) {
            return;
        }
        SMObject.StreamInfoList streamInfo = null;
        if (liveModeType == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            streamInfo = roomInfoGet.defaultStreamInfo;
        } else {
            streamInfo = roomInfoGet.otherModeStreamInfo;
        }
        if (streamInfo != null) {
            YCLog.info(tag, "joinGroup:" + streamInfo.roomGroupID);
            Vector<String> vGroupGroup = new Vector<>();
            vGroupGroup.add(streamInfo.roomGroupID);
            client.joinGroup(vGroupGroup, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object process) {
                    YCLog.info(tag, "joinGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Called from leaveRoom under roomLock, before the entry is removed. If the slot for the mode
     * was never filled, no quit request is sent.
     */
    private void quitGroup(String roomId, final StreamController.LIVE_MODE_TYPE liveModeType) {
        YCLog.info(tag, "leaveGroup:" + roomId);
        RoomInfo roomInfoGet = roomInfoMap.get(roomId);
        if (roomInfoGet == null) {
            return;
        }
        SMObject.StreamInfoList streamInfo = null;
        if (liveModeType == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            streamInfo = roomInfoGet.defaultStreamInfo;
        } else {
            streamInfo = roomInfoGet.otherModeStreamInfo;
        }
        if (streamInfo != null) {
            Vector<String> vGroupGroup = new Vector<>();
            vGroupGroup.add(streamInfo.roomGroupID);
            client.quitGroup(vGroupGroup, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object process) {
                    YCLog.info(tag, "quitGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Walks every room's defaultStreamInfo, then each stream, each line and each bitrate entry,
     * building one PlayConfig per bitrate and offering it to the filter. otherModeStreamInfo is
     * ignored. The walk stops at the first config the filter accepts and returns true, and a null
     * filter accepts nothing, so the method then returns false.
     */
    private boolean iterateLocalStreamInfo(StreamFilter filter) {
        boolean result = false;
        if (roomInfoMap.isEmpty()) {
            YCLog.info(tag, "iterateLocalStreamInfo streamInfoMap isEmpty");
            return result;
        }
        for (final RoomInfo roomInfoGet : roomInfoMap.values()) {
            SMObject.StreamInfoList info = roomInfoGet.defaultStreamInfo;
            if (info == null) {
                continue;
            }
            YCLog.info(tag, "iterateLocalStreamInfo info:" + info.display());

            for (Map.Entry<String, SMObject.SingleStreamInfo> senTryStreamInfo : info.streamInfoList.entrySet()) {
                SMObject.SingleStreamInfo SingleStreamInfo = senTryStreamInfo.getValue();
                for (Map.Entry<Integer, SMObject.LineInfo> singleInfo : SingleStreamInfo.singleInfo.entrySet()) {
                    SMObject.LineInfo lineInfo = singleInfo.getValue();
                    for (SMObject.BitRateInfo bitRateInfo : lineInfo.bitRateInfoList) {
                        // Each config has codecType "264" and hardDecode 0, and bitRate is taken
                        // from H264BitRate only, even when that value is -1.
                        PlayConfig config = new PlayConfig();
                        config.bitRate = bitRateInfo.H264BitRate;
                        config.codecType = "264";
                        config.hardDecode = 0;
                        config.lineId = singleInfo.getKey();
                        config.roomId = info.roomID;
                        config.streamName = senTryStreamInfo.getKey();
                        config.streamId = SingleStreamInfo.getStreamID();
                        config.uid = SingleStreamInfo.uid;
                        config.property = SingleStreamInfo.uProperty;

                        YCLog.info(tag, "iterateLocalStreamInfo getLocalPlayInfo" +
                                " streamName:" + config.streamName +
                                " roomId:" + config.roomId +
                                " uid:" + config.uid +
                                " property:" + config.property +
                                " lindId:" + config.lineId +
                                " bitRate:" + config.bitRate);

                        // A null lookup result leaves playUrl null, but the config is still
                        // offered to the filter.
                        SMObject.PlayBackInfo playBackInfo = client.getLocalPlayInfo(config.streamName, config.lineId,
                                config.bitRate, 1, 0);
                        if (playBackInfo != null) {
                            config.playUrl = playBackInfo.url;
                        }

                        boolean match = filter != null && filter.accept(config);
                        if (match) {
                            result = true;
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds stream parameters for one anchor and one line from otherModeStreamInfo, keyed by
     * bitrate. Streams with uProperty 1 and streamType 5 are skipped, as are streams of any other
     * uid. The first stream that yields at least one entry ends the search.
     */
    Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> getAllStreamParams(String roomId, long anchorId, int lineID) {
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> paramList = new HashMap<>();
        RoomInfo roomInfoGet = roomInfoMap.get(roomId);
        if (roomInfoGet == null) {
            YCLog.info(tag, "getAllStreamParams roomInfo is null!!");
            return paramList;
        }
        // Like getAllLineAndBitrates, the result stays empty while no otherModeStreamInfo is
        // cached for the room.
        if (roomInfoGet.otherModeStreamInfo == null) {
            YCLog.info(tag, "getAllStreamParams streamInfoList is null!!");
            return paramList;
        }
        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : roomInfoGet.otherModeStreamInfo.streamInfoList.entrySet()) {
            if (entry.getValue().uProperty == 1 && entry.getValue().streamType == 5) {
                continue;
            }
            if (entry.getValue().uid != anchorId) {
                YCLog.info(tag, "getAllStreamParams uid is not match, uid :" + entry.getValue().uid + " anchorId:" + anchorId);
                continue;
            }
            String key = entry.getKey();
            for (Map.Entry<Integer, SMObject.LineInfo> singleInfo : entry.getValue().singleInfo.entrySet()) {
                // Only the requested line is used. Other lines of the same stream contribute
                // nothing.
                if(singleInfo.getKey() == lineID) {
                    for (SMObject.BitRateInfo bitRateInfo : singleInfo.getValue().getBitRateList()) {
                        HYLivePlayer.HyAutoBitrateStreamParam param = new HYLivePlayer.HyAutoBitrateStreamParam();
                        // A -1 H264 rate falls back to the H265 rate. For example, H264 -1 with
                        // H265 2000 gives 2000. Two bitrate entries that resolve to the same rate
                        // overwrite each other in the map.
                        int bitRate = bitRateInfo.H264BitRate == -1 ? bitRateInfo.H265BitRate : bitRateInfo.H264BitRate;
                        SMObject.PlayBackInfo byInfo = client.getLocalPlayInfoRand(key, singleInfo.getKey(), bitRate, 0);
                        param.codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                        param.codeRate = bitRate;
                        param.flvIpList = byInfo.IPlist;
                        param.lineId = byInfo.lineId;
                        param.playUrl = byInfo.url;
                        // lineStreamType is used as an index into the enum's declaration order, so
                        // it must lie between 0 and the constant count minus one, or an
                        // ArrayIndexOutOfBoundsException is thrown.
                        param.streamType = HYConstant.STREAM_MODE_TYPE.values()[byInfo.lineStreamType];
                        paramList.put(bitRate, param);
                        YCLog.info(tag, "getAllStreamParams lineId:" + param.lineId + " playUrl:" + param.playUrl + " bitRate:" + param.codeRate + "streamType:" + param.streamType);
                    }
                    // Returns as soon as the matching line of this stream has produced entries. A
                    // line with an empty bitrate list lets the search go on to later streams.
                    if (paramList.size() > 0) {
                        return paramList;
                    }
                }
            }
        }
        return paramList;
    }

    void findStreamInfo(String roomId, long uid, int property, int lineId, int bitrate,
                        boolean waitForUpdate, PlayConfigCallback callback) {
        // A -1 field or an empty room id acts as a wildcard in matches.
        final StreamInfoFilter filter = new StreamInfoFilter(roomId, uid, property, lineId, bitrate, callback);
        YCLog.info(tag, "findStreamInfo isWait:" + waitForUpdate + " filter:" + filter);

        // Searches the cache immediately. On a match the callback runs synchronously on the
        // caller's thread, before findStreamInfo returns.
        boolean match = iterateLocalStreamInfo(new StreamFilter() {
            @Override
            public boolean accept(PlayConfig config) {
                synchronized (StreamManager.class) {
                    if (filter.matches(config.roomId, config.uid, config.property, config.lineId, config.bitRate)) {
                        YCLog.info(tag, "findStreamInfo success config:" + config + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onPlayConfig(config);
                        }
                        return true;
                    }
                    return false;
                }
            }});

        // Without a match, and only when waitForUpdate is set, the filter is parked for
        // onUpdateLine. An absent room gets an entry with refCount 0, so that a later joinRoom
        // reply or push message finds it.
        if (waitForUpdate && !match) {
            synchronized (StreamManager.class) {
                RoomInfo roomInfoGet = roomInfoMap.get(roomId);
                if (roomInfoGet == null) {
                    roomInfoGet = new RoomInfo(null, 0);
                    roomInfoMap.put(roomId, roomInfoGet);
                }
                // Parked filters are keyed by uid, so a second request for the same uid in the
                // same room replaces the first one, whose callback then never fires.
                roomInfoGet.filters.put(uid, filter);
                YCLog.info(tag, "findStreamInfo wait for update roomId:" + roomId
                        + " filters:" + roomInfoGet.filters);
            }
        }
    }

    /**
     * Drops the parked filter for this uid if there is one. The room entry itself stays, including
     * one created by findStreamInfo.
     */
    void cancelFindStreamInfo(String roomId,  long uid) {
        YCLog.info(tag, "cancelFindStreamInfo roomId:" + roomId + " uid:" + uid);
        synchronized (StreamManager.class) {
            RoomInfo roomInfoGet = roomInfoMap.get(roomId);
            if (roomInfoGet != null) {
                roomInfoGet.filters.remove(uid);
            }
        }
    }

    /**
     * Returns true and calls the callback synchronously only when the client returns info with a
     * non-empty url and a callback was given. Otherwise it returns false without calling anything.
     */
    boolean findPreferPlayBackInfo(String roomId, long anchorId, int property,
                                   PlayBackInfoCallback callback) {
        SMObject.PlayBackInfo playBackInfoRand = client.getPreferPlaybackInfoRand(roomId, anchorId, property, 0);
        YCLog.info(tag, "findPreferPlayBackInfoRand roomId:" + roomId
                + " anchorId:" + anchorId
                + " info:" + playBackInfoRand);

        if (playBackInfoRand != null && !TextUtils.isEmpty(playBackInfoRand.url) && callback != null) {
            callback.onPlayBackInfo(playBackInfoRand);
            return true;
        }
        return false;
    }

    /**
     * Returns the key of the first stream, in map iteration order across all rooms'
     * defaultStreamInfo, whose uid matches, whose uProperty is 1 and which has a line keyed 4. If
     * none is found it returns an empty string.
     */
    String getStreamName(long uid) {
        String strStreamName = "";
        if (roomInfoMap.isEmpty()) {
            YCLog.info(tag, "getStreamName uid:" + uid + " streamInfoMap isEmpty");
            return strStreamName;
        }
        for (final RoomInfo roomInfoGet : roomInfoMap.values()) {
            SMObject.StreamInfoList info = roomInfoGet.defaultStreamInfo;
            if (info == null) {
                continue;
            }

            for (final Map.Entry<String, SMObject.SingleStreamInfo> entry : info.streamInfoList.entrySet()) {
                YCLog.info(tag, "getStreamName uid:" + entry.getValue().uid +
                        " uProperty:" + entry.getValue().uProperty +
                        " entry.getKey():" + entry.getKey());
                if (entry.getValue().uid == uid && entry.getValue().uProperty == 1) {

                    for (Map.Entry<Integer, SMObject.LineInfo> singleInfo : entry.getValue().singleInfo.entrySet()) {
                        YCLog.info(tag, "getStreamName entry1.getKey():" + singleInfo.getKey());
                        if (singleInfo.getKey() != 4) {
                            continue;
                        }
                        strStreamName = entry.getKey();
                        return strStreamName;
                    }
                }
            }
        }
        strStreamName = "";
        return strStreamName;
    }

    /**
     * Lists, per line id, the bitrate gears of one anchor's first matching stream in
     * otherModeStreamInfo. With liveOnly false, the condition below skips every entry, so the
     * result is always empty.
     */
    Map<Integer, Vector<GearInfo>> getAllLineAndBitrates(String roomId, long anchorId, boolean liveOnly) {
        Map<Integer, Vector<GearInfo>> lineAndBitrateList = new HashMap<>();
        RoomInfo roomInfoGet = roomInfoMap.get(roomId);
        if (roomInfoGet == null) {
            YCLog.info(tag, "getAllLineAndBitrates roomInfo is null!!");
            return lineAndBitrateList;
        }
        SMObject.StreamInfoList streamInfoList = roomInfoGet.otherModeStreamInfo;
        if (streamInfoList == null) {
            YCLog.info(tag, "getAllLineAndBitrates streamInfoList is null!!");
            return lineAndBitrateList;
        }
        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : streamInfoList.streamInfoList.entrySet()) {
            // When liveOnly is true, only streams that are not the combination uProperty 1 and
            // streamType 5 pass. A liveOnly of false makes this true for every entry.
            if (!liveOnly || (entry.getValue().uProperty == 1 && entry.getValue().streamType == 5)){
                    continue;
            }
            if (entry.getValue().uid != anchorId) {
                YCLog.info(tag, "getAllLineAndBitrates uid is not match, uid :" + entry.getValue().uid + " anchorId:" + anchorId);
                continue;
            }
            for (Map.Entry<Integer, SMObject.LineInfo> singleInfo : entry.getValue().singleInfo.entrySet()) {

                int lineId = singleInfo.getKey();
                SMObject.LineInfo lineInfo = singleInfo.getValue();
                Vector<GearInfo> bitrates = new Vector<>();

                for (SMObject.BitRateInfo bitRateInfo : lineInfo.getBitRateList()) {
                    GearInfo gearInfo = new GearInfo();
                    // Uses the same rule as getAllStreamParams: a -1 H264 rate falls back to the
                    // H265 rate.
                    gearInfo.bitRate = bitRateInfo.H264BitRate == -1 ? bitRateInfo.H265BitRate : bitRateInfo.H264BitRate;
                    gearInfo.width = bitRateInfo.width;
                    gearInfo.height = bitRateInfo.height;
                    gearInfo.displayName = bitRateInfo.disPlayName;
                    gearInfo.gearIndex = bitRateInfo.busiGearIndex;
                    bitrates.add(gearInfo);
                    YCLog.info(tag, "getAllLineAndBitrates lineId:" + singleInfo.getKey() + " GearInfo:" + gearInfo.toString());
                }

                // Each line is stored even when its bitrate list is empty. Such an empty vector
                // still makes the map non-empty and ends the search below.
                lineAndBitrateList.put(lineId, bitrates);
            }
            // A stream with no lines leaves the map empty, so the search continues to the next
            // stream.
            if (lineAndBitrateList.size() > 0) {
                break;
            }
        }
        return lineAndBitrateList;
    }

    /**
     * Plain data for one selectable gear, filled by getAllLineAndBitrates.
     */
    public static class GearInfo {
        public int width;
        public int height;
        public int bitRate;
        public String displayName;
        public String gearIndex;

        @Override
        public String toString() {
            return "GearInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", bitRate=" + bitRate +
                    ", disPlayName=" + displayName +
                    ", busiGearIndex=" + gearIndex +
                    '}';
        }
    }

    /**
     * Offers this room's parked filters the configs built from defaultStreamInfo across all rooms.
     * Because iterateLocalStreamInfo stops at the first accepted config, at most one filter is
     * answered per call. For example, if uids 7 and 8 are both parked and both now present, only
     * the one met first is answered, and the other waits for the next update.
     */
    private void onUpdateLine(String roomId) {
        final RoomInfo roomInfoGet = roomInfoMap.get(roomId);
        if (roomInfoGet == null) {
            YCLog.info(tag, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
            return;
        }

        YCLog.info(tag, "onUpdateLine filters:" + roomInfoGet.filters);
        iterateLocalStreamInfo(new StreamFilter() {
            @Override
            public boolean accept(PlayConfig config) {
                synchronized (StreamManager.class) {
                    // The filter is looked up by the config's uid, and its own fields then decide
                    // whether this line and bitrate fit.
                    StreamInfoFilter filter = roomInfoGet.filters.get(config.uid);
                    if (filter != null && filter.matches(config.roomId, config.uid, config.property, config.lineId, config.bitRate)) {
                        YCLog.info(tag, "onUpdateLine success config:" + config + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onPlayConfig(config);
                        }
                        // Removed after its callback so that each parked filter fires at most
                        // once.
                        roomInfoGet.filters.remove(config.uid);
                        return true;
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Bound to the main looper, so every push message is handled on the main thread whichever
     * thread the client posts from.
     */
    private Handler pushMsgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // full stream info list of a room
                case 1: {
                    SMObject.StreamInfoList streamInfoList = (SMObject.StreamInfoList) msg.obj;
                    String roomId = streamInfoList.roomID;
                    synchronized (roomLock) {
                        RoomInfo roomInfoGet = roomInfoMap.get(roomId);
                        // Push messages never create entries. A room that was never joined or
                        // searched is ignored, and this return leaves handleMessage.
                        if (roomInfoGet == null) {
                            YCLog.info(tag, "getStreamInfoByRoom onResponse" + " roomId:" + roomId + " can not find RoomInfo");
                            return;
                        }
                        // Both slots receive the same list object, so the in-place edits made by
                        // cases 10000 and 10002 to defaultStreamInfo are also visible through
                        // otherModeStreamInfo.
                        roomInfoGet.defaultStreamInfo = streamInfoList;
                        roomInfoGet.otherModeStreamInfo = streamInfoList;
                    }
                    if (streamInfoList != null) {
                        YCLog.info(tag, "getStreamInfoByRoom onResponse:" + streamInfoList.display());
                        for (final Map.Entry<String, SMObject.SingleStreamInfo> entry : streamInfoList.streamInfoList.entrySet()) {
                            // Uses the same arrival test as the joinRoom reply. Unlike that reply,
                            // this path joins no group, and it fires onStreamInfoListReady even
                            // for an empty list.
                            if (entry.getValue().uProperty == 1 && entry.getValue().streamType == 5
                                    && entry.getValue().singleInfo.containsKey(4)) {
                                YCLog.info(tag, "getStreamInfoByRoom uid:" + entry.getValue().uid);
                                synchronized (listenerLock) {
                                    if (!listeners.isEmpty()) {
                                        for (final StreamListener listener : listeners) {
                                            listener.onStreamArrive(roomId, entry.getValue().uid);
                                        }
                                    }
                                }
                            }
                        }
                        synchronized (listenerLock) {
                            if (!listeners.isEmpty()) {
                                YCLog.info(tag, "onStreamInfoList roomId :" + roomId);
                                for (final StreamListener listener : listeners) {
                                    listener.onStreamInfoListReady(roomId);
                                }
                            }
                        }
                        onUpdateLine(roomId);
                    }
                }
                break;
                // changed streams of a room
                case 10000: {
                    // Patches the cached default list in place. The change is ignored until the
                    // room has a default list from a join or a case 1 message.
                    SMObject.StreamInfoList changstreamInfo = (SMObject.StreamInfoList) msg.obj;
                    final RoomInfo roomInfoGet = roomInfoMap.get(changstreamInfo.roomID);
                    if (roomInfoGet == null || roomInfoGet.defaultStreamInfo == null) {
                        break;
                    }
                    SMObject.StreamInfoList allstreamInfo = roomInfoGet.defaultStreamInfo;
                    YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY before onBroadcast info:" + changstreamInfo.streamInfoList +
                            " infoList:" + allstreamInfo.streamInfoList);
                    for (final Map.Entry<String, SMObject.SingleStreamInfo> brostreamInfo : changstreamInfo.streamInfoList.entrySet()) {
                        // Only streams with uProperty 1 and streamType 5 are processed. Other
                        // changed entries are neither merged nor removed.
                        if (brostreamInfo.getValue().uProperty == 1 && brostreamInfo.getValue().streamType == 5) {
                            // a stream without line 4 has left
                            if (!brostreamInfo.getValue().singleInfo.containsKey(4)) {
                                synchronized (listenerLock) {
                                    if (!listeners.isEmpty()) {
                                        YCLog.info(tag, "onStreamLeave roomId :" + changstreamInfo.roomID + " uid" + brostreamInfo.getValue().uid);
                                        for (final StreamListener listener : listeners) {
                                            listener.onStreamLeave(changstreamInfo.roomID, brostreamInfo.getValue().uid);
                                        }
                                    }
                                }
                                // The stream is removed after the listeners are told, so a
                                // listener can still find it in the cache during onStreamLeave.
                                allstreamInfo.streamInfoList.remove(brostreamInfo.getKey());
                                YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:"
                                        + changstreamInfo.display() + "all info:" + allstreamInfo.display());
                            } else {
                                // The entry is stored under its stream name and replaces any
                                // earlier one. onStreamArrive fires again even for a stream that
                                // is already known.
                                allstreamInfo.streamInfoList.put(brostreamInfo.getKey(), brostreamInfo.getValue());

                                synchronized (listenerLock) {
                                    if (!listeners.isEmpty()) {
                                        YCLog.info(tag, "onStreamArrive roomId :" + changstreamInfo.roomID + " uid" + brostreamInfo.getValue().uid);
                                        for (final StreamListener listener : listeners) {
                                            listener.onStreamArrive(changstreamInfo.roomID, brostreamInfo.getValue().uid);
                                        }
                                    }
                                }
                                YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:"
                                        + changstreamInfo.display() + "all info:" + allstreamInfo.display());
                            }
                        }
                    }
                    // Runs once after all changes, so at most one parked filter is answered per
                    // message.
                    onUpdateLine(changstreamInfo.roomID);
                    YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY after onBroadcast info:" + changstreamInfo.streamInfoList +
                            " infoList:" + allstreamInfo.streamInfoList);
                }
                break;
                // a stream stopped broadcasting
                case 10002: {
                    // Removes the stream by name from every room's default list. No listener is
                    // notified and parked filters are not rechecked.
                    SMObject.MediaStopStream stream = (SMObject.MediaStopStream) msg.obj;
                    YCLog.info(tag, "onBroadcast streamInfo remove:" + stream.sStreamName);
                    for (final RoomInfo timeroomInfoGet : roomInfoMap.values()) {
                        SMObject.StreamInfoList info = timeroomInfoGet.defaultStreamInfo;
                        if (info == null) {
                            continue;
                        }
                        info.streamInfoList.remove(stream.sStreamName);
                    }
                }
                break;
                // the up stream was changed
                case 10003: {
                    // Forwarded to all listeners without touching the cache.
                    SMObject.MediaUpStreamType upStreamType = (SMObject.MediaUpStreamType) msg.obj;
                    YCLog.info(tag, "onMediaChangeUpStreamNotic streamType:" + upStreamType.iStreamtype + " url:" + upStreamType.sUpUrl + " ips size:" + upStreamType.vIps.size());

                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            for (final StreamListener listener : listeners) {
                                listener.onUpStreamChanged(upStreamType.iStreamtype, upStreamType.sUpUrl, upStreamType.vIps);
                            }
                        }
                    }
                }
                break;
                // Any other message code is ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Returning true ends iterateLocalStreamInfo's walk at once.
     */
    public interface StreamFilter {
        boolean accept(PlayConfig config);
    }

    interface PlayBackInfoCallback {
        void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo);
    }

    /**
     * Called synchronously, either on the findStreamInfo caller's thread or on the thread running
     * onUpdateLine, which is the joinRoom reply thread or the main thread.
     */
    public interface PlayConfigCallback {
        void onPlayConfig(PlayConfig config);
    }

    /**
     * An inner class, so each instance is bound to a StreamManager. iterateLocalStreamInfo fills
     * one per stream, line and bitrate.
     */
    public class PlayConfig {
        public String roomId;
        public String streamName;
        public String codecType;
        public long streamId;
        public int lineId;
        public int bitRate;
        public int hardDecode;
        public String playUrl;
        public long uid;
        public int property;

        @Override
        public String toString() {
            return "PlayConfig{" +
                    "roomId='" + roomId + '\'' +
                    ", streamName='" + streamName + '\'' +
                    ", codecType='" + codecType + '\'' +
                    ", streamID=" + streamId +
                    ", lindId=" + lineId +
                    ", bitRate=" + bitRate +
                    ", hardDecode=" + hardDecode +
                    ", playUrl='" + playUrl + '\'' +
                    ", uid=" + uid +
                    ", property=" + property +
                    '}';
        }
    }


    /**
     * Written only by getPublishInfo's success path. Its fields stay null or 0 until then.
     */
    public class PublishInfo {
        public String roomId;
        public String streamName;
        public String srcStreamName;
        public long sequence;
        public int streamType;
        public String additionalParam;
    }

    /**
     * Sends nothing and calls onError(errorCode) unless the link status is 4. A failed or empty
     * reply calls onError with the transport code. Otherwise the reply's own resCode selects the
     * callback: 0 gives onSuccess, 1 gives onChanged, 2 gives onFailed and any other value gives
     * onUnchanged. The callback must not be null.
     */
    public void getChangeUpStream(String roomId, String streamName, int streamType,
                                  Map<String, String> additionalParam, int streamWidth, int streamHeight, String peerRoomId,
                                  Map<String, String> miscInfo,
                                  final UpStreamCallback callback) {
        YCLog.info(tag, "getChangeUpStream");
        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(StreamManager.errorCode);
            return;
        }
        ISMCallback listener = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object process) {
                YCLog.info(tag, "getChangeUpStream callback rescode:" + resCode);
                if (resCode != 0 || process == null) {
                    YCLog.info(tag, "getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                    return;
                }

                SMObject.ChangeUpStreamRsp info = (SMObject.ChangeUpStreamRsp)process;
                YCLog.info(tag, "getChangeUpStream onResponse, resCode" + info.resCode +
                        " upUrl:" + info.upUrl +
                        " IPList:" + info.IPList +
                        " streamType:" + info.streamType +
                        " TLL:" +info.TLL);
                switch (info.resCode) {
                    case 0:
                        callback.onSuccess(info.streamType, info.upUrl, info.IPList,
                                info.TLL, info.miscInfo);
                        break;
                    case 1:
                        callback.onChanged(info.streamType, info.upUrl, info.IPList,
                                info.TLL, info.miscInfo);
                        break;
                    case 2:
                        callback.onFailed(info.TLL);
                        break;
                    default:
                        callback.onUnchanged();
                        break;
                }
            }
        };
        client.changeMediaUpStream(
                roomId,
                streamName,
                streamType,
                additionalParam,
                streamWidth,
                streamHeight,
                peerRoomId,
                miscInfo,
                listener);
    }

    /**
     * Fails fast with onError(errorCode) unless the link status is 4. Otherwise it forwards the
     * client's threshold info, or onError for a non-zero code or an empty reply.
     */
    public void getBlockThresholdInfo(final StreamManager.BlockThresholdCallback callback) {
        YCLog.info(tag, "getBlockThresholdInfo");
        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(StreamManager.errorCode);
            return;
        }
        ISMCallback listener = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object process) {
                YCLog.info(tag, "getBlockThresholdInfo callback resCode:" + resCode);
                if (resCode != 0 || process == null) {
                    YCLog.info(tag, "getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                    return;
                }

                SMObject.BlockThresholdInfo info = (SMObject.BlockThresholdInfo)process;
                YCLog.info(tag, "getBlockThresholdInfo onResponse, tcpCalcTime" + info.tcpCalcTime +
                        " tcpRatio:" + info.tcpRatio +
                        " blockThreshold:" + info.blockThreshold +
                        " udpCalcTime:" + info.udpCalcTime +
                        " udpRatio:" + info.udpRatio +
                        " lossThreshold:" +info.lossThreshold);
                callback.onSuccess(info);
            }
        };
        client.getMediaBlockThresholdInfo(listener);
    }

    /**
     * Fails fast with onError(errorCode) unless the link status is 4. On success publishInfo is
     * updated before the callback runs, so the callback can already call removePublishStream. The
     * publish stream type is the reply's streamType, not the argument.
     */
    public void getPublishInfo(final String roomId,
                               String streamName,
                               String streamWidth,
                               int bitrate,
                               int presetID,
                               int videoType,
                               int scaleStrategy,
												final String peerRoomId,
												final long peerUid,
												final int streamType,
												Map<String, String> miscInfo,
                               final StreamManager.PublishCallback callback) {
        YCLog.info(tag, "getPublishInfo roomId:" + roomId
                + " streamName:" + streamName
                + " param" + streamWidth
                + " bitrate" + bitrate
                + " w:" + presetID
                + " h:" + videoType
                + " role:" + scaleStrategy
                + " peerRoomId:" + peerRoomId
                + " peerUid:" + peerUid);
        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(StreamManager.errorCode);
            return;
        }

        ISMCallback listener = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object process) {
                YCLog.info(tag, "getPublishInfo callback resCode:" + resCode);
                if (resCode != 0 || process == null) {
                    YCLog.info(tag, "getPublishInfo callback error");
                    callback.onError(resCode);
                    return;
                }

                SMObject.PushConfInfoRsp pushConfInfoInfo = (SMObject.PushConfInfoRsp)process;
                YCLog.info(tag, "getPublishInfo onResponse, streamName:" + pushConfInfoInfo.streamName +
                        " sequence: " + pushConfInfoInfo.sequence +
                        " streamType " + pushConfInfoInfo.streamType +
                        " upUrl " + pushConfInfoInfo.upUrl +
                        " additionalParam " + pushConfInfoInfo.additionalParam);
                publishInfo.roomId = roomId;
                publishInfo.streamName = pushConfInfoInfo.streamName;
                // Derived by suffixing, so a stream name "abc" gives the source name "abc-src".
                publishInfo.srcStreamName = pushConfInfoInfo.streamName + "-src";
                publishInfo.sequence = pushConfInfoInfo.sequence;
                publishInfo.streamType = pushConfInfoInfo.streamType;
                publishInfo.additionalParam = pushConfInfoInfo.additionalParam;
                callback.onSuccess(pushConfInfoInfo.streamName,
													pushConfInfoInfo.sequence,
													pushConfInfoInfo.additionalParam,
													pushConfInfoInfo.streamType,
													pushConfInfoInfo.upUrl, pushConfInfoInfo.miscInfo);
            }
        };

        // roomId is already a String, so this yields the same text. A null roomId becomes the text
        // "null" under String.valueOf(Object).
        String sRoomId = String.valueOf(roomId);
        client.getPushConf(0, streamName, streamWidth, 0L, sRoomId, bitrate, presetID,
                videoType, scaleStrategy, peerRoomId, peerUid, streamType, -1, miscInfo, listener);
    }

    /**
     * Stream type 5 selects the derived source name and any other type the main name, paired with
     * the sequence from the last successful getPublishInfo. There is no link status check, and
     * before any publish the name is null and the sequence 0.
     */
    public void removePublishStream(int streamType) {
        String streamName = (streamType == 5) ? publishInfo.srcStreamName : publishInfo.streamName;

        ISMCallback listener = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object process) {
                YCLog.info(tag, "removePublishStream callback resCode:" + resCode);
            }
        };
        client.removeMediaStream(streamName, publishInfo.sequence, streamType, listener);
    }

    /**
     * Receives getPublishInfo's outcome, with exactly one method called per reply or per failed
     * link check.
     */
    public interface PublishCallback {
        public void onSuccess(String streamName, long sequence, String additionalParam, int streamType, String upUrl, Map<String, String> miscInfo);

        public void onError(int resCode);
    }

    /**
     * Receives getBlockThresholdInfo's outcome: the parsed info or an error code.
     */
    public interface BlockThresholdCallback {
        public void onSuccess(SMObject.BlockThresholdInfo info);

        public void onError(int resCode);
    }

    /**
     * One method per outcome of getChangeUpStream, chosen by the reply's resCode or by a transport
     * or link failure.
     */
    public interface UpStreamCallback {
        public void onSuccess(int streamType, String upUrl, Vector<String> IPList, int tll, Map<String, String> miscInfo);

        public void onChanged(int streamType, String upUrl, Vector<String> IPList, int tll, Map<String, String>miscInfo);

        public void onFailed(int tll);

        public void onUnchanged();

        public void onError(int resCode);

    }

    /**
     * refCount counts joins that have not been left. Entries made by findStreamInfo start at 0.
     * filters maps a uid to its single parked request and is guarded by the StreamManager.class
     * lock.
     */
    class RoomInfo {
        SMObject.StreamInfoList defaultStreamInfo;
        SMObject.StreamInfoList otherModeStreamInfo;
        long refCount;
        Map<Long, StreamInfoFilter> filters;

        /**
         * The same list fills both slots. Every caller here passes null, so both start empty until
         * a reply or push fills them.
         */
        RoomInfo(SMObject.StreamInfoList streamInfoList, long refCount) {
            this.filters = new HashMap<Long, StreamInfoFilter>();
            defaultStreamInfo = streamInfoList;
            otherModeStreamInfo = streamInfoList;
            this.refCount = refCount;
        }
    }

    /**
     * An empty room id or any field left at -1 matches every value.
     */
    class StreamInfoFilter {
        String roomId = "";
        long uid = -1;
        int property = -1;
        int lineId = -1;
        int bitrate = -1;
        PlayConfigCallback callback;

        StreamInfoFilter(String roomId,
                         long uid,
                         int property,
                         int lineId,
                         int bitrate,
                         PlayConfigCallback callback) {
            this.roomId = roomId;
            this.uid = uid;
            this.property = property;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.callback = callback;
        }

        /**
         * All five checks run, even after one fails, so the log line shows each result. For
         * example, a filter of room "r1", uid 7, property -1, line -1 and bitrate 1200 accepts
         * "r1", 7, 2, 3, 1200 but rejects the same config at bitrate 800.
         */
        boolean matches(String roomId, long uid, int property, int lineId, int bitRate) {
            boolean isRoomIdMatch = isRoomIdMatch(roomId);
            boolean isUidMatch = isUidMatch(uid);
            boolean isPropertyMatch = isPropertyMatch(property);
            boolean isLineIdMatch = isLineIdMatch(lineId);
            boolean isBitrateMatch = isBitrateMatch(bitRate);

            YCLog.info(tag, " isRoomIdMatch:" + isRoomIdMatch
                    + " isUidMatch:" + isUidMatch
                    + " isPropertyMatch:" + isPropertyMatch
                    + " isLineIdMatch:" + isLineIdMatch
                    + " isBitrateMatch:" + isBitrateMatch);

            return isRoomIdMatch && isUidMatch && isPropertyMatch && isLineIdMatch && isBitrateMatch;
        }

        private boolean isRoomIdMatch(String roomId) {
            // A null or empty room id in the filter is a wildcard. TextUtils.equals treats two
            // nulls as equal and a single null as unequal.
            return TextUtils.isEmpty(this.roomId) || TextUtils.equals(this.roomId, roomId);
        }

        private boolean isUidMatch(long uid) {
            return this.uid == -1 || this.uid == uid;
        }

        /**
         * The int property is widened to long for the comparison, so values compare as ordinary
         * integers.
         */
        private boolean isPropertyMatch(long property) {
            return this.property == -1 || this.property == property;
        }

        private boolean isLineIdMatch(long lineId) {
            return this.lineId == -1 || this.lineId == lineId;
        }

        private boolean isBitrateMatch(int bitrate) {
            return this.bitrate == -1 || this.bitrate == bitrate;
        }

        @Override
        public String toString() {
            return "StreamInfoFilter{" +
                    "mRoomId=" + roomId +
                    ", mUid=" + uid +
                    ", mProperty=" + property +
                    ", mLineId=" + lineId +
                    ", mBitrate=" + bitrate +
                    ", mCallback=" + callback +
                    '}';
        }
    }
}
