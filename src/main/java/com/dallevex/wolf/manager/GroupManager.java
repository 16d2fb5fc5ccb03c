/*
 * Base class for message-group membership through ConnectionManager. joinGroup records the id and
 * requests membership. leaveGroup requests leaving a given id. Both log the outcome and pass it to
 * one of four hooks, which do nothing unless a subclass overrides them. getGroupKey derives
 * "wolf:" plus the last joined id, and subclasses use it to match incoming pushes.
 */
package com.dallevex.wolf.manager;

import com.dallevex.mtp.hyns.api.group.GroupResult;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;

public abstract class GroupManager {

    /**
     * group id
     */
    protected String groupId;

    protected String getGroupId() {
        return groupId;
    }

    protected String getGroupKey() {
        return "wolf:"+getGroupId();
    }

    /**
     * 加入group_id
     */
    protected void joinGroup(String key) {
        // The id is stored before the server answers. getGroupKey therefore reflects the requested
        // group at once, even if the join later fails.
        this.groupId = key;
        ConnectionManager.getInstance().joinGroup(key, new JoinCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                // The callbacks read the groupId field when they run, so the log shows whichever
                // id was joined most recently.
                Logger.info("enter " + groupId + " Group success: status: " + result.getStatus());
                onJoinSuccess(result);

            }
            @Override
            public void onError(GroupResult result) {
                Logger.error("enter " + groupId + " Group error: " + key + "status: " + result.getStatus());
                onJoinError(result);
            }
        });
    }

    /**
     * 离开group_id
     */
    public void leaveGroup(String key) {
        // Leaving does not clear groupId, so getGroupKey keeps returning the old key afterwards.
        ConnectionManager.getInstance().leaveGroup(key, new LeaveCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                Logger.info("exit " + groupId + " Group success: status: " + result.getStatus());
                onLeaveSuccess(result);
            }

            @Override
            public void onError(GroupResult result) {
                Logger.error("exit " + groupId + " Group success: status: " + result.getStatus());
                onLeaveError(result);
            }
        });
    }

    /**
     * 默认空实现，需要时再重写
     * @param result 结果
     */
    protected void onJoinSuccess(GroupResult result) {

    }

    /**
     * 默认空实现，需要时再重写
     * @param result 结果
     */
    protected void onJoinError(GroupResult result) {

    }
    /**
     * 默认空实现，需要时再重写
     * @param result 结果
     */
    protected void onLeaveSuccess(GroupResult result) {

    }

    /**
     * 默认空实现，需要时再重写
     * @param result 结果
     */
    protected void onLeaveError(GroupResult result) {

    }

}
