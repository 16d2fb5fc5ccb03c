package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * History request: header at tag 0, room id at tag 1, starting message id at tag 2, page size at
 * tag 3.
 */
public class YtGetHistoryGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    public long lRoomId = 0;
    public long lFromMsgId = 0;
    /**
     * Defaults to 0; it is still sent on the wire because numeric tags are always written.
     */
    public int iSize = 0;

    public YtGetHistoryGroupMsgReq()
    {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
        setLFromMsgId(this.lFromMsgId);
        setISize(this.iSize);
    }

    public YtGetHistoryGroupMsgReq(YtRequestHeader tHeader, long lRoomId, long lFromMsgId, int iSize)
    {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setLFromMsgId(lFromMsgId);
        setISize(iSize);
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

    public long getLFromMsgId() {
        return this.lFromMsgId;
    }

    public void setLFromMsgId(long lFromMsgId) {
        this.lFromMsgId = lFromMsgId;
    }

    public int getISize() {
        return this.iSize;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtGetHistoryGroupMsgReq other = (YtGetHistoryGroupMsgReq)o;

        // All four fields take part in equality, so requests differing only in lFromMsgId or iSize
        // are unequal.
        return (f.a(this.tHeader, other.tHeader)) && (f.a(this.lRoomId, other.lRoomId)) && (f.a(this.lFromMsgId, other.lFromMsgId)) && (f.a(this.iSize, other.iSize));
    }

    public int hashCode()
    {

        return Arrays.hashCode(new int[] { f.a(this.tHeader), f.a(this.lRoomId), f.a(this.lFromMsgId), f.a(this.iSize) });
    }

    /**
     * Shallow copy: header shared with the clone; null on a failed super.clone().
     */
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

    /**
     * Numeric tags 1 to 3 are always written; only the header is skipped when null.
     */
    public void writeTo(d _os)
    {
        if (this.tHeader != null) {
            _os.a(this.tHeader, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.lFromMsgId, 2);
        _os.a(this.iSize, 3);
    }

    /**
     * Each optional tag falls back to the current field value, so a partial payload leaves the
     * remaining fields at 0.
     */
    public void readFrom(c _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.a(cache_tHeader, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setLFromMsgId(_is.a(this.lFromMsgId, 2, false));
        setISize(_is.a(this.iSize, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(this.tHeader, "tHeader");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lFromMsgId, "lFromMsgId");
        _ds.a(this.iSize, "iSize");
    }

    public static final Parcelable.Creator<YtGetHistoryGroupMsgReq> CREATOR = new Parcelable.Creator<YtGetHistoryGroupMsgReq>()
    {
        public YtGetHistoryGroupMsgReq createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            c _is = new c();
            _is.a(b);

            YtGetHistoryGroupMsgReq _jceStruct = new YtGetHistoryGroupMsgReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtGetHistoryGroupMsgReq[] newArray(int _size)
        {
            return new YtGetHistoryGroupMsgReq[_size];
        }
    };

    public void writeToParcel(Parcel _os, int _flags)
    {
        d _oos = new d();
        writeTo(_oos);
        _os.writeByteArray(_oos.b());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "DOMI.YtGetHistoryGroupMsgReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtGetHistoryGroupMsgReq";
    }
}
