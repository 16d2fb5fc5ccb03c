/*
 * Tracks the local player's mic and speaker mute state for the game's audio room and sends every
 * change to AudioRoomManager and to weakly held MicListener objects. getInstance builds the single
 * instance and connects it to three sources: audio-room proxy events, which maintain micUsers and
 * fan out to listeners; app foreground and background changes; and long-link state. Unmuting is
 * refused while the long link is down, and unmuting the mic is also refused when GameManager says
 * the player can't act. Before a background trip or a link drop, the current mic state is saved in
 * talkInfo with its round and phase. resumeTalk or onUserGameInfo later restores it only if the
 * game is still in that round and phase.
 */
package com.dallevex.wolf.bus.connection;

import com.dallevex.mtp.logwrapper.LogProxy;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.TalkInfo;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.AudioRoomManager;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.log.LongLinkManager;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.sound.SoundPlayer;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 麦克风状态管理
 */
public class MicManager {

    /**
     * Created lazily by getInstance under a class lock. The listener registrations there run only
     * once, together with construction.
     */
    private static MicManager instance;

    /**
     * Weak references, so registering does not keep a listener alive and the caller must hold its
     * own reference. Cleared entries are skipped during notification, and the copy-on-write list
     * lets the notification loops iterate without the lock.
     */
    private List<WeakReference<MicListener>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Serialises addListener and removeListener only; the notification loops never take it.
     */
    private final Object lock = new Object();

    /**
     * Both flags start muted, so nothing is sent or heard until something unmutes them. The flags
     * are cached even when not publishing, and onPublishLinkStatus sends them again once audio
     * publishing succeeds.
     */
    private boolean micMuted = true;
    private boolean speakerMuted = true;
    /**
     * Seeded from the current link state in the constructor and updated by the long-link listener.
     * While it is false, setMicMuted and setSpeakerMuted accept only muting.
     */
    private boolean longLinkAvailable;
    /**
     * Remote users seen in the audio channel, with no duplicate user ids. onUserJoined fills it,
     * onUserOffline trims it and reset empties it; it is not synchronised.
     */
    private List<MicUser> micUsers = new ArrayList<>();
    /**
     * Snapshot of the mic muted flag plus the round and phase it was taken in. recordTalkInfo sets
     * it, and resumeTalk or onUserGameInfo uses it once and then nulls it.
     */
    private TalkInfo talkInfo;
    /**
     * Room of the last join, where zero means none and makes the lifecycle listener do nothing.
     * reset sets it to zero, but leaving the audio room from onBackground keeps it.
     */
    private long roomId;
    private HYInteractiveLiveProxy.ProxyListener proxyListener;
    private ActivityLifecycle.AppStateListener lifecycleListener;
    private LongLinkManager.LinkStateListener longLinkListener;

    private MicManager() {
        longLinkAvailable = ConnectionManager.getInstance().longLinkManager.isLinkConnected();
    }

    public static MicManager getInstance() {
        if (instance == null) {
            synchronized (MicManager.class) {
                if (instance == null) {
                    instance = new MicManager();
                    // Each listener object is cached in a field by its create method and
                    // registered here once, right after construction.
                    AudioRoomManager.getInstance().addInteractiveListener(instance.createProxyListener());
                    ActivityLifecycle.getInstance().addListener(instance.createLifecycleListener());
                    instance.registerLongLinkListener();
                }
            }
        }

        return instance;
    }

    public void addListener(MicListener listener) {
        synchronized (lock) {
            WeakReference<MicListener> weakReference = new WeakReference<>(listener);
            listeners.add(weakReference);
        }
    }

    public void removeListener(MicListener listener) {
        synchronized (lock) {
            for (WeakReference<MicListener> weakReference : listeners) {
                if (weakReference.get() == listener) {
                    listeners.remove(weakReference);
                }
            }
        }
    }

    public void joinRoom(long roomId) {
        // Uses role 2, the same role resumeRoom uses for a non-host.
        joinRoomWithRole(roomId, 2);
    }

