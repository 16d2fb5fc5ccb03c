package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Four-field struct whose wire form is the JCE tag order 0..3; the same bytes carry it across
 * Parcel, so tags and types must match the peer's definition.
 */
public class YtRoomUserBanIMNotice extends JceStruct implements Parcelable, Cloneable
{
    public long lRoomId;

    public long lOpUid;

    public long lBanIMUid;

    public int iBan;

    public YtRoomUserBanIMNotice()
    {
        setLRoomId(0L);
        setLOpUid(0L);
        setLBanIMUid(0L);
        setIBan(0);
    }

    public YtRoomUserBanIMNotice(long lRoomId, long lOpUid, long lBanIMUid, int iBan)
    {
        this.lRoomId = 0L;
        this.lOpUid = 0L;
        this.lBanIMUid = 0L;
        this.iBan = 0;
        setLRoomId(lRoomId);
        setLOpUid(lOpUid);
        setLBanIMUid(lBanIMUid);
        setIBan(iBan);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLOpUid() {
        return lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public long getLBanIMUid() {
        return lBanIMUid;
    }

    public void setLBanIMUid(long lBanIMUid) {
        this.lBanIMUid = lBanIMUid;
    }

    public int getIBan() {
        return iBan;
    }

    public void setIBan(int iBan) {
        this.iBan = iBan;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanIMNotice that = (YtRoomUserBanIMNotice)other;
        // Field-by-field value comparison, so two notices decoded from identical bytes are equal
        // even as distinct objects.
        return (f.a(this.lRoomId, that.lRoomId)) && (f.a(this.lOpUid, that.lOpUid)) && (f.a(this.lBanIMUid, that.lBanIMUid)) && (f.a(this.iBan, that.iBan));
    }

    public int hashCode()
    {
        // Hash draws on the same four fields as equals, which keeps the equals/hashCode contract
        // when a field is added to one but not the other.
        return Arrays.hashCode(new int[] { f.a(this.lRoomId), f.a(this.lOpUid), f.a(this.lBanIMUid), f.a(this.iBan) });
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            // Shallow copy; with only primitive fields the clone shares no state. If super.clone
            // fails, null is returned instead of an exception.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void writeTo(d out)
    {
        // Tags 0..3 must stay in step with readFrom; reordering or renumbering makes older peers
        // read the wrong field.
        out.a(this.lRoomId, 0);
        out.a(this.lOpUid, 1);
        out.a(this.lBanIMUid, 2);
        out.a(this.iBan, 3);
    }

    public void readFrom(c in)
    {
        // Reads are optional: a missing tag leaves the current value, so a notice built by the
        // default constructor decodes absent fields as 0.
        setLRoomId(in.a(this.lRoomId, 0, false));
        setLOpUid(in.a(this.lOpUid, 1, false));
        setLBanIMUid(in.a(this.lBanIMUid, 2, false));
        setIBan(in.a(this.iBan, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        b displayer = new b(sb, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lOpUid, "lOpUid");
        displayer.a(this.lBanIMUid, "lBanIMUid");
        displayer.a(this.iBan, "iBan");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d _os = new d();
        writeTo(_os);
        // The whole struct travels as one byte array, so createFromParcel must read exactly one
        // array back.
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanIMNotice> CREATOR = new Creator<YtRoomUserBanIMNotice>() {
        public YtRoomUserBanIMNotice createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            c _is = new c();
            _is.a(_arg);
            YtRoomUserBanIMNotice _os = new YtRoomUserBanIMNotice();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanIMNotice[] newArray(int size) {
            return new YtRoomUserBanIMNotice[size];
        }
    };

    public String className() {
        return "DOMI.YtRoomUserBanIMNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanIMNotice";
    }
}
