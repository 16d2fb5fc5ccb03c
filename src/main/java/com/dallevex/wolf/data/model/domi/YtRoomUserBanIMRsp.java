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
 * Response struct holding only the header at tag 0.
 */
public class YtRoomUserBanIMRsp extends JceStruct implements Parcelable, Cloneable
{
    public YtResponseHeader tHeader;

    public YtRoomUserBanIMRsp()
    {
        setTHeader(null);
    }

    public YtRoomUserBanIMRsp(YtResponseHeader YtResponseHeader)
    {
        this.tHeader = null;
        setTHeader(YtResponseHeader);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanIMRsp that = (YtRoomUserBanIMRsp)other;
        return f.a(this.tHeader, that.tHeader);
    }

    public int hashCode()
    {
        // Single-element hash built from the header, matching the one field equals compares.
        return Arrays.hashCode(new int[] { f.a(this.tHeader) });
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            // Shallow copy; the clone and the original share one tHeader instance.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void writeTo(d out)
    {
        // A null header produces an empty encoding.
        if (this.tHeader != null)
            out.a(this.tHeader, 0);
    }

    /**
     * Prototype for decoding tag 0, created lazily on first read and then shared by all instances.
     */
    static YtResponseHeader cache_tHeader;

    public void readFrom(c in)
    {
        if (cache_tHeader == null)
            cache_tHeader = new YtResponseHeader();
        // Optional read: an empty byte array decodes without error and leaves the header at
        // whatever the reader yields for an absent tag.
        setTHeader((YtResponseHeader)in.a(cache_tHeader, 0, false));
    }

    public void display(StringBuilder sb, int level)
    {
        new b(sb, level).a(this.tHeader, "tHeader");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d _os = new d();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanIMRsp> CREATOR = new Parcelable.Creator<YtRoomUserBanIMRsp>() {
        public YtRoomUserBanIMRsp createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            c _is = new c();
            _is.a(_arg);
            YtRoomUserBanIMRsp _os = new YtRoomUserBanIMRsp();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanIMRsp[] newArray(int size) {
            return new YtRoomUserBanIMRsp[size];
        }
    };

    public String className() {
        return "DOMI.YtRoomUserBanIMRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanIMRsp";
    }
}
