/*
 * Holds the healthNotice text. modelWithJson builds an instance from JSON through
 * GsonUtils.fromJson, and the accessors read or replace the text.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.utils.GsonUtils;

public class GameTipsConfig {

    private String healthNotice;

    public String getHealthNotice() {
        return healthNotice;
    }

    public void setHealthNotice(String healthNotice) {
        this.healthNotice = healthNotice;
    }


    public static GameTipsConfig modelWithJson(String json) {
        return GsonUtils.fromJson(json, GameTipsConfig.class);
    }
}
