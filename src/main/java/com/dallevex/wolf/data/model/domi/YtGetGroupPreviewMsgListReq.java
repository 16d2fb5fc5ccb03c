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
 * Request struct: header at tag 0, room type int at tag 1.
 */
public class YtGetGroupPreviewMsgListReq extends JceStruct implements Parcelable, Cloneable {
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    /**
     * Defaults to 0, which is both written and read back when nothing else is set.
     */
    public int iRoomType = 0;

    public YtGetGroupPreviewMsgListReq()
    {
        setTHeader(this.tHeader);
        setIRoomType(this.iRoomType);
    }

    public YtGetGroupPreviewMsgListReq(YtRequestHeader tHeader, int iRoomType)
    {
        setTHeader(tHeader);
        setIRoomType(iRoomType);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtGetGroupPreviewMsgListReq other = (YtGetGroupPreviewMsgListReq)o;

        return (f.a(this.tHeader, other.tHeader)) && (f.a(this.iRoomType, other.iRoomType));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { f.a(this.tHeader), f.a(this.iRoomType) });
    }

    /**
     * Shallow copy: header object shared; null is returned if super.clone() fails.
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
     * Tag 1 is always written, even when iRoomType is 0; tag 0 only when the header is non-null.
     */
    public void writeTo(d _os)
    {
        if (this.tHeader != null) {
            _os.a(this.tHeader, 0);
        }
        _os.a(this.iRoomType, 1);
    }

    /**
     * The header template is lazily created once and shared by every instance decoding this type.
     */
    public void readFrom(c _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.a(cache_tHeader, 0, false));
        setIRoomType(_is.a(this.iRoomType, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(this.tHeader, "tHeader");
        _ds.a(this.iRoomType, "iRoomType");
    }

    public static final Parcelable.Creator<YtGetGroupPreviewMsgListReq> CREATOR = new Parcelable.Creator<YtGetGroupPreviewMsgListReq>()
    {
        public YtGetGroupPreviewMsgListReq createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            c _is = new c();
            _is.a(b);

            YtGetGroupPreviewMsgListReq _jceStruct = new YtGetGroupPreviewMsgListReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtGetGroupPreviewMsgListReq[] newArray(int _size)
        {
            return new YtGetGroupPreviewMsgListReq[_size];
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
        return "DOMI.YtGetGroupPreviewMsgListReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtGetGroupPreviewMsgListReq";
    }
}
