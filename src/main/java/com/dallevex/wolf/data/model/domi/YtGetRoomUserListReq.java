/*
 * Carries a request made of a request header and a room id, and converts it to and from tagged JCE
 * binary form, with the header at tag 0 and the room id at tag 1. writeTo and readFrom must keep
 * those tag numbers in step. The Parcelable methods reuse them, so an instance crosses a Parcel as
 * one JCE-encoded byte array.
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

public class YtGetRoomUserListReq extends JceStruct implements Parcelable, Cloneable {
    public YtRequestHeader tHeader = null;
    /**
     * readFrom passes the current value as the default, so a missing tag 1 keeps it, which is 0 on
     * a fresh instance.
     */
    public long            lRoomId = 0L;

    public YtGetRoomUserListReq() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
    }

    public YtGetRoomUserListReq(YtRequestHeader tHeader, long lRoomId) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
    }

    // Getter Setter

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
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

        YtGetRoomUserListReq other = (YtGetRoomUserListReq) obj;
        // getClass() is compared rather than instanceof, so an instance of a subclass never equals
        // an instance of this class.
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex2) {

        }

        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is left out, so tag 0 is missing from the output rather than encoded as
        // empty.
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }

        _os.write(this.lRoomId, 1);
    }

    /**
     * Shared by every instance and created on the first readFrom; it is passed to the reader as
     * the template for the struct at tag 0.
     */
    static YtRequestHeader cacheTHeader;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheTHeader) {
            cacheTHeader = new YtRequestHeader();
        }

        this.setTHeader((YtRequestHeader) _is.read(cacheTHeader, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public static final Creator<YtGetRoomUserListReq> CREATOR = new Creator<YtGetRoomUserListReq>() {
        @Override
        public YtGetRoomUserListReq createFromParcel(Parcel _p) {
            // Expects exactly what writeToParcel writes: one byte array holding the JCE encoding,
            // which is wrapped and decoded into a fresh instance.
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtGetRoomUserListReq _tmp = new YtGetRoomUserListReq();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtGetRoomUserListReq[] newArray(int _size) {
            return new YtGetRoomUserListReq[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtGetRoomUserListReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomUserListReq";
    }

}
