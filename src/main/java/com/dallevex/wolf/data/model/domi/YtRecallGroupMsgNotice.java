/*
 * Holds two long ids and an int status under Jce tags 0, 1 and 2. writeTo and readFrom handle
 * those tags in the same order, and the Parcelable support stores that Jce encoding as one byte
 * array. Every field is a primitive, so every tag is always written and no null checks are needed.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 群消息撤回的广播下发
 */
public class YtRecallGroupMsgNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * 房间ID
     */
    public long lRoomId = 0;
    /**
     * 消息ID
     */
    public long lMsgId = 0;
    /**
     * 消息状态
     */
    public int iMsgStatus = 0;

    /**
     * Reassigns each field its initial value through the setters, so the instance starts with all
     * three fields at 0.
     */
    public YtRecallGroupMsgNotice() {
        setLRoomId(lRoomId);
        setLMsgId(lMsgId);
        setIMsgStatus(iMsgStatus);
    }

    /**
     * Takes the values in tag order: tag 0, then tag 1, then tag 2.
     */
    public YtRecallGroupMsgNotice(long lRoomId, long lMsgId, int iMsgStatus) {
        setLRoomId(lRoomId);
        setLMsgId(lMsgId);
        setIMsgStatus(iMsgStatus);
    }

    /**
     * 房间ID
     */
    public long getLRoomId() {
        return lRoomId;
    }

    /**
     * 房间ID
     */
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * 消息ID
     */
    public long getLMsgId() {
        return lMsgId;
    }

    /**
     * 消息ID
     */
    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    /**
     * 消息状态
     */
    public int getIMsgStatus() {
        return iMsgStatus;
    }

    /**
     * 消息状态
     */
    public void setIMsgStatus(int iMsgStatus) {
        this.iMsgStatus = iMsgStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class; a subclass never compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        YtRecallGroupMsgNotice that = (YtRecallGroupMsgNotice) o;

        // Checks the three fields in tag order and stops at the first mismatch.
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.equals(lMsgId, that.lMsgId)) return false;
        return JceUtil.equals(iMsgStatus, that.iMsgStatus);

    }

    @Override
    public int hashCode() {
        // Combines the three per-field hashes with Arrays.hashCode, matching the fields that
        // equals compares.
        int[] tmpArray = new int[3];

        tmpArray[0] = JceUtil.hashCode(lRoomId);
        tmpArray[1] = JceUtil.hashCode(lMsgId);
        tmpArray[2] = JceUtil.hashCode(iMsgStatus);
        return Arrays.hashCode(tmpArray);
    }

    @Override
    public Object clone() {
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream tos) {
        // The tag numbers here must stay aligned with readFrom and with any decoder of these
        // bytes.
        tos.write(lRoomId, 0);
        tos.write(lMsgId, 1);
        tos.write(iMsgStatus, 2);
    }


    @Override
    public void readFrom(JceInputStream stream) {
        // Each tag is optional. A missing tag keeps the field's current value, which is 0 on an
        // instance built by CREATOR.
        setLRoomId(stream.read(lRoomId, 0, false));
        setLMsgId(stream.read(lMsgId, 1, false));
        setIMsgStatus(stream.read(iMsgStatus, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the three fields in tag order at indentation depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lMsgId, "lMsgId");
        _ds.display(iMsgStatus, "iMsgStatus");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel contents are exactly the Jce bytes from writeTo, wrapped as one byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<YtRecallGroupMsgNotice> CREATOR = new Creator<YtRecallGroupMsgNotice>() {
        @Override
        public YtRecallGroupMsgNotice createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it into a new default
            // instance.
            byte b[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(b);
            YtRecallGroupMsgNotice t = new YtRecallGroupMsgNotice();
            t.readFrom(is);
            return t;
        }

        @Override
        public YtRecallGroupMsgNotice[] newArray(int size) {
            return new YtRecallGroupMsgNotice[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public String className() {
        // A fixed literal that stays the same if the Java class is renamed.
        return "DOMI.YtRecallGroupMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallGroupMsgNotice";
    }
}
