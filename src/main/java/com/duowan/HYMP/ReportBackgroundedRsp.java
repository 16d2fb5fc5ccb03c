/*
 * Holds one text message as a JCE struct and carries it across Android parcels by wrapping its JCE
 * encoding in a single byte array. writeToParcel runs writeTo into a JceOutputStream and stores
 * the resulting bytes. CREATOR reverses this: it wraps those bytes in a JceInputStream and calls
 * readFrom on a new instance. The message travels under JCE tag 0, so writeTo and readFrom must
 * keep using the same tag.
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

public class ReportBackgroundedRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory that the platform looks up by this field name; both overrides delegate to
     * the typed helpers below.
     */
    public static final Creator<ReportBackgroundedRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ReportBackgroundedRsp parseFromParcel(Parcel parcel) {
            // Reads the length-prefixed byte array stored by writeToParcel; its contents are the
            // JCE encoding, not separate parcel fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            ReportBackgroundedRsp rsp = new ReportBackgroundedRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public ReportBackgroundedRsp[] createArray(int i) {
            return new ReportBackgroundedRsp[i];
        }
    };

    /**
     * JCE tag 0; starts as the empty string, but setSMessage accepts null.
     */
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
            // Comparing getClass rather than using instanceof means an instance of a subclass is
            // never equal to one of this class.
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportBackgroundedRsp other = (ReportBackgroundedRsp) obj;
                return JceUtil.equals((Object) this.sMessage, (Object) other.sMessage);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // Relies on the superclass clone; if CloneNotSupportedException were thrown, it is
            // swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // A null message writes nothing for tag 0; readFrom reads that tag with the required flag
        // false, so the encoding still decodes.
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
     * The flags argument is ignored; the whole struct becomes one byte array, which
     * CREATOR.parseFromParcel unpacks.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    public String className() {
        // Short name without the Java package prefix; fullClassName gives the package-qualified
        // form.
        return "HYMP.ReportBackgroundedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportBackgroundedRsp";
    }

}
