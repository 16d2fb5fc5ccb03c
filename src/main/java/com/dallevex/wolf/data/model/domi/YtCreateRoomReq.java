/*
 * Holds a room-creation request: a request header followed by room name, type, avatar,
 * description, viewer limit, status and extra info, stored under JCE tags 0 through 7. The
 * encoding is produced by writeTo and consumed by readFrom, which must use matching tag numbers.
 * writeToParcel and CREATOR carry those same bytes through an Android Parcel. A single static
 * cache_tHeader is shared across all instances and is filled by the first readFrom.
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

public class YtCreateRoomReq extends JceStruct implements Parcelable, Cloneable {

    public YtRequestHeader tHeader = null;
    public String sRoomName = "";//房间名称
    public int iRoomType = 0;//房间类型
    public String sRoomAvatar = "";//房间头像
    public String sRoomDesc = "";//房间简介
    public int iMaxUserLimit = 0;//允许观看人数上限
    public int iRoomStatus = 0;//房间状态
    public String sExtraInfo = "";//附加信息

    /**
     * Routes each initializer value through its setter, leaving a null header, empty strings and
     * zero integers.
     */
    public YtCreateRoomReq() {
        setTHeader(this.tHeader);
        setSRoomName(this.sRoomName);
        setIRoomType(this.iRoomType);
        setSRoomAvatar(this.sRoomAvatar);
        setSRoomDesc(this.sRoomDesc);
        setIMaxUserLimit(this.iMaxUserLimit);
        setIRoomStatus(this.iRoomStatus);
        setSExtraInfo(this.sExtraInfo);
    }

    /**
     * Accepts nulls without checking. writeTo simply omits null header or string fields.
     */
    public YtCreateRoomReq(YtRequestHeader tHeader, String sRoomName, int iRoomType, String sRoomAvatar, String sRoomDesc, int iMaxUserLimit, int iRoomStatus, String sExtraInfo) {
        setTHeader(tHeader);
        setSRoomName(sRoomName);
        setIRoomType(iRoomType);
        setSRoomAvatar(sRoomAvatar);
        setSRoomDesc(sRoomDesc);
        setIMaxUserLimit(iMaxUserLimit);
        setIRoomStatus(iRoomStatus);
        setSExtraInfo(sExtraInfo);
    }

    public YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public String getSRoomName() {
        return sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int getIRoomType() {
        return iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public String getSRoomAvatar() {
        return sRoomAvatar;
    }

    public void setSRoomAvatar(String sRoomAvatar) {
        this.sRoomAvatar = sRoomAvatar;
    }

    public String getSRoomDesc() {
        return sRoomDesc;
    }

    public void setSRoomDesc(String sRoomDesc) {
        this.sRoomDesc = sRoomDesc;
    }

    public int getIMaxUserLimit() {
        return iMaxUserLimit;
    }

    public void setIMaxUserLimit(int iMaxUserLimit) {
        this.iMaxUserLimit = iMaxUserLimit;
    }

    public int getIRoomStatus() {
        return iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public String getSExtraInfo() {
        return sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Uses getClass, so a subclass instance is never equal even if its fields match.
        if (o == null || getClass() != o.getClass())
            return false;
        YtCreateRoomReq other = (YtCreateRoomReq) o;
        // All eight fields are compared with JceUtil.equals, the same set hashCode combines, which
        // keeps equal objects on equal hashes.
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.sRoomName, other.sRoomName) && JceUtil.equals(this.iRoomType, other.iRoomType) && JceUtil.equals(this.sRoomAvatar, other.sRoomAvatar) && JceUtil.equals(this.sRoomDesc, other.sRoomDesc) && JceUtil.equals(this.iMaxUserLimit, other.iMaxUserLimit) && JceUtil.equals(this.iRoomStatus, other.iRoomStatus) && JceUtil.equals(this.sExtraInfo, other.sExtraInfo);
    }

    @Override
    public int hashCode() {
        // The per-field JceUtil hashes are combined in tag order by Arrays.hashCode, so reordering
        // or adding fields changes every hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.sRoomName), JceUtil.hashCode(this.iRoomType), JceUtil.hashCode(this.sRoomAvatar), JceUtil.hashCode(this.sRoomDesc), JceUtil.hashCode(this.iMaxUserLimit), JceUtil.hashCode(this.iRoomStatus), JceUtil.hashCode(this.sExtraInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy from Object.clone leaves the clone pointing at the same tHeader.
            // The swallowed exception makes a failed clone return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are skipped when null, while ints are always emitted. For example, a
        // request with a header, a null description and other defaults writes tags 0 to 3 and 5 to
        // 7.
        if (null != this.tHeader) {
            _os.write(this.tHeader, 0);
        }
        if (null != this.sRoomName) {
            _os.write(this.sRoomName, 1);
        }
        _os.write(this.iRoomType, 2);
        if (null != this.sRoomAvatar) {
            _os.write(this.sRoomAvatar, 3);
        }
        if (null != this.sRoomDesc) {
            _os.write(this.sRoomDesc, 4);
        }
        _os.write(this.iMaxUserLimit, 5);
        _os.write(this.iRoomStatus, 6);
        if (null != this.sExtraInfo) {
            _os.write(this.sExtraInfo, 7);
        }
    }

    /**
     * Static template for reading tag 0, shared by every instance of the class.
     */
    static YtRequestHeader cache_tHeader = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily the first time any instance reads from a stream.
        if (null == cache_tHeader) {
            cache_tHeader = new YtRequestHeader();
        }
        // All tags are read as optional. The int reads fall back to the field's current value when
        // their tag is missing.
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        setSRoomName(_is.readString(1, false));
        setIRoomType(_is.read(iRoomType, 2, false));
        setSRoomAvatar(_is.readString(3, false));
        setSRoomDesc(_is.readString(4, false));
        setIMaxUserLimit(_is.read(iMaxUserLimit, 5, false));
        setIRoomStatus(_is.read(iRoomStatus, 6, false));
        setSExtraInfo(_is.readString(7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field by name at the given indent level, following tag order.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.iRoomType, "iRoomType");
        _ds.display(this.sRoomAvatar, "sRoomAvatar");
        _ds.display(this.sRoomDesc, "sRoomDesc");
        _ds.display(this.iMaxUserLimit, "iMaxUserLimit");
        _ds.display(this.iRoomStatus, "iRoomStatus");
        _ds.display(this.sExtraInfo, "sExtraInfo");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo and stores the result as one byte array. The flags value is
        // unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bs = _os.toByteArray();
        out.writeByteArray(bs);
    }

    public static final Creator<YtCreateRoomReq> CREATOR = new Creator<YtCreateRoomReq>() {
        @Override
        public YtCreateRoomReq createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new default instance. Tags
            // absent from the bytes leave that instance's defaults.
            byte[] b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);
            YtCreateRoomReq _jce = new YtCreateRoomReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public YtCreateRoomReq[] newArray(int size) {
            return new YtCreateRoomReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero since nothing but a byte array is written.
        return 0;
    }

    /**
     * Both names are hard-coded strings rather than values taken from the runtime class.
     */
    public String className() {
        return "DOMI.YtCreateRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtCreateRoomReq";
    }
}
