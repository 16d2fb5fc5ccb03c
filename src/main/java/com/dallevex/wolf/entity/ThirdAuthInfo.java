/*
 * Collects a partner app's login result: the access token plus open and union ids.
 */
package com.dallevex.wolf.entity;

/**
 * The partner app's authorisation: access token and the user's open and union ids.
 */
public class ThirdAuthInfo {
    private String accessToken;
    private String openId;
    private String unionId;

    /**
     * The class has only setters, so these values are read only by code outside it, such as a
     * serializer.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
