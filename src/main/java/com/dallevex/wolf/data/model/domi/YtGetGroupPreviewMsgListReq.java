/*
 * Carries a request header and an integer room type as a JCE struct, and reuses the same encoding
 * for Android parcels. The header occupies tag 0 and is written only when non-null, while the room
 * type at tag 1 is always written. readFrom decodes both tags with non-required reads, so a
 * missing tag does not stop the decode. The static header template is created on the first
 * readFrom and is shared by all instances.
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

public class YtGetGroupPreviewMsgListReq extends JceStruct implements Parcelable, Cloneable {
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    /**
     * Defaults to 0; this class does not check the value against any range.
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

        // Both the header and the room type must match for two requests to be equal.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.iRoomType, other.iRoomType));
    }

    public int hashCode()
    {
        // Equal requests give equal hashes, because equals and hashCode use the same two fields.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.iRoomType) });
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
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }
        // A primitive field has no null case, so tag 1 appears in every encoding, even when the
        // value is 0.
        _os.write(this.iRoomType, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        // The current iRoomType is the fallback, so a new instance decoded from bytes without tag
        // 1 keeps 0.
        setIRoomType(_is.read(this.iRoomType, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.iRoomType, "iRoomType");
    }

    public static final Parcelable.Creator<YtGetGroupPreviewMsgListReq> CREATOR = new Parcelable.Creator<YtGetGroupPreviewMsgListReq>()
    {
        public YtGetGroupPreviewMsgListReq createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

            YtGetGroupPreviewMsgListReq _jceStruct = new YtGetGroupPreviewMsgListReq();
            // readFrom must run on the new instance before it is returned, since the default
            // constructor alone leaves the header null and the room type at 0.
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
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        // The parcel carries only this byte array, so createFromParcel has to read it with
        // createByteArray in the same position.
        _os.writeByteArray(_oos.toByteArray());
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
