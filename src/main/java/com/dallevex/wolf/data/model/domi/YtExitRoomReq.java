/*
 * Carries a request header and a room id as a JCE struct that can also cross Android component
 * boundaries as a Parcelable. The header goes at tag 0 and the room id at tag 1. readFrom must use
 * the same tags and types as writeTo, and the parcel methods wrap that encoding in a byte array.
 * The static header template is shared by every instance and is created on the first decode.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtExitRoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template handed to the stream so it knows which struct type to decode at tag 0; it is not
     * where decoded data is kept.
     */
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    public long lRoomId = 0;

    public YtExitRoomReq()
    {
        // The header starts null and the room id starts at 0; these setters only reassign those
        // same values.
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
    }

    public YtExitRoomReq(YtRequestHeader tHeader, long lRoomId)
    {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
    }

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

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtExitRoomReq other = (YtExitRoomReq)o;

        // Two requests are equal when their headers compare equal through JceUtil.equals and their
        // room ids match.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.lRoomId, other.lRoomId));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null header is left out entirely, so the encoded bytes then carry only tag 1.
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Created lazily on the first decode and then reused by every later readFrom on any
        // instance.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        // An absent tag 1 leaves lRoomId at its current value instead of failing, because the read
        // is not required.
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public static final Parcelable.Creator<YtExitRoomReq> CREATOR = new Parcelable.Creator<YtExitRoomReq>()
    {
        public YtExitRoomReq createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

            YtExitRoomReq _jceStruct = new YtExitRoomReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtExitRoomReq[] newArray(int _size)
        {
            return new YtExitRoomReq[_size];
        }
    };

    public void writeToParcel(Parcel _os, int _flags)
    {
        // The whole struct becomes one byte array in the parcel, so CREATOR must read exactly one
        // byte array back.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "DOMI.YtExitRoomReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtExitRoomReq";
    }
}
