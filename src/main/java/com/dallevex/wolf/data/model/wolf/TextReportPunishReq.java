/*
 * Carries an eleven-field text-report punishment record in the JCE tagged binary format and passes
 * it between Android components as a Parcel. writeTo gives each field a fixed tag from 0 to 10 in
 * declaration order, and readFrom reads the same tags back. writeToParcel and CREATOR wrap those
 * two methods, so a Parcel holds only the JCE byte array. equals, hashCode, display and both
 * constructors all walk the same eleven fields in tag order, so a new field must be added to every
 * one of them to keep round trips and equality consistent.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Every tag is read as optional, so a byte array that lacks any of them still decodes, and the
 * missing numeric fields keep the values they held before the read.
 */
public class TextReportPunishReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The tags follow declaration order: isIllegal is tag 0, banTime 1, uid 2, and so on up to
     * appid at tag 10.
     */
    public int isIllegal = 0;
    public long banTime = 0;
    public long uid = 0;
    public String reason = "";
    public String serial = "";
    public String msg = "";
    public String returnData = "";
    public int punishCode = 0;
    public long banModifyTime = 0;
    public int degree = 0;
    public String appid = "";

    /**
     * Passes each field's declared default back through its setter, so a fresh instance starts
     * with zero numbers and empty strings. CREATOR builds its result from this state before
     * running readFrom.
     */
    public TextReportPunishReq() {
        setIsIllegal(this.isIllegal);
        setBanTime(this.banTime);
        setUid(this.uid);
        setReason(this.reason);
        setSerial(this.serial);
        setMsg(this.msg);
        setReturnData(this.returnData);
        setPunishCode(this.punishCode);
        setBanModifyTime(this.banModifyTime);
        setDegree(this.degree);
        setAppid(this.appid);
    }

    /**
     * Assigns all eleven fields in tag order and stores each string argument as given, including
     * null.
     */
    public TextReportPunishReq(int isIllegal, long banTime, long uid, String reason, String serial, String msg, String returnData, int punishCode, long banModifyTime, int degree, String appid) {
        setIsIllegal(isIllegal);
        setBanTime(banTime);
        setUid(uid);
        setReason(reason);
        setSerial(serial);
        setMsg(msg);
        setReturnData(returnData);
        setPunishCode(punishCode);
        setBanModifyTime(banModifyTime);
        setDegree(degree);
        setAppid(appid);
    }

    public int getIsIllegal() {
        return isIllegal;
    }

    public void setIsIllegal(int isIllegal) {
        this.isIllegal = isIllegal;
    }

    public long getBanTime() {
        return banTime;
    }

    public void setBanTime(long banTime) {
        this.banTime = banTime;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public int getPunishCode() {
        return punishCode;
    }

    public void setPunishCode(int punishCode) {
        this.punishCode = punishCode;
    }

    public long getBanModifyTime() {
        return banModifyTime;
    }

    public void setBanModifyTime(long banModifyTime) {
        this.banModifyTime = banModifyTime;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal only when their runtime classes match and all eleven fields match
        // under JceUtil.equals. hashCode mixes exactly these fields, so equal objects hash alike.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TextReportPunishReq that = (TextReportPunishReq) o;

        if (!JceUtil.equals(isIllegal, that.isIllegal)) return false;
        if (!JceUtil.equals(banTime, that.banTime)) return false;
        if (!JceUtil.equals(uid, that.uid)) return false;
        if (!JceUtil.equals(reason, that.reason)) return false;
        if (!JceUtil.equals(serial, that.serial)) return false;
        if (!JceUtil.equals(msg, that.msg)) return false;
        if (!JceUtil.equals(returnData, that.returnData)) return false;
        if (!JceUtil.equals(punishCode, that.punishCode)) return false;
        if (!JceUtil.equals(banModifyTime, that.banModifyTime)) return false;
        if (!JceUtil.equals(degree, that.degree)) return false;
        return JceUtil.equals(appid, that.appid);
    }

    @Override
    public int hashCode() {
        // Starts the running value at 1, and for each field multiplies it by 31 and adds that
        // field's hash. After two fields with hashes a and b the value is 31*(31+a)+b, which is
        // 961+31a+b, so field order changes the result.
        final int prime = 31;
        int result = 1;
        result = prime * result + JceUtil.hashCode(this.isIllegal);
        result = prime * result + JceUtil.hashCode(this.banTime);
        result = prime * result + JceUtil.hashCode(this.uid);
        result = prime * result + JceUtil.hashCode(this.reason);
        result = prime * result + JceUtil.hashCode(this.serial);
        result = prime * result + JceUtil.hashCode(this.msg);
        result = prime * result + JceUtil.hashCode(this.returnData);
        result = prime * result + JceUtil.hashCode(this.punishCode);
        result = prime * result + JceUtil.hashCode(this.banModifyTime);
        result = prime * result + JceUtil.hashCode(this.degree);
        result = prime * result + JceUtil.hashCode(this.appid);
        return result;
    }

    @Override
    public Object clone() {
        // Makes a shallow copy through Object.clone. The string fields are immutable, so the copy
        // and the original can share them without either seeing the other's changes.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numeric fields are always written. A null string field is skipped, so its tag is
        // simply absent from the output, which readFrom accepts because it treats every tag as
        // optional.
        jceOutputStream.write(isIllegal, 0);
        jceOutputStream.write(banTime, 1);
        jceOutputStream.write(uid, 2);
        if (null != reason) {
            jceOutputStream.write(reason, 3);
        }
        if (null != serial) {
            jceOutputStream.write(serial, 4);
        }
        if (null != msg) {
            jceOutputStream.write(msg, 5);
        }
        if (null != returnData) {
            jceOutputStream.write(returnData, 6);
        }
        jceOutputStream.write(punishCode, 7);
        jceOutputStream.write(banModifyTime, 8);
        jceOutputStream.write(degree, 9);
        if (null != appid) {
            jceOutputStream.write(appid, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback returned when the tag
        // is missing, so on a default-constructed object a missing number stays 0.
        this.setIsIllegal(jceInputStream.read(this.isIllegal, 0, false));
        this.setBanTime(jceInputStream.read(this.banTime, 1, false));
        this.setUid(jceInputStream.read(this.uid, 2, false));
        // The tag numbers and types here must match writeTo exactly, because a tag read as a
        // different type than it was written cannot be decoded correctly.
        this.setReason(jceInputStream.readString(3, false));
        this.setSerial(jceInputStream.readString(4, false));
        this.setMsg(jceInputStream.readString(5, false));
        this.setReturnData(jceInputStream.readString(6, false));
        this.setPunishCode(jceInputStream.read(this.punishCode, 7, false));
        this.setBanModifyTime(jceInputStream.read(this.banModifyTime, 8, false));
        this.setDegree(jceInputStream.read(this.degree, 9, false));
        this.setAppid(jceInputStream.readString(10, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given indentation level, in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.isIllegal, "isIllegal");
        _ds.display(this.banTime, "banTime");
        _ds.display(this.uid, "uid");
        _ds.display(this.reason, "reason");
        _ds.display(this.serial, "serial");
        _ds.display(this.msg, "msg");
        _ds.display(this.returnData, "returnData");
        _ds.display(this.punishCode, "punishCode");
        _ds.display(this.banModifyTime, "banModifyTime");
        _ds.display(this.degree, "degree");
        _ds.display(this.appid, "appid");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a new stream and stores the bytes as a single array,
        // ignoring flags. createFromParcel must read back exactly this one array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf;
        buf = jos.toByteArray();
        dest.writeByteArray(buf);
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed object. Any tag absent from the bytes therefore keeps its
     * constructor default.
     */
    public static final Parcelable.Creator<TextReportPunishReq> CREATOR = new Parcelable.Creator<TextReportPunishReq>() {
        @Override
        public TextReportPunishReq createFromParcel(Parcel source) {
            byte[] mData = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(mData);
            TextReportPunishReq result = new TextReportPunishReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public TextReportPunishReq[] newArray(int size) {
            return new TextReportPunishReq[size];
        }
    };

    public String className() {
        // Returns the struct name under the Wolf namespace, which differs from the Java-qualified
        // name that fullClassName returns.
        return "Wolf.TextReportPunishReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.TextReportPunishReq";
    }
}
