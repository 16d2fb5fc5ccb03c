/*
 * Holds a notification with an int type and a string message, and serializes it in the JCE tagged
 * format. writeTo writes tag 0 for the type and tag 1 for the message, and readFrom reads the same
 * two tags back. Android Parcels carry the object as one JCE byte array: writeToParcel produces it
 * and CREATOR decodes it into a fresh instance. The field order in the stream therefore matters
 * only through the tags, not through any Parcel field layout.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuYaUdbNotify extends JceStruct implements Parcelable, Cloneable
{
    static int cache_eNotifyType;

    public int eNotifyType = 0;

    public String sMsg = "";

    public HuYaUdbNotify()
    {
        setENotifyType(this.eNotifyType);
        setSMsg(this.sMsg);
    }

    public HuYaUdbNotify(int eNotifyType, String sMsg)
    {
        setENotifyType(eNotifyType);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "HUYA.HuYaUdbNotify";
    }

    public int getENotifyType()
    {
        return this.eNotifyType;
    }

    public void setENotifyType(int eNotifyType)
    {
        this.eNotifyType = eNotifyType;
    }

    public String getSMsg()
    {
        return this.sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        HuYaUdbNotify notify = (HuYaUdbNotify)other;
        // Equality compares both fields through JceUtil, and hashCode combines the same two
        // values, so equal notifications hash alike.
        return (JceUtil.equals(this.eNotifyType, notify.eNotifyType)) && (JceUtil.equals((Object) this.sMsg, (Object) notify.sMsg));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.eNotifyType), JceUtil.hashCode(this.sMsg) });
    }

    public Object clone()
    {
        try
        {
            // Object.clone makes a shallow copy, so the clone shares the same sMsg reference.
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    public void writeTo(JceOutputStream out)
    {
        out.write(this.eNotifyType, 0);
        // When sMsg is null, tag 1 is left out of the stream entirely instead of being written
        // empty.
        if (this.sMsg != null)
            out.write(this.sMsg, 1);
    }

    public void readFrom(JceInputStream in)
    {
        // Both tags are read as not required, and the current field value is passed as the
        // fallback for tag 0.
        setENotifyType(in.read(this.eNotifyType, 0, false));
        setSMsg(in.readString(1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.eNotifyType, "eNotifyType");
        displayer.display(this.sMsg, "sMsg");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct becomes a single byte array, which the CREATOR must read back with
        // createByteArray.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }

    public static final Parcelable.Creator<HuYaUdbNotify> CREATOR = new Parcelable.Creator()
    {
        public HuYaUdbNotify readNotify(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            HuYaUdbNotify notify = new HuYaUdbNotify();
            notify.readFrom(in);
            return notify;
        }

        public HuYaUdbNotify[] newNotifyArray(int size)
        {
            return new HuYaUdbNotify[size];
        }

        // The untyped Creator methods delegate to the typed helpers above.
        public Object createFromParcel(Parcel parcel)
        {
            return readNotify(parcel);
        }

        public Object[] newArray(int size)
        {
            return newNotifyArray(size);
        }
    };
}
