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
 * Response carrying one message string under tag 0, passed as a Parcel of its encoded bytes.
 */
public class ReportPushPrivilegeRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ReportPushPrivilegeRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Inverse of writeToParcel: one byte array is decoded into a new instance.
        public ReportPushPrivilegeRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            c in = new c();
            in.a(bytes);
            ReportPushPrivilegeRsp rsp = new ReportPushPrivilegeRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportPushPrivilegeRsp[] createArray(int i) {
            return new ReportPushPrivilegeRsp[i];
        }
    };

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
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportPushPrivilegeRsp other = (ReportPushPrivilegeRsp) obj;
                return f.a((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the one field equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{f.a(this.sMessage)});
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
     * A null message produces no output for tag 0.
     */
    public void writeTo(d out) {
        if (this.sMessage != null) {
            String str = this.sMessage;
            out.a(str, 0);
        }
    }

    /**
     * Tag 0 must stay the same as in writeTo, or stored and sent data will no longer decode.
     */
    public void readFrom(c in) {
        this.setSMessage(in.a(0, false));
    }

    public void display(StringBuilder builder, int level) {
        new b(builder, level).a(this.sMessage, "sMessage");
    }

    /**
     * The parcel receives only the encoded byte array, not the individual fields.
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
        return "HYMP.ReportPushPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeRsp";
    }

}
