/*
 * Singleton GroupManager for the game message group. joinGameGroup builds the id "game_" plus the
 * room id. leaveGameGroup leaves whichever id was joined last. isGameMessage matches a push by
 * comparing its subscriber with "wolf:" plus that id.
 */
package com.dallevex.wolf.manager;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * <H2>游戏消息组管理</H2>
 * 加入 game_$roomid 消息组，分组消息在这里接收
 */
public class GameGroupManager extends GroupManager {

    private static class InstanceHolder {
        private static final GameGroupManager INSTANCE = new GameGroupManager();
    }

    private GameGroupManager() {
    }

    public static GameGroupManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加入游戏组 和房间id一致
     */
    public void joinGameGroup(long roomId) {
        joinGroup("game_" + roomId);
    }

    /**
     * 离开游戏组
     */
    public void leaveGameGroup() {
        leaveGroup(getGroupId());
    }

    public boolean isGameMessage(NSLongLinkApi.PushPacket result) {
        // If no group has been joined yet, groupId is null, so the key compared here is
        // "wolf:null".
        return result.getSubscriber().equals(getGroupKey());
    }

}
