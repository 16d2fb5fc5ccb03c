/*
 * Wraps a single response header as a JCE struct that can also be carried in an Android Parcel.
 * writeTo emits the header at tag 0 only when it is present. readFrom decodes tag 0 with a shared
 * template, so a response written without a header produces an empty encoding. The Parcelable path
 * reuses this encoding inside one byte array.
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

public class YtExitRoomRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and built on the first decode; it only tells the stream which struct
     * type sits at tag 0.
     */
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

        return JceUtil.equals(this.tHeader, other.tHeader);
    }

    public int hashCode()
    {
        // With one field, Arrays.hashCode gives 31+h, where h is the header's hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the same header object with this
            // instance.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Nothing is written when the header is null, so bytes produced that way contain no tag 0
        // for readFrom to find.
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
    }

    public static final Parcelable.Creator<YtExitRoomRsp> CREATOR = new Parcelable.Creator<YtExitRoomRsp>()
    {
        public YtExitRoomRsp createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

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
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public int describeContents()
    {
        // Returning 0 reports that the parcel holds no file descriptors.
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