    public void joinRoomWithRole(long roomId, int role) {
        // roomId is stored before joining so the lifecycle listener can rejoin this room after a
        // background trip.
        this.roomId = roomId;
        AudioRoomManager.getInstance().joinAudioRoom(roomId, getServerTime(), role, null);
    }

    /**
     * 从后台切回重新连接房间
     */
    public void resumeRoom(long roomId) {
        // Nothing happens without room info. Otherwise the host rejoins with role 1 and everyone
        // else with role 2.
        if (GameManager.getInstance().getRoomInfo() != null) {
            if (GameManager.getInstance().isHost()) {
                resumeRoomWithRole(roomId, 1);
            } else {
                resumeRoomWithRole(roomId, 2);
            }
        }
    }

    /**
     * 从后台切回重新连接房间
     *
     * @param roomId 房间号
     * @param role   角色
     */
    public void resumeRoomWithRole(long roomId, int role) {
        // Skipped while already publishing, so repeated foreground events don't rejoin. Unlike
        // joinRoomWithRole, this goes through joinMicRoom.
        if (isJoined()) {
            return;
        }
        this.roomId = roomId;
        AudioRoomManager.getInstance().joinMicRoom(roomId, getServerTime(), role, null);
    }

    public void stopStream() {
        // Stops publishing only; roomId, micUsers and the mute flags are kept.
        AudioRoomManager.getInstance().stopPublish();
    }

    public void reset() {
        // Both are muted before leaving so listeners hear of it. clearState runs last and zeroes
        // roomId, so a later foreground event will not rejoin.
        setMicMuted(true);
        setSpeakerMuted(true);
        AudioRoomManager.getInstance().leaveAudioRoom();
        clearState();
    }

    public void muteMic() {
        setMicMuted(true);
    }

    public void setMicMuted(boolean muted) {
        // Muting is always allowed. An unmute while the link is down is dropped with no SDK or
        // listener call.
        if (!longLinkAvailable && !muted) {
            return;
        }

        // Unmuting the mic also needs canAct; a refused unmute leaves micMuted unchanged.
        if (!muted && !GameManager.getInstance().canAct()) {
            LogProxy.info("MediaSDK", "can't speak");
            return;
        }

        // Logging happens only on a real change, but the SDK call and listener notifications run
        // on every accepted call, even for an unchanged value.
        if (muted != micMuted) {
            LogProxy.info("MediaSDK", "Mute Mic:" + muted);
        }
        micMuted = muted;
        AudioRoomManager.getInstance().setMicMuted(muted);

        for (WeakReference<MicManager.MicListener> weakReference : listeners) {
            MicListener listener = weakReference.get();
            if (listener != null) {
                listener.onMicMuteChanged(muted);
            }
        }
    }

    public void setSpeakerMuted(boolean muted) {
        // Uses the same link guard as the mic, but the speaker has no canAct check.
        if (!longLinkAvailable && !muted) {
            return;
        }

        if (muted != speakerMuted) {
            LogProxy.info("MediaSDK", "Mute Speaker:" + muted);
        }
        speakerMuted = muted;
        AudioRoomManager.getInstance().setPlayerMuted(muted);

        for (WeakReference<MicManager.MicListener> weakReference : listeners) {
            MicListener listener = weakReference.get();
            if (listener != null) {
                listener.onSpeakerMuteChanged(muted);
            }
        }
    }

    public void restoreMic() {
        // Spectators never get the mic back. The unmute is stored first; if not publishing, the
        // room is rejoined and onPublishLinkStatus sends that state again once publishing
        // succeeds.
        if (GameManager.getInstance().isSpectator()) {
            return;
        }
        setMicMuted(false);
        if (!isJoined()) {
            resumeRoom(GameManager.getInstance().getRoomId());
        }
    }

