/*
 * Holds one room's descriptive and state fields as a JCE struct and moves them between JCE bytes
 * and Android Parcels. writeTo encodes each field under a fixed tag from 0 to 12. readFrom decodes
 * the same tags back through the setters, so these two methods and any peer using this struct must
 * agree on every tag number. writeToParcel wraps writeTo's bytes in one parcel byte array, and
 * CREATOR rebuilds an instance by running readFrom over that array. equals, hashCode and display
 * all walk the same thirteen fields in declaration order.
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

/**
 * Every field is public and mutable, so callers can bypass the setters. No setter validates its
 * value; for example, nothing here ties iUserCount to iMaxUserLimit or limits iRoomStatus to
 * particular values.
 */
public class YtRoomInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * 房间id
     */
    public long lRoomId = 0L;

    /**
     * 房间名
     */
    public String sRoomName = "";

    /**
     * 房间模式
     */
    public int iRoomType = 0;

    /**
     * 房间头像
     */
    public String sRoomAvatar = "";

    /**
     * 房间介绍
     */
    public String sRoomDesc = "";

    /**
     * 房间最大人数
     */
    public int iMaxUserLimit = 0;

    /**
     * 房间人数
     */
    public int iUserCount = 0;

    /**
     * 房主
     */
    public long lCreatorUid = 0L;

    /**
     * 房间状态
     */
    public int iRoomStatus = 0;

    /**
     * 额外信息
     */
    public String sExtraInfo = "";

    /**
     * 创建时间
     */
    public long lCreateAtMS = 0L;

    /**
     * 是否禁止抢麦
     */
    public int iBanWheat = 0;

    /**
     * 是否禁止文本消息
     */
    public int iBanIM = 0;

    /**
     * Passes each field's own initializer back to its setter, so a new instance holds 0 for every
     * number and an empty string for every text field. CREATOR starts from this state before
     * readFrom overwrites it.
     */
    public YtRoomInfo() {
        this.setLRoomId(this.lRoomId);
        this.setSRoomName(this.sRoomName);
        this.setIRoomType(this.iRoomType);
        this.setSRoomAvatar(this.sRoomAvatar);
        this.setSRoomDesc(this.sRoomDesc);
        this.setIMaxUserLimit(this.iMaxUserLimit);
        this.setIUserCount(this.iUserCount);
        this.setLCreatorUid(this.lCreatorUid);
        this.setIRoomStatus(this.iRoomStatus);
        this.setSExtraInfo(this.sExtraInfo);
        this.setLCreateAtMS(this.lCreateAtMS);
        this.setIBanWheat(this.iBanWheat);
        this.setIBanIM(this.iBanIM);
    }

    /**
     * Copies each argument through its setter without checks. A null string argument is kept as
     * null, and writeTo then leaves that field's tag out of the encoding.
     */
    public YtRoomInfo(long lRoomId, String sRoomName, int iRoomType, String sRoomAvatar, String sRoomDesc, int iMaxUserLimit, int iUserCount, long lCreatorUid, int iRoomStatus, String sExtraInfo, long lCreateAtMS, int iBanWheat, int iBanIM) {
        this.setLRoomId(lRoomId);
        this.setSRoomName(sRoomName);
        this.setIRoomType(iRoomType);
        this.setSRoomAvatar(sRoomAvatar);
        this.setSRoomDesc(sRoomDesc);
        this.setIMaxUserLimit(iMaxUserLimit);
        this.setIUserCount(iUserCount);
        this.setLCreatorUid(lCreatorUid);
        this.setIRoomStatus(iRoomStatus);
        this.setSExtraInfo(sExtraInfo);
        this.setLCreateAtMS(lCreateAtMS);
        this.setIBanWheat(iBanWheat);
        this.setIBanIM(iBanIM);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public String getSRoomAvatar() {
        return this.sRoomAvatar;
    }

    public void setSRoomAvatar(String sRoomAvatar) {
        this.sRoomAvatar = sRoomAvatar;
    }

    public String getSRoomDesc() {
        return this.sRoomDesc;
    }

    public void setSRoomDesc(String sRoomDesc) {
        this.sRoomDesc = sRoomDesc;
    }

    public int getIMaxUserLimit() {
        return this.iMaxUserLimit;
    }

    public void setIMaxUserLimit(int iMaxUserLimit) {
        this.iMaxUserLimit = iMaxUserLimit;
    }

    public int getIUserCount() {
        return this.iUserCount;
    }

    public void setIUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public long getLCreatorUid() {
        return this.lCreatorUid;
    }

    public void setLCreatorUid(long lCreatorUid) {
        this.lCreatorUid = lCreatorUid;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public String getSExtraInfo() {
        return this.sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    public long getLCreateAtMS() {
        return this.lCreateAtMS;
    }

    public void setLCreateAtMS(long lCreateAtMS) {
        this.lCreateAtMS = lCreateAtMS;
    }

    public int getIBanWheat() {
        return this.iBanWheat;
    }

    public void setIBanWheat(int iBanWheat) {
        this.iBanWheat = iBanWheat;
    }

    public int getIBanIM() {
        return this.iBanIM;
    }

    public void setIBanIM(int iBanIM) {
        this.iBanIM = iBanIM;
    }

    /**
     * Two rooms are equal only if they have the exact same runtime class and all thirteen fields
     * match under JceUtil.equals. The chain starts with lRoomId and stops at the first mismatch.
     * An instance of a subclass therefore never equals an instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            YtRoomInfo other = (YtRoomInfo) o;
            return !JceUtil.equals(this.lRoomId, other.lRoomId) ? false : (!JceUtil.equals(this.sRoomName, other.sRoomName) ? false : (!JceUtil.equals(this.iRoomType, other.iRoomType) ? false : (!JceUtil.equals(this.sRoomAvatar, other.sRoomAvatar) ? false : (!JceUtil.equals(this.sRoomDesc, other.sRoomDesc) ? false : (!JceUtil.equals(this.iMaxUserLimit, other.iMaxUserLimit) ? false : (!JceUtil.equals(this.iUserCount, other.iUserCount) ? false : (!JceUtil.equals(this.lCreatorUid, other.lCreatorUid) ? false : (!JceUtil.equals(this.iRoomStatus, other.iRoomStatus) ? false : (!JceUtil.equals(this.sExtraInfo, other.sExtraInfo) ? false : (!JceUtil.equals(this.lCreateAtMS, other.lCreateAtMS) ? false : (!JceUtil.equals(this.iBanWheat, other.iBanWheat) ? false : JceUtil.equals(this.iBanIM, other.iBanIM))))))))))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same fields in the same order as equals, so equal rooms get equal hashes. A field
     * added to one of these two methods must be added to the other as well.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sRoomName), JceUtil.hashCode(this.iRoomType), JceUtil.hashCode(this.sRoomAvatar), JceUtil.hashCode(this.sRoomDesc), JceUtil.hashCode(this.iMaxUserLimit), JceUtil.hashCode(this.iUserCount), JceUtil.hashCode(this.lCreatorUid), JceUtil.hashCode(this.iRoomStatus), JceUtil.hashCode(this.sExtraInfo), JceUtil.hashCode(this.lCreateAtMS), JceUtil.hashCode(this.iBanWheat), JceUtil.hashCode(this.iBanIM)});
    }

    /**
     * Delegates to super.clone(). The caller receives an Object and must cast it back to
     * YtRoomInfo.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Numeric fields are always written, but strings are written only when non-null. For example,
     * a room whose sRoomName is null encodes tag 0 and then tags 2 onward, with tag 1 missing.
     * Tags ascend from 0 to 12 in field order and must stay identical to those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 1);
        }

        _os.write(this.iRoomType, 2);
        if (this.sRoomAvatar != null) {
            _os.write(this.sRoomAvatar, 3);
        }

        if (this.sRoomDesc != null) {
            _os.write(this.sRoomDesc, 4);
        }

        _os.write(this.iMaxUserLimit, 5);
        _os.write(this.iUserCount, 6);
        _os.write(this.lCreatorUid, 7);
        _os.write(this.iRoomStatus, 8);
        if (this.sExtraInfo != null) {
            _os.write(this.sExtraInfo, 9);
        }

        _os.write(this.lCreateAtMS, 10);
        _os.write(this.iBanWheat, 11);
        _os.write(this.iBanIM, 12);
    }

    /**
     * Every tag is read as optional (the false argument), so a message that lacks some tags does
     * not fail on them. Each numeric read passes the current field value, and the JCE stream
     * returns that value when the tag is absent; on a fresh instance this is 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setSRoomName(_is.readString(1, false));
        this.setIRoomType(_is.read(this.iRoomType, 2, false));
        this.setSRoomAvatar(_is.readString(3, false));
        this.setSRoomDesc(_is.readString(4, false));
        this.setIMaxUserLimit(_is.read(this.iMaxUserLimit, 5, false));
        this.setIUserCount(_is.read(this.iUserCount, 6, false));
        this.setLCreatorUid(_is.read(this.lCreatorUid, 7, false));
        this.setIRoomStatus(_is.read(this.iRoomStatus, 8, false));
        this.setSExtraInfo(_is.readString(9, false));
        this.setLCreateAtMS(_is.read(this.lCreateAtMS, 10, false));
        this.setIBanWheat(_is.read(this.iBanWheat, 11, false));
        this.setIBanIM(_is.read(this.iBanIM, 12, false));
    }

    /**
     * Appends each field with its name to _os at indentation _level through JceDisplayer, in the
     * same order as writeTo. This produces readable text only and plays no part in serialization.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.iRoomType, "iRoomType");
        _ds.display(this.sRoomAvatar, "sRoomAvatar");
        _ds.display(this.sRoomDesc, "sRoomDesc");
        _ds.display(this.iMaxUserLimit, "iMaxUserLimit");
        _ds.display(this.iUserCount, "iUserCount");
        _ds.display(this.lCreatorUid, "lCreatorUid");
        _ds.display(this.iRoomStatus, "iRoomStatus");
        _ds.display(this.sExtraInfo, "sExtraInfo");
        _ds.display(this.lCreateAtMS, "lCreateAtMS");
        _ds.display(this.iBanWheat, "iBanWheat");
        _ds.display(this.iBanIM, "iBanIM");
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the result as a single
     * byte array. The flag argument is not consulted. createFromParcel must read back exactly this
     * one array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns a fixed string rather than one derived from getClass(), so moving or renaming the
     * class does not change it.
     */
    public String className() {
        return "DOMI.YtRoomInfo";
    }

    /**
     * Fixed as well; this string is not checked against the class's actual package.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomInfo";
    }

    /**
     * Reverses writeToParcel: it unwraps the byte array, creates a default-constructed instance
     * and fills it with readFrom.
     */
    public static final Creator<YtRoomInfo> CREATOR = new Creator<YtRoomInfo>() {
        public YtRoomInfo createFromParcel(Parcel parcel) {
            // createByteArray reads the length-prefixed array that writeByteArray wrote, so the
            // two calls must stay paired with nothing written between them.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            YtRoomInfo result = new YtRoomInfo();
            result.readFrom(_is);
            return result;
        }

        // Returns an array of the requested size with every element null, as Parcelable.Creator
        // expects for typed-array unparceling.
        public YtRoomInfo[] newArray(int size) {
            return new YtRoomInfo[size];
        }
    };
}
