/*
 * A response record with fourteen fields, twelve of them scalar and two of them string lists,
 * serialized the same two ways as the request. writeTo and readFrom use Jce tags 0 to 7 and 10 to
 * 15, and the Parcelable methods carry that Jce encoding as one parcel byte array. The list fields
 * start as null, unlike the strings, and are written only when set. readFrom decodes the lists
 * with two static template lists that are created on the first read and then shared by every
 * instance. AppUpgradeInfo takes the first entry of vDownloadUrl as its download URL.
 */
package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAppUpdateInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public int iIsUpdate = 0;

    public int iUpdateType = 0;

    public String sDesc = "";

    public String sNewVersion = "";

    public int iTipType = 0;

    public String sMd5 = "";

    public int iRuleId = 0;

    public int iBuildNo = 0;

    /**
     * Starts as null rather than an empty list, so a reader such as AppUpgradeInfo.getDownloadUrl
     * must check for null before indexing it.
     */
    public ArrayList<String> vDownloadUrl = null;

    public ArrayList<String> vIncrementDownloadUrl = null;

    public String sIncrementFileMd5 = "";

    public int iLanguageId = 0;

    public String sFileMd5 = "";

    public int iIsSilenceDown = 0;

    /**
     * Passes each field's initial value back through its setter, so a new instance has zeros,
     * empty strings and two null lists.
     */
    public GetAppUpdateInfoRsp() {
        setIIsUpdate(this.iIsUpdate);
        setIUpdateType(this.iUpdateType);
        setSDesc(this.sDesc);
        setSNewVersion(this.sNewVersion);
        setITipType(this.iTipType);
        setSMd5(this.sMd5);
        setIRuleId(this.iRuleId);
        setIBuildNo(this.iBuildNo);
        setVDownloadUrl(this.vDownloadUrl);
        setVIncrementDownloadUrl(this.vIncrementDownloadUrl);
        setSIncrementFileMd5(this.sIncrementFileMd5);
        setILanguageId(this.iLanguageId);
        setSFileMd5(this.sFileMd5);
        setIIsSilenceDown(this.iIsSilenceDown);
    }

    /**
     * Stores the given lists by reference through the setters, so later changes to a passed list
     * show up in this object.
     */
    public GetAppUpdateInfoRsp(int iIsUpdate, int iUpdateType, String sDesc, String sNewVersion, int iTipType, String sMd5, int iRuleId, int iBuildNo, ArrayList<String> vDownloadUrl, ArrayList<String> vIncrementDownloadUrl, String sIncrementFileMd5, int iLanguageId, String sFileMd5, int iIsSilenceDown) {
        setIIsUpdate(iIsUpdate);
        setIUpdateType(iUpdateType);
        setSDesc(sDesc);
        setSNewVersion(sNewVersion);
        setITipType(iTipType);
        setSMd5(sMd5);
        setIRuleId(iRuleId);
        setIBuildNo(iBuildNo);
        setVDownloadUrl(vDownloadUrl);
        setVIncrementDownloadUrl(vIncrementDownloadUrl);
        setSIncrementFileMd5(sIncrementFileMd5);
        setILanguageId(iLanguageId);
        setSFileMd5(sFileMd5);
        setIIsSilenceDown(iIsSilenceDown);
    }

    public int getIIsUpdate() {
        return iIsUpdate;
    }

    public void setIIsUpdate(int iIsUpdate) {
        this.iIsUpdate = iIsUpdate;
    }

    public int getIUpdateType() {
        return iUpdateType;
    }

    public void setIUpdateType(int iUpdateType) {
        this.iUpdateType = iUpdateType;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getSNewVersion() {
        return sNewVersion;
    }

    public void setSNewVersion(String sNewVersion) {
        this.sNewVersion = sNewVersion;
    }

    public int getITipType() {
        return iTipType;
    }

    public void setITipType(int iTipType) {
        this.iTipType = iTipType;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getIRuleId() {
        return iRuleId;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public int getIBuildNo() {
        return iBuildNo;
    }

    public void setIBuildNo(int iBuildNo) {
        this.iBuildNo = iBuildNo;
    }

    public ArrayList<String> getVDownloadUrl() {
        return vDownloadUrl;
    }

    public void setVDownloadUrl(ArrayList<String> vDownloadUrl) {
        this.vDownloadUrl = vDownloadUrl;
    }

    public ArrayList<String> getVIncrementDownloadUrl() {
        return vIncrementDownloadUrl;
    }

    public void setVIncrementDownloadUrl(ArrayList<String> vIncrementDownloadUrl) {
        this.vIncrementDownloadUrl = vIncrementDownloadUrl;
    }

    public String getSIncrementFileMd5() {
        return sIncrementFileMd5;
    }

    public void setSIncrementFileMd5(String sIncrementFileMd5) {
        this.sIncrementFileMd5 = sIncrementFileMd5;
    }

    public int getILanguageId() {
        return iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public String getSFileMd5() {
        return sFileMd5;
    }

    public void setSFileMd5(String sFileMd5) {
        this.sFileMd5 = sFileMd5;
    }

    public int getIIsSilenceDown() {
        return iIsSilenceDown;
    }

    public void setIIsSilenceDown(int iIsSilenceDown) {
        this.iIsSilenceDown = iIsSilenceDown;
    }

    @Override
    public boolean equals(Object other) {
        // An exact class match is required, so subclasses are never equal. The two lists are
        // compared through JceUtil.equals along with the twelve other fields.
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }

        if (getClass() != other.getClass()) {
            return false;
        }

        GetAppUpdateInfoRsp t = (GetAppUpdateInfoRsp) other;
        return (JceUtil.equals(this.iIsUpdate, t.iIsUpdate)
                && JceUtil.equals(this.iUpdateType, t.iUpdateType)
                && JceUtil.equals((Object) this.sDesc, (Object) t.sDesc)
                && JceUtil.equals((Object) this.sNewVersion, (Object) t.sNewVersion)
                && JceUtil.equals(this.iTipType, t.iTipType)
                && JceUtil.equals((Object) this.sMd5, (Object) t.sMd5)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iBuildNo, t.iBuildNo)
                && JceUtil.equals(this.vDownloadUrl, t.vDownloadUrl)
                && JceUtil.equals(this.vIncrementDownloadUrl, t.vIncrementDownloadUrl)
                && JceUtil.equals((Object) this.sIncrementFileMd5, (Object) t.sIncrementFileMd5)
                && JceUtil.equals(this.iLanguageId, t.iLanguageId)
                && JceUtil.equals((Object) this.sFileMd5, (Object) t.sFileMd5)
                && JceUtil.equals(this.iIsSilenceDown, t.iIsSilenceDown));
    }

    @Override
    public int hashCode() {
        // Hashes all fourteen fields in declaration order with Arrays.hashCode. It uses the same
        // fields equals compares, so the two must change together when a field is added.
        int hash = 0;
        int[] args = new int[14];
        args[0] = JceUtil.hashCode(this.iIsUpdate);
        args[1] = JceUtil.hashCode(this.iUpdateType);
        args[2] = JceUtil.hashCode(this.sDesc);
        args[3] = JceUtil.hashCode(this.sNewVersion);
        args[4] = JceUtil.hashCode(this.iTipType);
        args[5] = JceUtil.hashCode(this.sMd5);
        args[6] = JceUtil.hashCode(this.iRuleId);
        args[7] = JceUtil.hashCode(this.iBuildNo);
        args[8] = JceUtil.hashCode(this.vDownloadUrl);
        args[9] = JceUtil.hashCode(this.vIncrementDownloadUrl);
        args[10] = JceUtil.hashCode(this.sIncrementFileMd5);
        args[11] = JceUtil.hashCode(this.iLanguageId);
        args[12] = JceUtil.hashCode(this.sFileMd5);
        args[13] = JceUtil.hashCode(this.iIsSilenceDown);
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
        // Tags 8 and 9 are not used: the lists take 10 and 11, and later fields continue from 12.
        // A new field needs a tag not already used here and in readFrom. Numbers are always
        // written, while null strings and lists are left out.
        _os.write(iIsUpdate, 0);
        _os.write(iUpdateType, 1);
        if (null != sDesc) {
            _os.write(sDesc, 2);
        }
        if (null != sNewVersion) {
            _os.write(sNewVersion, 3);
        }
        _os.write(iTipType, 4);
        if (null != sMd5) {
            _os.write(sMd5, 5);
        }
        _os.write(iRuleId, 6);
        _os.write(iBuildNo, 7);
        // A null list is omitted entirely; an empty but non-null list is still written under its
        // tag.
        if (null != vDownloadUrl) {
            _os.write(vDownloadUrl, 10);
        }
        if (null != vIncrementDownloadUrl) {
            _os.write(vIncrementDownloadUrl, 11);
        }
        if (null != sIncrementFileMd5) {
            _os.write(sIncrementFileMd5, 12);
        }
        _os.write(iLanguageId, 13);
        if (null != sFileMd5) {
            _os.write(sFileMd5, 14);
        }
        _os.write(iIsSilenceDown, 15);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads each tag with required set to false, in the same order writeTo writes them; the
        // numeric reads get the field's current value as their default.
        setIIsUpdate(_is.read(this.iIsUpdate, 0, false));
        setIUpdateType(_is.read(this.iUpdateType, 1, false));
        setSDesc(_is.readString(2, false));
        setSNewVersion(_is.readString(3, false));
        setITipType(_is.read(this.iTipType, 4, false));
        setSMd5(_is.readString(5, false));
        setIRuleId(_is.read(this.iRuleId, 6, false));
        setIBuildNo(_is.read(this.iBuildNo, 7, false));
        // The template is built once and shared by all instances. It holds one empty string so the
        // reader knows the list holds strings. It is passed instead of the current field value,
        // and the field is then replaced with whatever list the reader returns.
        if (null == cache_vDownloadUrl) {
            cache_vDownloadUrl = new ArrayList<String>();
            cache_vDownloadUrl.add("");
        }
        setVDownloadUrl((ArrayList<String>) _is.read((Object) cache_vDownloadUrl, 10, false));
        // Same one-time template setup as above, for the incremental URL list under tag 11.
        if (null == cache_vIncrementDownloadUrl) {
            cache_vIncrementDownloadUrl = new ArrayList<String>();
            cache_vIncrementDownloadUrl.add("");
        }
        setVIncrementDownloadUrl((ArrayList<String>) _is.read((Object) cache_vIncrementDownloadUrl, 11, false));
        setSIncrementFileMd5(_is.readString(12, false));
        setILanguageId(_is.read(this.iLanguageId, 13, false));
        setSFileMd5(_is.readString(14, false));
        setIIsSilenceDown(_is.read(this.iIsSilenceDown, 15, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIsUpdate, "iIsUpdate");
        _ds.display(this.iUpdateType, "iUpdateType");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sNewVersion, "sNewVersion");
        _ds.display(this.iTipType, "iTipType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iBuildNo, "iBuildNo");
        _ds.display(this.vDownloadUrl, "vDownloadUrl");
        _ds.display(this.vIncrementDownloadUrl, "vIncrementDownloadUrl");
        _ds.display(this.sIncrementFileMd5, "sIncrementFileMd5");
        _ds.display(this.iLanguageId, "iLanguageId");
        _ds.display(this.sFileMd5, "sFileMd5");
        _ds.display(this.iIsSilenceDown, "iIsSilenceDown");
    }

    /**
     * Static templates for the two list reads. Each stays null until the first readFrom call and
     * afterwards holds a single empty string that readFrom never changes.
     */
    static ArrayList<String> cache_vDownloadUrl;
    static ArrayList<String> cache_vIncrementDownloadUrl;

    public static final Creator<GetAppUpdateInfoRsp> CREATOR = new Creator<GetAppUpdateInfoRsp>() {
        @Override
        public GetAppUpdateInfoRsp createFromParcel(Parcel parcel) {
            return (GetAppUpdateInfoRsp) readFromParcel(parcel);
        }

        @Override
        public GetAppUpdateInfoRsp[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads the byte array written by writeToParcel and decodes it with readFrom into a new
        // instance; the first such read also creates the two list templates.
        public GetAppUpdateInfoRsp readFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(array);
            GetAppUpdateInfoRsp _value = new GetAppUpdateInfoRsp();
            _value.readFrom(_is);
            return _value;
        }

        public GetAppUpdateInfoRsp[] newArrayOf(int i) {
            return new GetAppUpdateInfoRsp[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stores the full Jce encoding as one byte array; readFromParcel must read it with
        // createByteArray to match this writeByteArray call.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * className and fullClassName return fixed names for this record; fullClassName matches this
     * class's package and name.
     */
    public String className() {
        return "HYCOMM.GetAppUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp";
    }
}
