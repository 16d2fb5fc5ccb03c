/*
 * Carries a request header, a room id, a starting message id and a size as a JCE struct that is
 * also passed as an Android Parcelable. The four fields sit at tags 0 to 3 in both writeTo and
 * readFrom, which must agree on tag numbers and types for a value to survive a round trip. Only
 * the header can be left out of the encoding, when it is null, while the three numbers are always
 * written. The static header template is made on the first decode and shared by all instances.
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

public class YtGetHistoryGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    public long lRoomId = 0;
    /**
     * Defaults to 0 and is written at tag 2 on every encode.
     */
    public long lFromMsgId = 0;
    /**
     * Kept as an int, so readFrom passes an int default and gets an int back at tag 3.
     */
    public int iSize = 0;

    public YtGetHistoryGroupMsgReq()
    {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
        setLFromMsgId(this.lFromMsgId);
        setISize(this.iSize);
    }

    /**
     * Sets all four fields through the setters in tag order, and no argument is checked, so a
     * negative size or a null header is stored as given.
     */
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

        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lFromMsgId, other.lFromMsgId)) && (JceUtil.equals(this.iSize, other.iSize));
    }

    public int hashCode()
    {

        // The four field hashes fold left to right as 31*(31*(31*(31+h0)+h1)+h2)+h3.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lFromMsgId), JceUtil.hashCode(this.iSize) });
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
        // These three fields are always written, so even a default instance encodes tags 1 to 3
        // with the value 0.
        _os.write(this.lRoomId, 1);
        _os.write(this.lFromMsgId, 2);
        _os.write(this.iSize, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // Fields are decoded in tag order 0 to 3, matching the order used by writeTo.
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        // A missing tag leaves the current value in place, which on a new instance means 0.
        setLFromMsgId(_is.read(this.lFromMsgId, 2, false));
        setISize(_is.read(this.iSize, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lFromMsgId, "lFromMsgId");
        _ds.display(this.iSize, "iSize");
    }

    public static final Parcelable.Creator<YtGetHistoryGroupMsgReq> CREATOR = new Parcelable.Creator<YtGetHistoryGroupMsgReq>()
    {
        public YtGetHistoryGroupMsgReq createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

            YtGetHistoryGroupMsgReq _jceStruct = new YtGetHistoryGroupMsgReq();
            // The instance starts from the default constructor, so any numeric tag absent from the
            // bytes keeps 0.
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
        // Both names are string literals, so they do not follow the class name or the package
        // automatically.
        return "DOMI.YtGetHistoryGroupMsgReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtGetHistoryGroupMsgReq";
    }
}
