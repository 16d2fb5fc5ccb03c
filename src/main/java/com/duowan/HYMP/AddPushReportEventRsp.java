/*
 * Wraps a single message string as a JCE struct under tag 0. It also lets the struct pass through
 * an Android Parcel by storing the JCE bytes as one byte array. writeTo and readFrom define the
 * byte form, and writeToParcel and CREATOR only wrap it.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddPushReportEventRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * The setter just reassigns the empty-string default already set by the field initializer.
     */
    public AddPushReportEventRsp() {
        setSMessage(this.sMessage);
    }

    public AddPushReportEventRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String sMessage = "";

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddPushReportEventRsp _o = (AddPushReportEventRsp) o;
        // Equality, like hashCode, rests only on sMessage.
        return JceUtil.equals(sMessage, _o.sMessage);
    }

    @Override
    public int hashCode() {
        int[] seed = {JceUtil.hashCode(sMessage)};
        return Arrays.hashCode(seed);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream $os) {
        // A null message writes nothing, which gives an empty encoding.
        if (null != this.sMessage) $os.write(sMessage, 0);
    }

    @Override
    public void readFrom(JceInputStream $is) {
        // Tag 0 is optional, and the field is overwritten with whatever readString returns, with
        // no fallback to the previous value.
        setSMessage($is.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sMessage, "sMessage");
    }

    public static final Parcelable.Creator<AddPushReportEventRsp> CREATOR = new Parcelable.Creator() {
        public AddPushReportEventRsp[] createArray(int size) {
            return new AddPushReportEventRsp[size];
        }

        // A fresh instance decodes the byte array that writeToParcel stored; any other layout in
        // the Parcel would not decode.
        public AddPushReportEventRsp decodeFromParcel(Parcel parcel) {
            byte [] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            AddPushReportEventRsp result = new AddPushReportEventRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The encoded bytes go into the Parcel as one array, and flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed string; it must be edited by hand if the class moves.
     */
    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportEventRsp";
    }

    public String className() {
        return "HYMP.AddPushReportEventRsp";
    }
}
