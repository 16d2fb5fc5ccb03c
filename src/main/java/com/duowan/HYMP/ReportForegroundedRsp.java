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
 * Response carrying a single message string under tag 0, passed as a Parcel of its encoded bytes.
 */
public class ReportForegroundedRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ReportForegroundedRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Mirrors writeToParcel: one byte array in, one decoded struct out. Keep both in step.
        public ReportForegroundedRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            c in = new c();
            in.a(bytes);
            ReportForegroundedRsp rsp = new ReportForegroundedRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportForegroundedRsp[] createArray(int i) {
            return new ReportForegroundedRsp[i];
        }
    };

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
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportForegroundedRsp other = (ReportForegroundedRsp) obj;
                return f.a((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the only field equals compares, so equal objects produce equal hashes.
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
     * A null message is skipped entirely, leaving tag 0 absent in the output.
     */
    public void writeTo(d out) {
        if (this.sMessage != null) {
            String str = this.sMessage;
            out.a(str, 0);
        }
    }

    /**
     * Tag 0 must match writeTo; reordering or renumbering tags breaks existing encoded data.
     */
    public void readFrom(c in) {
        this.setSMessage(in.a(0, false));
    }

    public void display(StringBuilder builder, int level) {
        new b(builder, level).a(this.sMessage, "sMessage");
    }

    /**
     * The whole struct travels as a single encoded byte array inside the parcel.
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
        return "HYMP.ReportForegroundedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportForegroundedRsp";
    }

}
