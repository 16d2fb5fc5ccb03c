/*
 * Holds two longs, a room id and kickedUdbId, under JCE tags 0 and 1. writeTo always writes both
 * tags, and readFrom reads them back using the current values as defaults. The Parcelable path
 * stores that same encoding in one byte array and decodes it into a new instance. equals, hashCode
 * and display all cover both values in tag order.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class KickRoomUserParam
        extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers have already run, so both setters store 0 here.
     */
    public KickRoomUserParam() {
        setRoomId(this.roomId);
        setKickedUdbId(this.kickedUdbId);
    }

    public KickRoomUserParam(long roomId, long kickedUdbId) {
        setRoomId(roomId);
        setKickedUdbId(kickedUdbId);
    }

    public String className() {
        return "Wolf.KickRoomUserParam";
    }

    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();
            copy = cloned;
        } catch (CloneNotSupportedException e) {
            // cloning not supported: null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.kickedUdbId, "kickedUdbId");
    }

    /**
     * Only an object of the exact same class can be equal, and both ids must match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        KickRoomUserParam other = (KickRoomUserParam) o;
        return (JceUtil.equals(this.roomId, other.roomId)) && (JceUtil.equals(this.kickedUdbId, other.kickedUdbId));
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.KickRoomUserParam";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public long getKickedUdbId() {
        return this.kickedUdbId;
    }

    /**
     * Built from the same two fields that equals compares. Arrays.hashCode folds them as 31 * (31
     * + first) + second.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.kickedUdbId)});
    }

    /**
     * When a tag is missing from the stream, the field keeps its current value. That value is
     * passed as the default, and required is false.
     */
    public void readFrom(JceInputStream inputStream) {
        setRoomId(inputStream.read(this.roomId, 0, false));
        setKickedUdbId(inputStream.read(this.kickedUdbId, 1, false));
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setKickedUdbId(long kickedUdbId) {
        this.kickedUdbId = kickedUdbId;
    }

    /**
     * Both longs are written even when zero, so the encoding always contains tags 0 and 1. These
     * tags must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        outputStream.write(this.kickedUdbId, 1);
    }

    /**
     * The JCE bytes go into the parcel as one byte array, and flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Reads the byte array back, wraps it in a JceInputStream and decodes it into a new instance
     * through readFrom.
     */
    public static final Creator<KickRoomUserParam> CREATOR = new Creator<KickRoomUserParam>() {
        public KickRoomUserParam createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            KickRoomUserParam param = new KickRoomUserParam();
            param.readFrom(inputStream);
            return param;
        }

        public KickRoomUserParam[] newArray(int size) {
            return new KickRoomUserParam[size];
        }
    };
    public long roomId = 0L;
    public long kickedUdbId = 0L;

}