    private void registerLongLinkListener() {
        if (longLinkListener == null) {
            longLinkListener = new LongLinkManager.LinkStateListener() {
                @Override
                public void onStarted(Boolean aBoolean) {

                }

                @Override
                public void onLinkStateChanged(Boolean aBoolean) {
                    // Only a drop is handled here. A reconnect just updates the flag and leaves
                    // restoring to resumeTalk or onUserGameInfo.
                    if (!aBoolean) {
                        // Compared before longLinkAvailable is updated, so only the first report
                        // of a drop records the state. It also runs before muting, so the snapshot
                        // holds the mic state the player had.
                        if (longLinkAvailable != aBoolean) {
                            recordTalkInfo();
                        }
                        setMicMuted(true);
                        setSpeakerMuted(true);
                        Logger.warn("LongLinkStateChanged unavailable");
                    }
                    longLinkAvailable = aBoolean;
                }
            };

        }
        // Adds the listener on every call; getInstance makes that call once.
        ConnectionManager.getInstance().longLinkManager.addStateListener(longLinkListener);
    }

    private void clearState() {
        micUsers.clear();
        roomId = 0;
    }

    public long getServerTime() {
        // Returns the logged-in user id. It is the second argument of both join calls and the id
        // onUserOffline compares with.
        return UserManager.getUserId();
    }

    public boolean isJoined() {
        // Joined here means publishing, not merely being in the room.
        return AudioRoomManager.getInstance().isPublishing();
    }

