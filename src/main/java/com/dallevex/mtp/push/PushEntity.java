/*
 * Holds one push message, either parsed from JSON using the Gson names below or copied from a
 * PhonePushNotice.
 */
package com.dallevex.mtp.push;

import com.google.gson.annotations.SerializedName;

public class PushEntity {

    @SerializedName("alert")
    private String alert;

    @SerializedName("action")
    private String action;

    @SerializedName("title")
    private String title;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * The JSON key is lower-case "traceid", unlike the Java field name.
     */
    @SerializedName("traceid")
    private String traceId;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("type")
    private int type;


    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
