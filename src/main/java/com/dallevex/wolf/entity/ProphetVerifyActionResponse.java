/*
 * Response wrapper holding a success flag and a data section whose comp holds the prophet's check
 * result.
 */
package com.dallevex.wolf.entity;

public class ProphetVerifyActionResponse {

    public ResponseData data;

    boolean success;

    public static class ResponseData {

        /**
         * 预言家验人情况
         */
        private int comp;

        public int getComp() {
            return comp;
        }

    }
}
