/*
 * Bundles ten values, eight strings plus longs for currentTime and uid and an int isIllegal, into
 * a Jce struct whose tags 0 to 9 follow field declaration order. writeTo skips any null string,
 * while the three numeric fields are always written. readFrom reads the strings without a fallback
 * and the numbers with the current value as fallback. writeToParcel and CREATOR pass the struct
 * through an Android Parcel as one Jce byte array, so both directions depend on writeTo and
 * readFrom using matching tags. equals, hashCode and display each walk all ten fields in the same
 * order.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MmsReportPunishReq extends JceStruct implements Parcelable, Cloneable {
    public String appId = "";
    public String chid = "";
    public String serial = "";
    public long currentTime = 0;
    public int isIllegal = 0;
    public String reason = "";
    public String msg = "";
    public String requestId = "";
    public long uid = 0;
    public String extPar = "";

    /**
     * Reassigns every field its own initializer, so a default instance holds empty strings and
     * zeros.
     */
    public MmsReportPunishReq() {
        setAppId(this.appId);
        setChid(this.chid);
        setSerial(this.serial);
        setCurrentTime(this.currentTime);
        setIsIllegal(this.isIllegal);
        setReason(this.reason);
        setMsg(this.msg);
        setRequestId(this.requestId);
        setUid(this.uid);
        setExtPar(this.extPar);
    }

    /**
     * Values are stored as given; a null string is kept here and later left out by writeTo.
     */
    public MmsReportPunishReq(String appId, String chid, String serial, long currentTime,
            int isIllegal, String reason, String msg, String requestId, long uid, String extPar) {
        setAppId(appId);
        setChid(chid);
        setSerial(serial);
        setCurrentTime(currentTime);
        setIsIllegal(isIllegal);
        setReason(reason);
        setMsg(msg);
        setRequestId(requestId);
        setUid(uid);
        setExtPar(extPar);
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChid() {
        return this.chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getIsIllegal() {
        return this.isIllegal;
    }

    public void setIsIllegal(int isIllegal) {
        this.isIllegal = isIllegal;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExtPar() {
        return this.extPar;
    }

    public void setExtPar(String extPar) {
        this.extPar = extPar;
    }

    /**
     * A fast path for the same reference, then a strict class check, so a subclass instance never
     * compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MmsReportPunishReq other = (MmsReportPunishReq) o;
        // Any single differing field makes the result false; two requests that differ only in uid,
        // for example 5 and 6, are unequal.
        return (!JceUtil.equals(this.appId, other.appId) || !JceUtil.equals(this.chid, other.chid) || !JceUtil.equals(this.serial, other.serial) || !JceUtil
                .equals(this.currentTime, other.currentTime) || !JceUtil.equals(this.isIllegal, other.isIllegal) || !JceUtil
                .equals(this.reason, other.reason) || !JceUtil.equals(this.msg, other.msg) || !JceUtil
                .equals(this.requestId, other.requestId) || !JceUtil.equals(this.uid, other.uid) || !JceUtil
                .equals(this.extPar, other.extPar)) ? false : true;

    }

    /**
     * Arrays.hashCode folds the ten field hashes left to right as h = 31*h + hi, starting from 1,
     * so the order here must stay aligned with the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.appId), JceUtil.hashCode(this.chid), JceUtil.hashCode(this.serial), JceUtil
                        .hashCode(this.currentTime), JceUtil.hashCode(this.isIllegal), JceUtil.hashCode(this.reason), JceUtil.hashCode(this.msg), JceUtil
                        .hashCode(this.requestId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.extPar)});
    }

    /**
     * Object.clone shares the String references with the copy, which has no visible effect because
     * String is immutable; null is returned only if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null string writes nothing for its tag, so it reaches readFrom as an absent tag rather
        // than an empty string.
        if (this.appId != null) {
            jceoutputstream.write(this.appId, 0);
        }
        if (this.chid != null) {
            jceoutputstream.write(this.chid, 1);
        }
        if (this.serial != null) {
            jceoutputstream.write(this.serial, 2);
        }
        // currentTime and isIllegal are primitives, so tags 3 and 4 are always present in the
        // encoding.
        jceoutputstream.write(this.currentTime, 3);
        jceoutputstream.write(this.isIllegal, 4);
        if (this.reason != null) {
            jceoutputstream.write(this.reason, 5);
        }
        if (this.msg != null) {
            jceoutputstream.write(this.msg, 6);
        }
        if (this.requestId != null) {
            jceoutputstream.write(this.requestId, 7);
        }
        // uid is likewise always written; only the string tags can be missing.
        jceoutputstream.write(this.uid, 8);
        if (this.extPar != null) {
            jceoutputstream.write(this.extPar, 9);
        }
    }

    public void readFrom(JceInputStream jce_inputstream) {
        // No current value is passed for strings, so what an absent tag produces comes from
        // readString, not from the field's earlier value.
        setAppId(jce_inputstream.readString(0, false));
        setChid(jce_inputstream.readString(1, false));
        setSerial(jce_inputstream.readString(2, false));
        // Numeric reads pass the current value as fallback, so a missing tag leaves currentTime,
        // isIllegal or uid unchanged.
        setCurrentTime(jce_inputstream.read(this.currentTime, 3, false));
        setIsIllegal(jce_inputstream.read(this.isIllegal, 4, false));
        setReason(jce_inputstream.readString(5, false));
        setMsg(jce_inputstream.readString(6, false));
        setRequestId(jce_inputstream.readString(7, false));
        setUid(jce_inputstream.read(this.uid, 8, false));
        setExtPar(jce_inputstream.readString(9, false));
    }

    /**
     * Appends all ten fields to sb in tag order at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.chid, "chid");
        jceDisplayer.display(this.serial, "serial");
        jceDisplayer.display(this.currentTime, "currentTime");
        jceDisplayer.display(this.isIllegal, "isIllegal");
        jceDisplayer.display(this.reason, "reason");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.requestId, "requestId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.extPar, "extPar");
    }

    /**
     * The Parcel holds a single byte array with the Jce encoding; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MmsReportPunishReq> CREATOR = new Creator<MmsReportPunishReq>() {
        // Rebuilds a default request and lets readFrom overwrite the fields whose tags are present
        // in the bytes.
        public MmsReportPunishReq createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            MmsReportPunishReq _s = new MmsReportPunishReq();
            _s.readFrom(_is);
            return _s;
        }

        public MmsReportPunishReq[] newArray(int size) {
            return new MmsReportPunishReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.MmsReportPunishReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.MmsReportPunishReq";
    }
}
