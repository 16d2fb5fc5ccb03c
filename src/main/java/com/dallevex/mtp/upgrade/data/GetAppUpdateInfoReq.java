/*
 * A request record with nine fields that can be serialized in two ways. writeTo and readFrom
 * encode it in the Jce tagged format under tags 1 to 9. The Parcelable methods carry that same Jce
 * encoding as one parcel byte array: writeToParcel runs writeTo and stores the bytes, and CREATOR
 * unwraps them and runs readFrom on a new instance. The tag numbers in writeTo and readFrom must
 * therefore stay in step. equals, hashCode and display all walk the same nine fields.
 */
package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAppUpdateInfoReq extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0L;

    public String sUA = "";

    public String sGuid = "";

    public String sToken = "";

    public int iTokenType = 0;

    public String sSystemInfo = "";

    public String sMd5 = "";

    public int iLanguageId = 0;

    public String sAppId = "";

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with
     * zeros for the numbers and empty strings for the text fields.
     */
    public GetAppUpdateInfoReq() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setSSystemInfo(this.sSystemInfo);
        setSMd5(this.sMd5);
        setILanguageId(this.iLanguageId);
        setSAppId(this.sAppId);
    }

    /**
     * Sets all nine fields through their setters in declaration order. Null strings are accepted
     * here and are later skipped by writeTo.
     */
    public GetAppUpdateInfoReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, String sSystemInfo, String sMd5, int iLanguageId, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setSSystemInfo(sSystemInfo);
        setSMd5(sMd5);
        setILanguageId(iLanguageId);
        setSAppId(sAppId);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getITokenType() {
        return iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public String getSSystemInfo() {
        return sSystemInfo;
    }

    public void setSSystemInfo(String sSystemInfo) {
        this.sSystemInfo = sSystemInfo;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getILanguageId() {
        return iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    @Override
    public boolean equals(Object other) {
        // Null and any other class compare unequal, including subclasses, because getClass must
        // match exactly. Otherwise all nine fields must match through JceUtil.equals.
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }

        if (getClass() != other.getClass()) {
            return false;
        }

        GetAppUpdateInfoReq t = (GetAppUpdateInfoReq) other;
        return (JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals((Object) this.sUA, (Object) t.sUA)
                && JceUtil.equals((Object) this.sGuid, (Object) t.sGuid)
                && JceUtil.equals((Object) this.sToken, (Object) t.sToken)
                && JceUtil.equals(this.iTokenType, t.iTokenType)
                && JceUtil.equals((Object) this.sSystemInfo, (Object) t.sSystemInfo)
                && JceUtil.equals((Object) this.sMd5, (Object) t.sMd5)
                && JceUtil.equals(this.iLanguageId, t.iLanguageId)
                && JceUtil.equals((Object) this.sAppId, (Object) t.sAppId));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode in field order, over the same nine
        // fields equals compares, so a field added to one must be added to the other.
        int hash = 0;
        int[] args = new int[9];
        args[0] = JceUtil.hashCode(this.lUid);
        args[1] = JceUtil.hashCode(this.sUA);
        args[2] = JceUtil.hashCode(this.sGuid);
        args[3] = JceUtil.hashCode(this.sToken);
        args[4] = JceUtil.hashCode(this.iTokenType);
        args[5] = JceUtil.hashCode(this.sSystemInfo);
        args[6] = JceUtil.hashCode(this.sMd5);
        args[7] = JceUtil.hashCode(this.iLanguageId);
        args[8] = JceUtil.hashCode(this.sAppId);
        hash = Arrays.hashCode(args);
        return hash;
    }

    @Override
    public Object clone() {
        // Returns whatever the superclass clone gives, or null if it throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 1);
        if (null != sUA) {
            _os.write(sUA, 2);
        }
        if (null != sGuid) {
            _os.write(sGuid, 3);
        }
        if (null != sToken) {
            _os.write(sToken, 4);
        }
        _os.write(iTokenType, 5);
        if (null != sSystemInfo) {
            _os.write(sSystemInfo, 6);
        }
        if (null != sMd5) {
            _os.write(sMd5, 7);
        }
        _os.write(iLanguageId, 8);
        if (null != sAppId) {
            _os.write(sAppId, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads each tag with required set to false, in the same tag order writeTo uses; the
        // numeric reads get the field's current value as their default.
        setLUid(_is.read(this.lUid, 1, false));
        setSUA(_is.readString(2, false));
        setSGuid(_is.readString(3, false));
        setSToken(_is.readString(4, false));
        setITokenType(_is.read(this.iTokenType, 5, false));
        setSSystemInfo(_is.readString(6, false));
        setSMd5(_is.readString(7, false));
        setILanguageId(_is.read(this.iLanguageId, 8, false));
        setSAppId(_is.readString(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field under its own name to the given builder at the given nesting level,
        // in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.iTokenType, "iTokenType");
        _ds.display(this.sSystemInfo, "sSystemInfo");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iLanguageId, "iLanguageId");
        _ds.display(this.sAppId, "sAppId");
    }

    public static final Creator<GetAppUpdateInfoReq> CREATOR = new Creator<GetAppUpdateInfoReq>() {
        @Override
        public GetAppUpdateInfoReq createFromParcel(Parcel parcel) {
            return (GetAppUpdateInfoReq) readFromParcel(parcel);
        }

        @Override
        public GetAppUpdateInfoReq[] newArray(int size) {
            return newArrayOf(size);
        }

        public GetAppUpdateInfoReq readFromParcel(Parcel parcel) {
            // Takes the byte array writeToParcel stored, wraps it in a Jce reader and decodes it
            // into a freshly constructed instance.
            byte[] array = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(array);
            GetAppUpdateInfoReq _value = new GetAppUpdateInfoReq();
            _value.readFrom(_is);
            return _value;
        }

        public GetAppUpdateInfoReq[] newArrayOf(int i) {
            return new GetAppUpdateInfoReq[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole record with writeTo and stores it as a single byte array for
        // readFromParcel to read back with createByteArray. The flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * className and fullClassName return fixed names for this record; fullClassName matches this
     * class's package and name.
     */
    public String className() {
        return "HYCOMM.GetAppUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq";
    }
}
