/*
 * Holds one text message as a JCE struct and moves it through Android parcels as a single byte
 * array of JCE-encoded data. writeToParcel encodes with writeTo, and CREATOR decodes with readFrom
 * on a new instance. The message uses JCE tag 0 for both writing and reading, and equals, hashCode
 * and display all work on that one field.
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

public class ReportForegroundedRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory found by the platform through this field name; it delegates to the typed
     * helpers.
     */
    public static final Creator<ReportForegroundedRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ReportForegroundedRsp parseFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel; the bytes are the JCE encoding of the
            // struct.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            ReportForegroundedRsp rsp = new ReportForegroundedRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportForegroundedRsp[] createArray(int i) {
            return new ReportForegroundedRsp[i];
        }
    };

    /**
     * JCE tag 0; the empty string is the default, though the setter allows null.
     */
    public String sMessage = "";

    public ReportForegroundedRsp() {
        this.setSMessage(this.sMessage);
    }

    public ReportForegroundedRsp(String message) {
        this.setSMessage(message);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Exact class match is required, so subclass instances never compare equal.
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportForegroundedRsp other = (ReportForegroundedRsp) obj;
                return JceUtil.equals((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same field as equals, keeping hash codes consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // Any CloneNotSupportedException from the superclass is swallowed, and null is
            // returned in that case.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // Skipping a null message leaves tag 0 absent; readFrom reads it as not required, so
        // decoding still works.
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
     * The flags argument is unused; the struct is stored as one JCE byte array for
     * parseFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        // Zero because no file descriptors are placed in the parcel.
        return 0;
    }

    public String className() {
        // Package-free name; fullClassName returns the fully qualified one.
        return "HYMP.ReportForegroundedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportForegroundedRsp";
    }

}
