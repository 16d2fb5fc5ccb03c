/*
 * Holds the reply to a room-creation call: a response header at JCE tag 0 and a room number, as a
 * long, at tag 1. writeTo and readFrom encode and decode those two tags and must agree on them.
 * writeToParcel and CREATOR move the same encoded bytes through an Android Parcel. The static
 * cache_tHeader is created on the first readFrom and is then shared by every instance.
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

public class YtCreateRoomOnlyRsp extends JceStruct implements Parcelable, Cloneable {

    public YtResponseHeader tHeader = null;
    public long lRoomId = 0;//房间号

    /**
     * Re-applies the defaults through the setters, so a new reply has a null header and a room
     * number of 0.
     */
    public YtCreateRoomOnlyRsp() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
    }

    public YtCreateRoomOnlyRsp(YtResponseHeader tHeader, long lRoomId) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        YtCreateRoomOnlyRsp other = (YtCreateRoomOnlyRsp) o;
        // Equality covers both fields, matching the two values that hashCode combines.
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, so the clone shares the header object. A refused clone
            // yields null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is left out entirely, while the room number is always written, so a reply
        // built with no arguments encodes only tag 1 with the value 0.
        if (null != this.tHeader) {
            _os.write(this.tHeader, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    /**
     * One static template header, shared by all instances, that is handed to the stream when tag 0
     * is read.
     */
    static YtResponseHeader cache_tHeader = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
        // The optional read falls back to the current lRoomId when tag 1 is missing.
        setLRoomId(_is.read(lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lRoomId, "lRoomId");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the JCE bytes go into the parcel, as a single byte array, and flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bs = _os.toByteArray();
        out.writeByteArray(bs);
    }

    public static final Creator<YtCreateRoomOnlyRsp> CREATOR = new Creator<YtCreateRoomOnlyRsp>() {
        @Override
        public YtCreateRoomOnlyRsp createFromParcel(Parcel in) {
            // Must read the byte array in the same form writeToParcel wrote it, then decodes it
            // into a new instance.
            byte[] b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);
            YtCreateRoomOnlyRsp _jce = new YtCreateRoomOnlyRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public YtCreateRoomOnlyRsp[] newArray(int size) {
            return new YtCreateRoomOnlyRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtCreateRoomOnlyRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtCreateRoomOnlyRsp";
    }
}
