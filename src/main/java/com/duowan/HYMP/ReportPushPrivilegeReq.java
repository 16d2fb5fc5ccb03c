package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Request pairing a BizUserId (tag 0) with an int privilege (tag 1), passed as a Parcel of encoded
 * bytes.
 */
public class ReportPushPrivilegeReq extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ReportPushPrivilegeReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the single byte array from writeToParcel; any change to one side must be made to
        // the other.
        public ReportPushPrivilegeReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            c in = new c();
            in.a(bytes);
            ReportPushPrivilegeReq req = new ReportPushPrivilegeReq();
            req.readFrom(in);
            return req;
        }

        public ReportPushPrivilegeReq[] createArray(int i) {
            return new ReportPushPrivilegeReq[i];
        }
    };

    public BizUserId tId = null;
    public int iPrivilege = 0;

    /**
     * Shared template for decoding tId, created once on the first readFrom and reused afterward.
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
                return (f.a(this.tId, other.tId)) && (f.a(this.iPrivilege, other.iPrivilege));
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields compared in equals feed the hash, in the same order.
        return Arrays.hashCode(new int[]{f.a(this.tId), f.a(this.iPrivilege)});
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    /**
     * tId is written only when non-null, but iPrivilege is always written, so tag 1 is present
     * even when tag 0 is not.
     */
    public void writeTo(d out) {
        if (this.tId != null) {
            BizUserId id = this.tId;
            out.a(id, 0);
        }
        out.a(this.iPrivilege, 1);
    }

    /**
     * Tags 0 and 1 must match writeTo. The current iPrivilege is passed along with tag 1 when it
     * is read.
     */
    public void readFrom(c in) {
        if (cache_tId == null) cache_tId = new BizUserId();
        this.setTId((BizUserId) in.a(cache_tId, 0, false));
        this.setIPrivilege(in.a(this.iPrivilege, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.tId, "tId");
        displayer.a(this.iPrivilege, "iPrivilege");
    }

    /**
     * Encodes both fields into one byte array and writes that array to the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        d out = new d();
        writeTo(out);
        byte[] data = out.b();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYMP.ReportPushPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeReq";
    }

}