    public List<MicManager.MicUser> getMicUsers() {
        // Returns the live list, so callers see later changes and any edit they make changes this
        // manager's state.
        return micUsers;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    public MicManager.MicUser findMicUser(long userId) {
        MicManager.MicUser micUser = null;
        for (int i = 0; i < micUsers.size(); i++) {
            micUser = micUsers.get(i);
            if (userId == micUser.getUserId()) {
                break;
            }
            // Reset after each miss, so an absent id returns null rather than the last user
            // scanned.
            micUser = null;
        }
        return micUser;
    }

    public void resumeTalk() {
        if (longLinkAvailable) {
            if (GameManager.getInstance().isInRoomGame()) {
                // The saved mic state is used only if it was taken in the current round and phase
                // and the player can still act; otherwise the mic stays muted.
                if (isTalkInfoCurrent() && GameManager.getInstance().canAct()) {
                    setMicMuted(talkInfo.getMicStatus());
                } else {
                    setMicMuted(true);
                }
                // The speaker follows the current phase whatever the saved state was.
                applyPhase(GameManager.getInstance().getPhase());
            } else {
                setSpeakerMuted(false);
                setMicMuted(true);
            }
            // The snapshot is used once. If the link is down, nothing here runs and talkInfo is
            // kept for a later call.
            talkInfo = null;
        }
    }

    private boolean isTalkInfoCurrent() {
        // Zero rounds or phases never match. Example: a snapshot from round 3 phase 2 with the
        // game in round 3 phase 2 gives true, while round 3 phase 1 gives false.
        return (talkInfo != null) && (talkInfo.getRound() > 0) && (talkInfo.getRound() == GameManager.getInstance().getRound()) &&
                (talkInfo.getPhase() > 0) && (talkInfo.getPhase() == GameManager.getInstance().getPhase());
    }

    private boolean hasMicUser(long userId) {
        for (MicUser micUser : micUsers) {
            if (micUser.userId == userId) {
                return true;
            }
        }
        return false;
    }

    private boolean isKnownMicUser(MicUser micUser) {
        return hasMicUser(micUser.getUserId());
    }

    private void addTalkerIfAbsent(long userId) {
        // Together with addTalker's own check, this keeps micUsers free of duplicate ids.
        if (!hasMicUser(userId)) {
            addTalker(new MicUser(userId));
        }
    }

    private void addTalker(MicUser micUser) {
        if (!isKnownMicUser(micUser)) {
            micUsers.add(micUser);
        }
    }

    private void removeMicUser(long userId) {
        for (int i = 0; i < micUsers.size(); ++i) {
            MicUser user = micUsers.get(i);
            if (userId == user.getUserId()) {
                // Removing the first match is enough because ids are never duplicated.
                micUsers.remove(user);
                break;
            }
        }
    }

    private HYInteractiveLiveProxy.ProxyListener createProxyListener() {
        if (proxyListener == null) {
            proxyListener = new HYInteractiveLiveProxy.ProxyListener() {
                @Override
                public void onJoinChannelSuccess(String channelId, long userId) {
                    super.onJoinChannelSuccess(channelId, userId);
                    // Join success reaches listeners through onTextReceived, with the channel id
                    // and user id.
                    for (WeakReference<MicManager.MicListener> weakReference : listeners) {
                        MicListener listener = weakReference.get();
                        if (listener != null) {
                            listener.onTextReceived(channelId, userId);
                        }
                    }
                }

                @Override
                public void onLeaveChannel() {
                    super.onLeaveChannel();
                    // Leaving the channel reaches listeners through onStart.
                    for (WeakReference<MicManager.MicListener> weakReference : listeners) {
                        MicListener listener = weakReference.get();
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                }

                @Override
                public void onUserJoined(long uid) {
                    super.onUserJoined(uid);
                    // The user is added before notifying, so listeners already find it in
                    // getMicUsers.
                    addTalkerIfAbsent(uid);

                    for (WeakReference<MicManager.MicListener> weakReference : listeners) {
                        MicListener listener = weakReference.get();
                        if (listener != null) {
                            listener.onUserEntered(uid);
                        }
                    }

                }


                @Override
                public void onUserOffline(long uid) {
                    super.onUserOffline(uid);

                    removeMicUser(uid);
                    for (WeakReference<MicManager.MicListener> weakReference : listeners) {
                        MicListener listener = weakReference.get();
                        if (listener != null) {
                            listener.onUserLeft(uid);
                        }
                    }

                    // A uid of 0 or the local user's id also counts as leaving, so listeners get
                    // onStart right after onUserLeft.
                    if (uid == 0 || uid == getServerTime()) {
                        onLeaveChannel();
                    }
                }

                @Override
                public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus publishLinkStatus, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus) {
                    super.onPublishLinkStatus(publishLinkStatus, publishSuccessStatus);
                    // On audio publish success the cached flags are sent again, so mute changes
                    // made before or during joining reach the new stream.
                    if (publishLinkStatus == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishSuccess) {
                        setMicMuted(micMuted);
                        setSpeakerMuted(speakerMuted);
                    }
                }

                @Override
                public void onVolumeIndication(HYInteractiveLiveProxy.SpeakerVolume[] speakers, int totalVolume) {
                    super.onVolumeIndication(speakers, totalVolume);

                    // Volume updates reach listeners only once publishing is reported ready.
                    if (AudioRoomManager.getInstance().isPublishReady()) {
                        for (WeakReference<MicManager.MicListener> weakReference : listeners) {
                            MicListener listener = weakReference.get();
                            if (listener != null) {
                                listener.onVolumeChanged(speakers, totalVolume);
                            }
                        }
                    }
                }

            };
        }
        return proxyListener;
    }

    private ActivityLifecycle.AppStateListener createLifecycleListener() {
        if (lifecycleListener == null) {
            lifecycleListener = new ActivityLifecycle.AppStateListener() {
                @Override
                public void onForeground() {
                    // A roomId of zero means there has been no join since reset. Rejoining comes
                    // before resumeTalk, so the restored mute state is sent again when publishing
                    // succeeds.
                    if (roomId != 0) {
                        resumeRoom(roomId);
                        resumeTalk();
                    }
                }

                @Override
                public void onBackground() {
                    if (roomId != 0) {
                        // The snapshot is taken before muting so it keeps the player's state. It
                        // is skipped with the link down, since the drop handler took its own
                        // snapshot.
                        if (longLinkAvailable) {
                            recordTalkInfo();
                        }
                        // With background audio enabled, only the mic is muted and publishing
                        // stops, so the room stays audible. Otherwise the speaker is muted, the
                        // room is left and sounds are released. roomId stays set either way.
                        if (FeatureConfig.getInstance().isBackgroundAudioEnabled()) {
                            setMicMuted(true);
                            stopStream();
                        } else {
                            setSpeakerMuted(true);
                            AudioRoomManager.getInstance().leaveAudioRoom();
                            SoundPlayer.releaseAll();
                        }
                    }
                }
            };
        }
        return lifecycleListener;
    }

    public void onGameMessage(GameMessage msg) {
        // Every message mutes the mic except ignored uris and uri 5102. The message's phase then
        // always decides the speaker.
        if (!GameManager.getInstance().isIgnoredUri(msg.getUri()) && msg.getUri() != 5102) {
            setMicMuted(true);
        }
        applyPhase(msg.getPhase());
    }

    private void applyPhase(int phase) {

        // Wolf-camp phases always unmute the speaker. Any other phase unmutes it only if
        // isTimedPhase is true, so an untimed phase gives setSpeakerMuted(true).
        if (GameManager.getInstance().isWolfCampPhase(phase)) {
            MicManager.getInstance().setSpeakerMuted(false);
        } else {
            MicManager.getInstance().setSpeakerMuted(!GameManager.getInstance().isTimedPhase(phase));
        }
    }

    private void recordTalkInfo() {
        if (GameManager.getInstance().isInRoomGame()) {
            if (GameManager.getInstance().canAct()) {
                // An existing snapshot for the same round and phase is kept, so the first one
                // wins. Example: backgrounding in round 2 phase 4 with the mic open stores false.
                // A later link drop in that round and phase does not overwrite it with true.
                if (talkInfo == null || talkInfo.getRound() != GameManager.getInstance().getRound() || talkInfo.getPhase() != GameManager.getInstance().getPhase()) {
                    talkInfo = new TalkInfo();
                    // Stores the muted flag, so true means muted when it is handed back to
                    // setMicMuted.
                    talkInfo.setMicStatus(micMuted);
                    talkInfo.setRound(GameManager.getInstance().getRound());
                    talkInfo.setPhase(GameManager.getInstance().getPhase());
                }
            }
        }
    }

    public void onUserGameInfo(UserGameInfo userGameInfo) {
        // Status 10 takes the restore path. Any other status unmutes the speaker and mutes the
        // mic.
        if (userGameInfo.getStatus() == 10) {
            // Example: a snapshot from round 2 phase 3 with muted false, and a report of round 2
            // phase 3 with seat 5 talking and own seat 5, runs setMicMuted(false), still subject
            // to its guards. A talking seat of 0 never matches.
            if (talkInfo != null &&
                    talkInfo.getRound() > 0 &&
                    userGameInfo.getRound() == talkInfo.getRound() &&
                    userGameInfo.getCurrentPhase() == talkInfo.getPhase() &&
                    userGameInfo.getCurTalkingPlayer() > 0 &&
                    GameManager.getInstance().getSelfPlayer() != null &&
                    userGameInfo.getCurTalkingPlayer() == GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
                setMicMuted(talkInfo.getMicStatus());
            }
            applyPhase(userGameInfo.getCurrentPhase());
        } else {
            setSpeakerMuted(false);
            setMicMuted(true);
        }
        // The snapshot is dropped on every path, matched or not.
        talkInfo = null;
    }

    /**
     * One remote user in the channel, keyed by user id. status and volume start at zero.
     */
    public static class MicUser {
        private long userId;

        private int status;
        private int volume;

        public MicUser(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    /**
     * Callbacks are invoked synchronously on the thread running the notifying method or proxy
     * event.
     */
    public static abstract class MicListener {
        public void onStart() {

        }

        public void onUserEntered(long uid) {

        }

        public void onTextReceived(String id, long uid) {

        }

        public void onMicMuteChanged(boolean micMuted) {

        }

        public void onVolumeChanged(HYInteractiveLiveProxy.SpeakerVolume[] speakers, int totalVolume) {

        }

        public void onUserLeft(long uid) {

        }

        /**
         * Receives the new speaker muted flag from setSpeakerMuted.
         */
        public void onSpeakerMuteChanged(boolean micMuted) {

        }
    }
}
