/*
 * Holds the result of creating a room: a response header under JCE tag 0 and a long room number
 * under tag 1. writeTo and readFrom must use the same two tags, and writeToParcel and CREATOR
 * reuse that encoding to pass the object through an Android Parcel. The static cache_tHeader is
 * built by the first readFrom and then shared by all instances.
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

public class YtCreateRoomRsp extends JceStruct implements Parcelable, Cloneable {

    public YtResponseHeader tHeader = null;
    public long lRoomId = 0;//房间号

    /**
     * Sends the defaults through the setters, giving a null header and a room number of 0.
     */
    public YtCreateRoomRsp() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
    }

    public YtCreateRoomRsp(YtResponseHeader tHeader, long lRoomId) {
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
        YtCreateRoomRsp other = (YtCreateRoomRsp) o;
        // Both fields take part, consistent with the two hashes combined in hashCode.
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
            // The shallow copy shares the header with the original, and a refused clone returns
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The header is omitted when null, but the room number is always written, even when it is
        // 0.
        if (null != this.tHeader) {
            _os.write(this.tHeader, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    /**
     * Shared static template handed to the stream for tag 0.
     */
    static YtResponseHeader cache_tHeader = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
        // Optional read: lRoomId keeps its current value if tag 1 is absent.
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
        // The parcel holds just the writeTo bytes as one array. The flags argument is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bs = _os.toByteArray();
        out.writeByteArray(bs);
    }

    public static final Creator<YtCreateRoomRsp> CREATOR = new Creator<YtCreateRoomRsp>() {
        @Override
        public YtCreateRoomRsp createFromParcel(Parcel in) {
            // Mirrors writeToParcel by reading one byte array and decoding it into a new instance.
            byte[] b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);
            YtCreateRoomRsp _jce = new YtCreateRoomRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public YtCreateRoomRsp[] newArray(int size) {
            return new YtCreateRoomRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtCreateRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtCreateRoomRsp";
    }
}
