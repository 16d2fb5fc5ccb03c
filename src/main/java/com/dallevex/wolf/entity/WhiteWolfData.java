/*
 * A game action's answer holding one flag, poisonedLastNight; when the JSON lacks data, getData
 * returns null.
 */
package com.dallevex.wolf.entity;

/**
 * A game action's JSON answer telling whether the player was poisoned last night.
 */
public class WhiteWolfData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean poisonedLastNight;

        public boolean isPoisonedLastNight() {
            return poisonedLastNight;
        }
    }
}
