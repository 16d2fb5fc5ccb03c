/*
 * Holds one text message as a JCE struct and transfers it through Android parcels as a single byte
 * array of JCE-encoded data. writeToParcel encodes with writeTo, and CREATOR rebuilds a new
 * instance by wrapping those bytes and calling readFrom. The message always sits under JCE tag 0,
 * and equality, hashing and display use only that field.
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

public class ReportPushPrivilegeRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory found through this field name; both overrides forward to the typed
     * helpers.
     */
    public static final Creator<ReportPushPrivilegeRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ReportPushPrivilegeRsp parseFromParcel(Parcel parcel) {
            // The array read here is the one writeToParcel wrote, holding the struct's JCE bytes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            ReportPushPrivilegeRsp rsp = new ReportPushPrivilegeRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportPushPrivilegeRsp[] createArray(int i) {
            return new ReportPushPrivilegeRsp[i];
        }
    };

    /**
     * JCE tag 0; the empty string is the default, and the setter also accepts null.
     */
    public String sMessage = "";

    public ReportPushPrivilegeRsp() {
        this.setSMessage(this.sMessage);
    }

    public ReportPushPrivilegeRsp(String message) {
        this.setSMessage(message);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same class, so a subclass instance is never equal to this one.
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportPushPrivilegeRsp other = (ReportPushPrivilegeRsp) obj;
                return JceUtil.equals((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same field that equals compares, so equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, and null is returned
            // in that case.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // A null message leaves tag 0 out; readFrom reads the tag as optional, so the bytes still
        // decode.
        if (this.sMessage != null) {
            String str = this.sMessage;
            out.write(str, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        this.setSMessage(in.readString(0, false));
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.sMessage, "sMessage");
    }

    /**
     * The flags are ignored; the struct becomes one JCE byte array for parseFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    public String className() {
        // Name without the package; fullClassName returns the fully qualified form.
        return "HYMP.ReportPushPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeRsp";
    }

}
