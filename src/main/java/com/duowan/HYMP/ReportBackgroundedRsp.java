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
 * Response carrying a single message string, encoded under tag 0 and passed between processes as a
 * Parcel holding those encoded bytes.
 */
public class ReportBackgroundedRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ReportBackgroundedRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // The parcel holds only one byte array written by writeToParcel, so this must stay its
        // exact mirror.
        public ReportBackgroundedRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            c in = new c();
            in.a(bytes);
            ReportBackgroundedRsp rsp = new ReportBackgroundedRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportBackgroundedRsp[] createArray(int i) {
            return new ReportBackgroundedRsp[i];
        }
    };

    public String sMessage = "";

    public ReportBackgroundedRsp() {
        this.setSMessage(this.sMessage);
    }

    public ReportBackgroundedRsp(String message) {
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
                ReportBackgroundedRsp other = (ReportBackgroundedRsp) obj;
                return f.a((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same field equals compares, so equal objects hash alike.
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
     * A null message writes nothing, so readers must cope with tag 0 being absent.
     */
    public void writeTo(d out) {
        if (this.sMessage != null) {
            String str = this.sMessage;
            out.a(str, 0);
        }
    }

    /**
     * Tag 0 here must match the tag used in writeTo, or the message is read from the wrong slot.
     */
    public void readFrom(c in) {
        this.setSMessage(in.a(0, false));
    }

    public void display(StringBuilder builder, int level) {
        new b(builder, level).a(this.sMessage, "sMessage");
    }

    /**
     * The struct is encoded into bytes first and written as one array, which parseFromParcel reads
     * back whole.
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
        return "HYMP.ReportBackgroundedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportBackgroundedRsp";
    }

}
