/*
 * Pairs a BizUserId with an integer privilege value as a JCE struct and carries it through Android
 * parcels as one byte array of JCE data. writeTo emits the id as a nested struct under tag 0 when
 * it is non-null, and always emits the integer under tag 1; readFrom reads the same tags in the
 * same order. A lazily created static BizUserId prototype is shared by all instances for decoding
 * tag 0. equals and hashCode both use the two fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportPushPrivilegeReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory looked up by name; it delegates to parseFromParcel and createArray.
     */
    public static final Creator<ReportPushPrivilegeReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ReportPushPrivilegeReq parseFromParcel(Parcel parcel) {
            // Expects the byte array from writeToParcel, which holds the JCE encoding of both
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            ReportPushPrivilegeReq req = new ReportPushPrivilegeReq();
            req.readFrom(in);
            return req;
        }

        public ReportPushPrivilegeReq[] createArray(int i) {
            return new ReportPushPrivilegeReq[i];
        }
    };

    /**
     * Nested struct at JCE tag 0, null by default.
     */
    public BizUserId tId = null;
    /**
     * JCE tag 1, zero by default; it is written even when zero.
     */
    public int iPrivilege = 0;

    /**
     * Shared prototype handed to in.read for tag 0; it is built on the first decode.
     */
    static BizUserId cache_tId;

    public ReportPushPrivilegeReq() {
        this.setTId(this.tId);
        this.setIPrivilege(this.iPrivilege);
    }

    public ReportPushPrivilegeReq(BizUserId id, int privilege) {
        this.setTId(id);
        this.setIPrivilege(privilege);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportPushPrivilegeReq other = (ReportPushPrivilegeReq) obj;
                // Both fields must match; the id is compared through JceUtil and the int by value.
                return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.iPrivilege, other.iPrivilege));
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes of the same two fields equals checks, in the same order, so equal
        // objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPrivilege)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // Falls back to returning null if the superclass clone throws
            // CloneNotSupportedException.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // Example: new ReportPushPrivilegeReq(null, 3) writes no tag 0 and writes 3 under tag 1,
        // so reading it back gives iPrivilege 3.
        if (this.tId != null) {
            BizUserId id = this.tId;
            out.write(id, 0);
        }
        out.write(this.iPrivilege, 1);
    }

    public void readFrom(JceInputStream in) {
        // Lazy one-time creation of the prototype; every later read reuses it.
        if (cache_tId == null) cache_tId = new BizUserId();
        this.setTId((BizUserId) in.read(cache_tId, 0, false));
        // The current field value is passed into the read together with tag 1 and the not-required
        // flag, and the result replaces the field.
        this.setIPrivilege(in.read(this.iPrivilege, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iPrivilege, "iPrivilege");
    }

    /**
     * Packs the JCE bytes from writeTo into one parcel byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        // Name without the package prefix; fullClassName adds it.
        return "HYMP.ReportPushPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeReq";
    }

}
