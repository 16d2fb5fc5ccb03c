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
 * Response struct holding only a header at tag 0.
 */
public class YtExitRoomRsp extends JceStruct implements Parcelable, Cloneable {
    static YtResponseHeader cache_tHeader;

    public YtResponseHeader tHeader = null;

    public YtExitRoomRsp()
    {
        setTHeader(this.tHeader);
    }

    public YtExitRoomRsp(YtResponseHeader tHeader)
    {
        setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtExitRoomRsp other = (YtExitRoomRsp)o;

        return f.a(this.tHeader, other.tHeader);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { f.a(this.tHeader) });
    }

    /**
     * Shallow copy: the header object is shared, and a failed super.clone() yields null.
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
     * A null header writes nothing, so the encoded struct is empty.
     */
    public void writeTo(d _os)
    {
        if (this.tHeader != null) {
            _os.a(this.tHeader, 0);
        }
    }

    /**
     * The static template tells the reader which type to build for tag 0. Missing tag 0 is allowed
     * by the false flag.
     */
    public void readFrom(c _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader)_is.a(cache_tHeader, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(this.tHeader, "tHeader");
    }

    public static final Parcelable.Creator<YtExitRoomRsp> CREATOR = new Parcelable.Creator<YtExitRoomRsp>()
    {
        public YtExitRoomRsp createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            c _is = new c();
            _is.a(b);

            YtExitRoomRsp _jceStruct = new YtExitRoomRsp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtExitRoomRsp[] newArray(int _size)
        {
            return new YtExitRoomRsp[_size];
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
        return "DOMI.YtExitRoomRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtExitRoomRsp";
    }
}
