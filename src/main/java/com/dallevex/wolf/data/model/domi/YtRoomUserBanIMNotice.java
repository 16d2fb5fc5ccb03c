/*
 * Holds lRoomId, lOpUid, lBanIMUid and iBan and converts them between JCE tagged bytes and Android
 * parcels. writeTo and readFrom set the wire layout with tags 0 to 3. writeToParcel and CREATOR
 * reuse that same JCE encoding, stored as one byte array in the parcel, so the two formats always
 * change together. equals and hashCode cover the same four fields.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtRoomUserBanIMNotice extends JceStruct implements Parcelable, Cloneable
{
    public long lRoomId;

    public long lOpUid;

    public long lBanIMUid;

    public int iBan;

    /**
     * Every field starts at zero. readFrom keeps the current value for any tag missing from its
     * input, so a decoded instance reports 0 for absent fields.
     */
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

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an instance of
     * this class, and all four fields must match.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanIMNotice that = (YtRoomUserBanIMNotice)other;
        return (JceUtil.equals(this.lRoomId, that.lRoomId)) && (JceUtil.equals(this.lOpUid, that.lOpUid)) && (JceUtil.equals(this.lBanIMUid, that.lBanIMUid)) && (JceUtil.equals(this.iBan, that.iBan));
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     * Arrays.hashCode mixes them in order, so swapping two field values normally changes the
     * result.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lOpUid), JceUtil.hashCode(this.lBanIMUid), JceUtil.hashCode(this.iBan) });
    }

    /**
     * Delegates to super.clone(). A CloneNotSupportedException is swallowed and null is returned
     * instead, so a caller cannot count on a non-null copy.
     */
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    /**
     * Tags 0 to 3 are the layout readFrom and any peer decoder expect, and renumbering them breaks
     * bytes already encoded. Each field is written unconditionally, including zeros.
     */
    public void writeTo(JceOutputStream out)
    {
        out.write(this.lRoomId, 0);
        out.write(this.lOpUid, 1);
        out.write(this.lBanIMUid, 2);
        out.write(this.iBan, 3);
    }

    /**
     * Each read passes the field's current value as the fallback with required set to false. A tag
     * absent from the input therefore leaves that field as it was instead of failing.
     */
    public void readFrom(JceInputStream in)
    {
        setLRoomId(in.read(this.lRoomId, 0, false));
        setLOpUid(in.read(this.lOpUid, 1, false));
        setLBanIMUid(in.read(this.lBanIMUid, 2, false));
        setIBan(in.read(this.iBan, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lOpUid, "lOpUid");
        displayer.display(this.lBanIMUid, "lBanIMUid");
        displayer.display(this.iBan, "iBan");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result with Parcel.writeByteArray, which keeps the
     * length with the bytes. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel by reading the byte array back, wrapping it in a JceInputStream and
     * decoding into a fresh default instance. For example, bytes holding only tag 0 give the room
     * id and zeros elsewhere.
     */
    public static final Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanIMNotice> CREATOR = new Creator<YtRoomUserBanIMNotice>() {
        public YtRoomUserBanIMNotice createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_arg);
            YtRoomUserBanIMNotice _os = new YtRoomUserBanIMNotice();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanIMNotice[] newArray(int size) {
            return new YtRoomUserBanIMNotice[size];
        }
    };

    /**
     * Both names are fixed literals rather than derived from getClass(), so moving or renaming the
     * class leaves them as they are.
     */
    public String className() {
        return "DOMI.YtRoomUserBanIMNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanIMNotice";
    }
}
