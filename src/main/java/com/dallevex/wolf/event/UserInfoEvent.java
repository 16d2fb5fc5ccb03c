/*
 * Carries a user id, a status that defaults to 0 and an optional BaseUserInfo.
 */
package com.dallevex.wolf.event;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;

public class UserInfoEvent {
    public long udbId;
    public int status = 0;
    private BaseUserInfo userInfo;

    public UserInfoEvent() {
    }

    public UserInfoEvent(long udbId, int status) {
        this.udbId = udbId;
        this.status = status;
    }

    public BaseUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        this.userInfo = userInfo;
        // The id is overwritten from the user info, so a null argument throws a
        // NullPointerException here.
        this.udbId = userInfo.getUdbId();
    }
}
