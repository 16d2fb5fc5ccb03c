/*
 * Nested value classes for the stream-management protocol. A room's list maps stream names to
 * streams, a stream maps line ids to lines, and a line lists its bitrate gears. The remaining
 * classes hold the answers to single requests. All fields are public and mutable, and collections
 * start empty rather than null.
 */
package com.dallevex.sdk.live.streamManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Value types of the stream-management protocol.
 */
public class SMObject {

    /** The streams of a room, keyed by stream name. */
    public static class StreamInfoList {
        public String roomID = "";
        public String roomGroupID = "";
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<>();

        /**
         * Streams come out in HashMap order, so their order is not fixed, and each one prints
         * through SingleStreamInfo.toString.
         */
        public String display() {
            StringBuilder builder = new StringBuilder("StreamInfoList{roomID=" + roomID + ", roomGroupID=" + roomGroupID);
            for (Map.Entry<String, SingleStreamInfo> entry : streamInfoList.entrySet()) {
                builder.append(", ").append(entry.getKey()).append('=').append(entry.getValue());
            }
            return builder.append('}').toString();
        }
    }

    /** One stream: its owner, property, type and lines keyed by line id. */
    public static class SingleStreamInfo {
        public long streamID;
        public long uid;
        public int uProperty;
        public int streamType;
        /**
         * Keyed by line id; each line holds the bitrate gears for that line.
         */
        public Map<Integer, LineInfo> singleInfo = new HashMap<>();

        public long getStreamID() {
            return streamID;
        }

        @Override
        public String toString() {
            // Prints only the line ids, without their gears, and leaves out streamID.
            return "SingleStreamInfo{uid=" + uid + ", uProperty=" + uProperty + ", streamType=" + streamType + ", lines=" + singleInfo.keySet() + '}';
        }
    }

    public static class LineInfo {
        public List<BitRateInfo> bitRateInfoList = new ArrayList<>();

        public List<BitRateInfo> getBitRateList() {
            return bitRateInfoList;
        }
    }

    /** A bitrate gear; -1 marks a codec the gear doesn't have. */
    public static class BitRateInfo {
        public int H264BitRate = -1;
        public int H265BitRate = -1;
        public int width;
        public int height;
        public String disPlayName = "";
        public String busiGearIndex = "";
    }

    /**
     * A fresh instance holds empty strings, empty lists and zeros, so a non-null PlayBackInfo does
     * not by itself mean a URL is set.
     */
    public static class PlayBackInfo {
        public String url = "";
        public String reUrl = "";
        /**
         * These Vector fields, like those in the answer classes below, have synchronized methods.
         */
        public Vector<String> IPlist = new Vector<>();
        public Vector<Integer> bitRateList = new Vector<>();
        public int lineId;
        public int lineStreamType;
        public int isHlsAbr;
        public int isLowLatency;
        public int bitrate;
        public int width;
        public int height;
        public String disPlayName = "";
        public String busiGearIndex = "";

        @Override
        public String toString() {
            return "PlayBackInfo{url=" + url + ", lineId=" + lineId + ", lineStreamType=" + lineStreamType + ", bitrate=" + bitrate + '}';
        }
    }

    public static class PushConfInfoRsp {
        public String streamName = "";
        /**
         * In the client, sequence comes from its running counter and pairs with streamName for the
         * published stream.
         */
        public long sequence;
        public int streamType;
        public String upUrl = "";
        public String additionalParam = "";
        public Map<String, String> miscInfo = new HashMap<>();
    }

    public static class ChangeUpStreamRsp {
        /**
         * resCode travels in the body, separately from the code passed to ISMCallback.onResponse.
         */
        public int resCode;
        public int streamType;
        public String upUrl = "";
        public Vector<String> IPList = new Vector<>();
        public int TLL;
        public Map<String, String> miscInfo = new HashMap<>();
    }

    /**
     * All six values default to 0, and toString prints every one of them.
     */
    public static class BlockThresholdInfo {
        public int tcpCalcTime;
        public int tcpRatio;
        public int blockThreshold;
        public int udpCalcTime;
        public int udpRatio;
        public int lossThreshold;

        @Override
        public String toString() {
            return "BlockThresholdInfo{tcpCalcTime=" + tcpCalcTime + ", tcpRatio=" + tcpRatio + ", blockThreshold=" + blockThreshold
                    + ", udpCalcTime=" + udpCalcTime + ", udpRatio=" + udpRatio + ", lossThreshold=" + lossThreshold + '}';
        }
    }

    public static class MediaStopStream {
        public String sStreamName = "";
    }

    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl = "";
        public Vector<String> vIps = new Vector<>();
    }
}
