/*
 * Holds a room-creation request: a request header plus room name, type, avatar, description,
 * viewer limit, status and extra info, each carried as one JCE tag from 0 to 7. writeTo and
 * readFrom are the two halves of that encoding and must use the same tag numbers. writeToParcel
 * and CREATOR wrap the same encoded bytes so the object can travel through an Android Parcel. The
 * static cache_tHeader is shared by every instance of the class and is created by the first
 * readFrom call.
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

public class YtCreateRoomOnlyReq extends JceStruct implements Parcelable, Cloneable {

    public YtRequestHeader tHeader = null;
    public String sRoomName = "";//房间名称
    public int iRoomType = 0;//房间类型
    public String sRoomAvatar = "";//房间头像
    public String sRoomDesc = "";//房间简介
    public int iMaxUserLimit = 0;//允许观看人数上限
    public int iRoomStatus = 0;//房间状态
    public String sExtraInfo = "";//附加信息

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * a null header, empty strings and zero integers.
     */
    public YtCreateRoomOnlyReq() {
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
     * Stores every argument as given. A null header or string is kept here and later skipped by
     * writeTo rather than rejected.
     */
    public YtCreateRoomOnlyReq(YtRequestHeader tHeader, String sRoomName, int iRoomType, String sRoomAvatar, String sRoomDesc, int iMaxUserLimit, int iRoomStatus, String sExtraInfo) {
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
        // The getClass comparison means an instance never equals an instance of a subclass, even
        // when every field matches.
        if (o == null || getClass() != o.getClass())
            return false;
        YtCreateRoomOnlyReq other = (YtCreateRoomOnlyReq) o;
        // Compares all eight fields through JceUtil.equals. These are the same fields hashCode
        // uses, so equal requests also hash equally.
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.sRoomName, other.sRoomName) && JceUtil.equals(this.iRoomType, other.iRoomType) && JceUtil.equals(this.sRoomAvatar, other.sRoomAvatar) && JceUtil.equals(this.sRoomDesc, other.sRoomDesc) && JceUtil.equals(this.iMaxUserLimit, other.iMaxUserLimit) && JceUtil.equals(this.iRoomStatus, other.iRoomStatus) && JceUtil.equals(this.sExtraInfo, other.sExtraInfo);
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil and folds the eight values with Arrays.hashCode, so field
        // order affects the result. Any field added to equals must be added here too.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.sRoomName), JceUtil.hashCode(this.iRoomType), JceUtil.hashCode(this.sRoomAvatar), JceUtil.hashCode(this.sRoomDesc), JceUtil.hashCode(this.iMaxUserLimit), JceUtil.hashCode(this.iRoomStatus), JceUtil.hashCode(this.sExtraInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same tHeader object. The
            // empty catch means a refused clone returns null instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, while the three ints are always
        // written. For example, a request with a null header and the name "a" emits tags 1 to 7
        // but no tag 0, because empty strings still count as present.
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
     * Template header passed to the stream when tag 0 is read. Because it is static, one object
     * serves every instance of this class.
     */
    static YtRequestHeader cache_tHeader = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created lazily on the first readFrom call instead of at class load.
        if (null == cache_tHeader) {
            cache_tHeader = new YtRequestHeader();
        }
        // Every read passes false, so each tag is optional. The int reads pass the current field
        // value as the fallback to use when that tag is absent.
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
        // Writes each field under its name at the given indent level, in the same order as the
        // tags.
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
        // The parcel carries only the writeTo bytes, as a single byte array. The flags argument is
        // not consulted.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bs = _os.toByteArray();
        out.writeByteArray(bs);
    }

    public static final Creator<YtCreateRoomOnlyReq> CREATOR = new Creator<YtCreateRoomOnlyReq>() {
        @Override
        public YtCreateRoomOnlyReq createFromParcel(Parcel in) {
            // Reads back the single byte array written by writeToParcel and decodes it into a
            // freshly constructed instance. Fields missing from the bytes keep that instance's
            // defaults.
            byte[] b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);
            YtCreateRoomOnlyReq _jce = new YtCreateRoomOnlyReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public YtCreateRoomOnlyReq[] newArray(int size) {
            return new YtCreateRoomOnlyReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Both names are fixed constants and are not derived from the runtime class.
     */
    public String className() {
        return "DOMI.YtCreateRoomOnlyReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtCreateRoomOnlyReq";
    }
}
