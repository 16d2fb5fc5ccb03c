/*
 * Models a request for a room's admins, with a request header at JCE tag 0 and a room id at tag 1.
 * writeTo always writes the room id but skips a null header, and readFrom decodes both as optional
 * tags. The header is read against a static template shared by all instances and built on first
 * use. Parceling stores the JCE encoding as one byte array, and CREATOR rebuilds the object from
 * that array through readFrom.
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

public class YtGetRoomAdminReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<YtGetRoomAdminReq> CREATOR =
            new Creator<YtGetRoomAdminReq>() {
                @Override
                public YtGetRoomAdminReq createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.wrap(bytes);
                    YtGetRoomAdminReq ytGetRoomAdminReq = new YtGetRoomAdminReq();
                    ytGetRoomAdminReq.readFrom(inputStream);
                    return ytGetRoomAdminReq;
                }

                @Override
                public YtGetRoomAdminReq[] newArray(int i) {
                    return new YtGetRoomAdminReq[i];
                }
            };
    /**
     * Static template for reading tag 0. It is shared across instances and created lazily in
     * readFrom.
     */
    static YtRequestHeader cache_tHeader;
    public YtRequestHeader tHeader = null;
    /**
     * Zero until a constructor, setter or readFrom assigns a room id.
     */
    public long lRoomId = 0L;

    /**
     * Reassigns each field its declared default, so the header stays null and the room id stays 0.
     */
    public YtGetRoomAdminReq() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
    }

    public YtGetRoomAdminReq(
            YtRequestHeader tHeader, long lRoomId
    ) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader ytRequestHeader) {
        this.tHeader = ytRequestHeader;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtGetRoomAdminReq ytGetRoomAdminReq = (YtGetRoomAdminReq) obj;
        // Two requests are equal only if both the header and the room id match. The same two
        // fields feed hashCode.
        return JceUtil.equals(this.tHeader, ytGetRoomAdminReq.tHeader) &&
                JceUtil.equals(this.lRoomId, ytGetRoomAdminReq.lRoomId);
    }

    @Override
    public int hashCode() {
        // The two per-field hashes combine as 31*(31+h0)+h1.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tHeader);
        hashes[1] = JceUtil.hashCode(this.lRoomId);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Delegates to the superclass clone and returns null if CloneNotSupportedException
            // occurs.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        // The room id is a primitive, so it is always written at tag 1, even when it is 0.
        out.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and then reused by every later read.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) jceInputStream.read(cache_tHeader, 0, false));
        // The current lRoomId is passed as the default, so a missing tag 1 keeps the existing
        // value.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lRoomId, "lRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Encodes the struct to JCE bytes and stores them as one byte array, which is the exact
        // form createFromParcel reads back.
        JceOutputStream taf_output_stream = new JceOutputStream();
        writeTo(taf_output_stream);
        parcel.writeByteArray(taf_output_stream.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetRoomAdminReq";
    }

    /**
     * Returns a fixed name string. It is not derived from the runtime class.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomAdminReq";
    }
}
