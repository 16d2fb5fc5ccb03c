/*
 * Wraps one optional BaseUserInfo as a JCE struct under tag 0 and lets it cross an Android Parcel
 * as JCE-encoded bytes. writeTo leaves tag 0 out when the field is null, and readFrom treats tag 0
 * as optional, so a notice without user info can still be encoded and decoded. CREATOR and
 * writeToParcel route the Parcel form through these two methods.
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

public class UserAddRelationNotice extends JceStruct implements Cloneable, Parcelable {
    public BaseUserInfo baseUserInfo = null;

    public UserAddRelationNotice() {
        setBaseUserInfo(this.baseUserInfo);
    }

    public UserAddRelationNotice(BaseUserInfo baseUserInfo) {
        setBaseUserInfo(baseUserInfo);
    }

    public BaseUserInfo getBaseUserInfo() {
        return this.baseUserInfo;
    }

    public void setBaseUserInfo(BaseUserInfo baseUserInfo) {
        this.baseUserInfo = baseUserInfo;
    }

    /**
     * Equality and hashCode both rest only on baseUserInfo, compared and hashed through JceUtil,
     * so the two stay consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseUserInfo, ((UserAddRelationNotice) obj).baseUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseUserInfo)});
    }

    /**
     * Shallow copy, so the clone holds the same BaseUserInfo reference as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null is skipped rather than written, which leaves the encoded struct with no tag 0 at all.
     */
    public void writeTo(JceOutputStream output) {
        if (this.baseUserInfo != null) {
            output.write(this.baseUserInfo, 0);
        }
    }

    /**
     * Static template shared across all instances and created on first decode, telling the stream
     * which struct type tag 0 holds.
     */
    static BaseUserInfo cache_baseUserInfo;

    public void readFrom(JceInputStream input) {
        if (cache_baseUserInfo == null) {
            cache_baseUserInfo = new BaseUserInfo();
        }
        setBaseUserInfo((BaseUserInfo) input.read(cache_baseUserInfo, 0, false));
    }

    /**
     * Appends baseUserInfo under its field name at the given indentation depth.
     */
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.baseUserInfo, "baseUserInfo");
    }

    public static final Creator<UserAddRelationNotice> CREATOR = new Creator<UserAddRelationNotice>() {
        public UserAddRelationNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(createByteArray);
            UserAddRelationNotice jceStruct = new UserAddRelationNotice();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public UserAddRelationNotice[] newArray(int size) {
            return new UserAddRelationNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "Wolf.UserAddRelationNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserAddRelationNotice";
    }
}
