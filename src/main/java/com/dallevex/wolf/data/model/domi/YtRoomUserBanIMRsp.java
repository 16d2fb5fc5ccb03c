/*
 * Wraps a single YtResponseHeader, the only field, stored at tag 0 in JCE encoding. writeTo omits
 * the header when it is null. readFrom decodes it through a lazily built static prototype. The
 * parcel methods carry the same JCE bytes as one byte array.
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

public class YtRoomUserBanIMRsp extends JceStruct implements Parcelable, Cloneable
{
    public YtResponseHeader tHeader;

    public YtRoomUserBanIMRsp()
    {
        setTHeader(null);
    }

    /**
     * The parameter named YtResponseHeader shadows the type inside this constructor. The field
     * keeps the passed reference itself, not a copy.
     */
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

    /**
     * Same runtime class is required, and the result then rests entirely on comparing the two
     * headers with JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanIMRsp that = (YtRoomUserBanIMRsp)other;
        return JceUtil.equals(this.tHeader, that.tHeader);
    }

    /**
     * The hash wraps the single header hash in an array so it matches the pattern equals uses.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader) });
    }

    /**
     * Relies on super.clone(). A CloneNotSupportedException is caught and ignored, leaving null as
     * the return value.
     */
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    /**
     * With a null header nothing is written at all, so the encoded form, and the byte array a
     * parcel carries, is empty.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tHeader != null)
            out.write(this.tHeader, 0);
    }

    /**
     * Created lazily on the first readFrom call and shared statically across every instance, it
     * only tells the stream which struct type to decode at tag 0.
     */
    static YtResponseHeader cache_tHeader;

    /**
     * tHeader is overwritten with the value the stream yields for tag 0. The previous header is
     * not kept as a fallback.
     */
    public void readFrom(JceInputStream in)
    {
        if (cache_tHeader == null)
            cache_tHeader = new YtResponseHeader();
        setTHeader((YtResponseHeader)in.read(cache_tHeader, 0, false));
    }

    public void display(StringBuilder sb, int level)
    {
        new JceDisplayer(sb, level).display(this.tHeader, "tHeader");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Serialises through writeTo and writes the resulting bytes, length included, into the parcel.
     * The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads back the byte array written by writeToParcel and decodes it into a fresh instance via
     * readFrom.
     */
    public static final Parcelable.Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanIMRsp> CREATOR = new Parcelable.Creator<YtRoomUserBanIMRsp>() {
        public YtRoomUserBanIMRsp createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_arg);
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
