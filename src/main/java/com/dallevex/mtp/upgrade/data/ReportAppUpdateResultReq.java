/*
 * Carries the nine fields of an app-update result report: app id, user id, user agent, guid, token
 * and its type, system info, rule id and result type. The fields are encoded as a Jce struct under
 * tags 0 to 8 by writeTo and decoded by readFrom. writeToParcel and CREATOR pass the struct
 * between Android components by wrapping those same Jce bytes in a Parcel. equals, hashCode and
 * display all cover every field, so any field added here has to be added to each of them.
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

public class ReportAppUpdateResultReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by reading back the single byte array that writeToParcel stored and
     * decoding it with readFrom. The parcel holds only the Jce bytes and no separate fields, so
     * the two methods must stay paired.
     */
    public static final Creator<ReportAppUpdateResultReq> CREATOR = new Creator<ReportAppUpdateResultReq>() {
        @Override
        public ReportAppUpdateResultReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream input  = new JceInputStream();
            input.wrap(buf);
            ReportAppUpdateResultReq _result = new ReportAppUpdateResultReq();
            _result.readFrom(input);
            return _result;
        }

        @Override
        public ReportAppUpdateResultReq[] newArray(int i) {
            return new ReportAppUpdateResultReq[i];
        }
    };

	/** 应用ID  */
    public String sAppId = "";

	/** 用户UID  */
    public long lUid = 0L;

	/** user agent  */
    public String sUA = "";

	/** 用户guid  */
    public String sGuid = "";

	/** 用户token  */
    public String sToken = "";

	/** 用户token类型  */
    public int iTokenType = 0;

	/** 系统信息  */
    public String sSystemInfo = "";

	/** 更新规则id  */
    public int iRuleId = 0;

	/** 结果类型  */
    public int iType = 0;

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with
     * empty strings and zero numbers.
     */
    public ReportAppUpdateResultReq() {
        this.setSAppId(sAppId);
        this.setLUid(lUid);
        this.setSUA(sUA);
        this.setSGuid(sGuid);
        this.setSToken(sToken);
        this.setITokenType(iTokenType);
        this.setSSystemInfo(sSystemInfo);
        this.setIRuleId(iRuleId);
        this.setIType(iType);
    }

    /**
     * No argument is checked. A null string is accepted here and is later left out by writeTo.
     */
    public ReportAppUpdateResultReq(String sAppId, long lUid, String sUA, String sGuid, String sToken, int iTokenType, String sSystemInfo, int iRuleId, int iType) {
        this.setSAppId(sAppId);
        this.setLUid(lUid);
        this.setSUA(sUA);
        this.setSGuid(sGuid);
        this.setSToken(sToken);
        this.setITokenType(iTokenType);
        this.setSSystemInfo(sSystemInfo);
        this.setIRuleId(iRuleId);
        this.setIType(iType);
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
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
    public int getIRuleId() {
        return iRuleId;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }
    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object e) {
        if(this == e){
            return true;
        }
        if(e == null || getClass() != e.getClass()){
            return false;
        }

        ReportAppUpdateResultReq other = (ReportAppUpdateResultReq) e;
        // Compares all nine fields with JceUtil.equals. hashCode uses the same nine fields, so the
        // two stay consistent only while both lists match.
        return (JceUtil.equals(sAppId, other.sAppId))&&
                (JceUtil.equals(lUid, other.lUid))&&
                (JceUtil.equals(sUA, other.sUA))&&
                (JceUtil.equals(sGuid, other.sGuid))&&
                (JceUtil.equals(sToken, other.sToken))&&
                (JceUtil.equals(iTokenType, other.iTokenType))&&
                (JceUtil.equals(sSystemInfo, other.sSystemInfo))&&
                (JceUtil.equals(iRuleId, other.iRuleId))&&
                (JceUtil.equals(iType, other.iType));
    }
    @Override
    public int hashCode() {
        // Packs the nine per-field hashes into an int array and combines them with
        // Arrays.hashCode, so the order of the entries affects the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sAppId), JceUtil.hashCode(lUid), JceUtil.hashCode(sUA), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(iTokenType), JceUtil.hashCode(sSystemInfo), JceUtil.hashCode(iRuleId), JceUtil.hashCode(iType)});
    }

    @Override
    public Object clone() {
        Object objResult = null;
        try{
            // A shallow copy: string fields are shared, which is harmless because Java strings are
            // immutable. If CloneNotSupportedException is caught, the method returns null.
            objResult = super.clone();
        }
        catch(CloneNotSupportedException ex){
        }
        return objResult;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Each field is written under a fixed tag from 0 to 8, and readFrom must use the same
        // tags. A null string field is skipped, while the four numeric fields are always written.
        // For example, with sUA null the stream carries tags 0, 1 and 3 to 8.
        if(sAppId!=null){
            writer.write(sAppId, 0);
        }
        writer.write(lUid, 1);
        if(sUA!=null){
            writer.write(sUA, 2);
        }
        if(sGuid!=null){
            writer.write(sGuid, 3);
        }
        if(sToken!=null){
            writer.write(sToken, 4);
        }
        writer.write(iTokenType, 5);
        if(sSystemInfo!=null){
            writer.write(sSystemInfo, 6);
        }
        writer.write(iRuleId, 7);
        writer.write(iType, 8);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Every tag is read with false as the required flag.
        this.setSAppId(reader.readString(0, false));
        // Numeric reads pass the field's current value as the default, so when the tag is absent
        // the field keeps the value it had.
        this.setLUid(reader.read(this.lUid,1, false));
        this.setSUA(reader.readString(2, false));
        this.setSGuid(reader.readString(3, false));
        this.setSToken(reader.readString(4, false));
        this.setITokenType(reader.read(this.iTokenType,5, false));
        this.setSSystemInfo(reader.readString(6, false));
        this.setIRuleId(reader.read(this.iRuleId,7, false));
        this.setIType(reader.read(this.iType,8, false));
    }

    @Override
    public void display(StringBuilder builder, int level){
        // Prints each field with its name through JceDisplayer at the given indent level, in tag
        // order.
        JceDisplayer jd = new JceDisplayer(builder, level);
        jd.display(sAppId, "sAppId");
        jd.display(lUid, "lUid");
        jd.display(sUA, "sUA");
        jd.display(sGuid, "sGuid");
        jd.display(sToken, "sToken");
        jd.display(iTokenType, "iTokenType");
        jd.display(sSystemInfo, "sSystemInfo");
        jd.display(iRuleId, "iRuleId");
        jd.display(iType, "iType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct with writeTo into a fresh byte array and writes it as one
        // parcel entry. The flags argument is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] buf = _os.toByteArray();
        parcel.writeByteArray(buf);
    }

    public String className() {
        // Returns the Jce type name of this struct, which differs from the Java class name
        // returned by fullClassName.
        return "HYCOMM.ReportAppUpdateResultReq";
    }

    public String fullClassName() {
        return "com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq";
    }
}
