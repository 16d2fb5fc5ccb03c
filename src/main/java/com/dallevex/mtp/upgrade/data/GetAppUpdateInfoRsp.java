package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Update-check response as a Jce struct. Its tags start at 0 and skip 8 and 9, so the numbering
 * must match the server, not the field order.
 */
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
     * Stays null when the response carries no tag 10; AppUpgradeInfo.getDownloadUrl guards for
     * that.
     */
    public ArrayList<String> vDownloadUrl = null;

    public ArrayList<String> vIncrementDownloadUrl = null;

    public String sIncrementFileMd5 = "";

    public int iLanguageId = 0;

    public String sFileMd5 = "";

    public int iIsSilenceDown = 0;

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
        // The two list fields are compared through the same helper as the scalar fields, and the
        // hash below covers the same fourteen fields.
        return (f.a(this.iIsUpdate, t.iIsUpdate)
                && f.a(this.iUpdateType, t.iUpdateType)
                && f.a((Object) this.sDesc, (Object) t.sDesc)
                && f.a((Object) this.sNewVersion, (Object) t.sNewVersion)
                && f.a(this.iTipType, t.iTipType)
                && f.a((Object) this.sMd5, (Object) t.sMd5)
                && f.a(this.iRuleId, t.iRuleId)
                && f.a(this.iBuildNo, t.iBuildNo)
                && f.a(this.vDownloadUrl, t.vDownloadUrl)
                && f.a(this.vIncrementDownloadUrl, t.vIncrementDownloadUrl)
                && f.a((Object) this.sIncrementFileMd5, (Object) t.sIncrementFileMd5)
                && f.a(this.iLanguageId, t.iLanguageId)
                && f.a((Object) this.sFileMd5, (Object) t.sFileMd5)
                && f.a(this.iIsSilenceDown, t.iIsSilenceDown));
    }

    @Override
    public int hashCode() {
        int hash = 0;
        int[] args = new int[14];
        args[0] = f.a(this.iIsUpdate);
        args[1] = f.a(this.iUpdateType);
        args[2] = f.a(this.sDesc);
        args[3] = f.a(this.sNewVersion);
        args[4] = f.a(this.iTipType);
        args[5] = f.a(this.sMd5);
        args[6] = f.a(this.iRuleId);
        args[7] = f.a(this.iBuildNo);
        args[8] = f.a(this.vDownloadUrl);
        args[9] = f.a(this.vIncrementDownloadUrl);
        args[10] = f.a(this.sIncrementFileMd5);
        args[11] = f.a(this.iLanguageId);
        args[12] = f.a(this.sFileMd5);
        args[13] = f.a(this.iIsSilenceDown);
        hash = Arrays.hashCode(args);
        return hash;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Tags 8 and 9 are unused; URL lists go out as tags 10 and 11. Null strings and lists are
     * omitted and read back as absent.
     */
    @Override
    public void writeTo(d _os) {
        _os.a(iIsUpdate, 0);
        _os.a(iUpdateType, 1);
        if (null != sDesc) {
            _os.a(sDesc, 2);
        }
        if (null != sNewVersion) {
            _os.a(sNewVersion, 3);
        }
        _os.a(iTipType, 4);
        if (null != sMd5) {
            _os.a(sMd5, 5);
        }
        _os.a(iRuleId, 6);
        _os.a(iBuildNo, 7);
        if (null != vDownloadUrl) {
            _os.a(vDownloadUrl, 10);
        }
        if (null != vIncrementDownloadUrl) {
            _os.a(vIncrementDownloadUrl, 11);
        }
        if (null != sIncrementFileMd5) {
            _os.a(sIncrementFileMd5, 12);
        }
        _os.a(iLanguageId, 13);
        if (null != sFileMd5) {
            _os.a(sFileMd5, 14);
        }
        _os.a(iIsSilenceDown, 15);
    }

    /**
     * All tags are optional, so an older or shorter payload still decodes, leaving missing fields
     * at their fallback.
     */
    @Override
    public void readFrom(c _is) {
        setIIsUpdate(_is.a(this.iIsUpdate, 0, false));
        setIUpdateType(_is.a(this.iUpdateType, 1, false));
        setSDesc(_is.a(2, false));
        setSNewVersion(_is.a(3, false));
        setITipType(_is.a(this.iTipType, 4, false));
        setSMd5(_is.a(5, false));
        setIRuleId(_is.a(this.iRuleId, 6, false));
        setIBuildNo(_is.a(this.iBuildNo, 7, false));
        // The reader needs a sample list to know the element type; the one-element list of ""
        // serves only as that type template, not as data.
        if (null == cache_vDownloadUrl) {
            cache_vDownloadUrl = new ArrayList<String>();
            cache_vDownloadUrl.add("");
        }
        // The shared static template is created lazily on first read and reused by every later
        // read.
        setVDownloadUrl((ArrayList<String>) _is.a((Object) cache_vDownloadUrl, 10, false));
        if (null == cache_vIncrementDownloadUrl) {
            cache_vIncrementDownloadUrl = new ArrayList<String>();
            cache_vIncrementDownloadUrl.add("");
        }
        setVIncrementDownloadUrl((ArrayList<String>) _is.a((Object) cache_vIncrementDownloadUrl, 11, false));
        setSIncrementFileMd5(_is.a(12, false));
        setILanguageId(_is.a(this.iLanguageId, 13, false));
        setSFileMd5(_is.a(14, false));
        setIIsSilenceDown(_is.a(this.iIsSilenceDown, 15, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iIsUpdate, "iIsUpdate");
        _ds.a(this.iUpdateType, "iUpdateType");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.sNewVersion, "sNewVersion");
        _ds.a(this.iTipType, "iTipType");
        _ds.a(this.sMd5, "sMd5");
        _ds.a(this.iRuleId, "iRuleId");
        _ds.a(this.iBuildNo, "iBuildNo");
        _ds.a(this.vDownloadUrl, "vDownloadUrl");
        _ds.a(this.vIncrementDownloadUrl, "vIncrementDownloadUrl");
        _ds.a(this.sIncrementFileMd5, "sIncrementFileMd5");
        _ds.a(this.iLanguageId, "iLanguageId");
        _ds.a(this.sFileMd5, "sFileMd5");
        _ds.a(this.iIsSilenceDown, "iIsSilenceDown");
    }

    /**
     * Type templates for decoding the list tags, shared by all instances and filled on first use
     * in readFrom.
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

        // Mirrors writeToParcel: reads one byte array and decodes a fresh instance from it with
        // readFrom.
        public GetAppUpdateInfoRsp readFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            c _is = new c();
            _is.a(array);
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

    /**
     * Same scheme as the request: one Jce-encoded byte array per struct.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d _os = new d();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "HYCOMM.GetAppUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp";
    }
}
