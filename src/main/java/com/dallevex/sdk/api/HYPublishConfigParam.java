/*
 * Groups the parameters of one push configuration in public fields so they can be handed on
 * together. The constructor sets the values once, but the fields stay writable afterwards.
 */
package com.dallevex.sdk.api;

/**
 * The push-conf parameters a publisher keeps for an RTMP reconnection.
 */
public class HYPublishConfigParam {
    public int appId;
    public String authTime;
    public String url;
    public long seqId;
    public String streamName;
    public int sid;
    public int subCid;
    public int presenterUid;
    public int subChannelLevel;
    public String authKey;

    /**
     * Stores each argument as given, nulls included, with no checks and no copies.
     */
    public HYPublishConfigParam(int appId, String authTime, String url, long seqId, String streamName, int sid,
                                int subCid, int presenterUid, int subChannelLevel, String authKey) {
        this.appId = appId;
        this.authTime = authTime;
        this.url = url;
        this.seqId = seqId;
        this.streamName = streamName;
        this.sid = sid;
        this.subCid = subCid;
        this.presenterUid = presenterUid;
        this.subChannelLevel = subChannelLevel;
        this.authKey = authKey;
    }
}
