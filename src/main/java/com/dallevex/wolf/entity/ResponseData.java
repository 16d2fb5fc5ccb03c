/*
 * A game action's answer whose data holds a comp value and a message; with no setters, all fields
 * come from JSON.
 */
package com.dallevex.wolf.entity;

/**
 * A game action's JSON answer whose data carries a camp and a message.
 */
public class ResponseData {
    /**
     * False when the JSON leaves it out, and data is then null as well.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int comp;
        private String msg;

        public int getComp() {
            return comp;
        }

        public String getMsg() {
            return msg;
        }
    }
}
