/*
 * Carries a YtRequestHeader plus lRoomId, lTargetUid, iBanIM and lBanTimeMS, converting them
 * between JCE tagged bytes and Android parcels. The header uses tag 0 and is optional in both
 * directions: writeTo skips it when null, and readFrom decodes it through a static prototype
 * shared by every instance. The numeric fields follow at tags 1 to 4. writeToParcel and CREATOR
 * wrap exactly the bytes writeTo produces, so any change to the tag layout changes the parcel
 * format as well.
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

public class YtRoomUserBanIMReq extends JceStruct implements Parcelable, Cloneable
{
    public YtRequestHeader tHeader;

    public long lRoomId;

    public long lTargetUid;

    public int iBanIM;

    public long lBanTimeMS;

    /**
     * The header starts null and the numeric fields start at zero. These zeros are what readFrom
     * keeps for numeric tags absent from the input.
     */
    public YtRoomUserBanIMReq()
    {
        setTHeader(null);
        setLRoomId(0L);
        setLTargetUid(0L);
        setIBanIM(0);
        setLBanTimeMS(0L);
    }

    /**
     * The parameter named YtRequestHeader shadows the type name inside this constructor.
     * setTHeader stores that reference directly, so caller and request share one header object.
     */
    public YtRoomUserBanIMReq(YtRequestHeader YtRequestHeader, long lRoomId, long lTargetUid, int iBanIM, long lBanTimeMS)
    {
        this.tHeader = null;
        this.lRoomId = 0L;
        this.lTargetUid = 0L;
        this.iBanIM = 0;
        this.lBanTimeMS = 0L;
        setTHeader(YtRequestHeader);
        setLRoomId(lRoomId);
        setLTargetUid(lTargetUid);
        setIBanIM(iBanIM);
        setLBanTimeMS(lBanTimeMS);
    }

    public YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTargetUid() {
        return lTargetUid;
    }

    public void setLTargetUid(long lTargetUid) {
        this.lTargetUid = lTargetUid;
    }

    public int getIBanIM() {
        return iBanIM;
    }

    public void setIBanIM(int iBanIM) {
        this.iBanIM = iBanIM;
    }

    public long getLBanTimeMS() {
        return lBanTimeMS;
    }

    public void setLBanTimeMS(long lBanTimeMS) {
        this.lBanTimeMS = lBanTimeMS;
    }

    /**
     * Needs the same runtime class and matching values in all five fields, with the header
     * compared through JceUtil.equals like the rest.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanIMReq that = (YtRoomUserBanIMReq)other;
        return (JceUtil.equals(this.tHeader, that.tHeader)) && (JceUtil.equals(this.lRoomId, that.lRoomId)) && (JceUtil.equals(this.lTargetUid, that.lTargetUid)) && (JceUtil.equals(this.iBanIM, that.iBanIM)) && (JceUtil.equals(this.lBanTimeMS, that.lBanTimeMS));
    }

    /**
     * Combines the five per-field hashes in the order equals checks them, so two equal requests
     * always hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTargetUid), JceUtil.hashCode(this.iBanIM), JceUtil.hashCode(this.lBanTimeMS) });
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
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
     * A null header writes nothing for tag 0, so the encoding then begins at tag 1. The four
     * numeric fields are written every time, even when zero. For example, with tHeader null and
     * lRoomId 5, only tags 1 to 4 appear.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tHeader != null)
            out.write(this.tHeader, 0);
        out.write(this.lRoomId, 1);
        out.write(this.lTargetUid, 2);
        out.write(this.iBanIM, 3);
        out.write(this.lBanTimeMS, 4);
    }

    /**
     * Created lazily on the first readFrom call, it tells the stream which struct type to decode
     * at tag 0. Because it is static, one object is shared by every instance and every thread that
     * calls readFrom.
     */
    static YtRequestHeader cache_tHeader;

    /**
     * The numeric fields fall back to their current values when their tags are absent. tHeader, in
     * contrast, is replaced by whatever the stream returns for tag 0.
     */
    public void readFrom(JceInputStream in)
    {
        if (cache_tHeader == null)
            cache_tHeader = new YtRequestHeader();
        setTHeader((YtRequestHeader)in.read(cache_tHeader, 0, false));
        setLRoomId(in.read(this.lRoomId, 1, false));
        setLTargetUid(in.read(this.lTargetUid, 2, false));
        setIBanIM(in.read(this.iBanIM, 3, false));
        setLBanTimeMS(in.read(this.lBanTimeMS, 4, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lTargetUid, "lTargetUid");
        displayer.display(this.iBanIM, "iBanIM");
        displayer.display(this.lBanTimeMS, "lBanTimeMS");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array. CREATOR reads it back the same way, and
     * flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the parcel's byte array into a new default request, so numeric tags missing from the
     * bytes come back as 0.
     */
    public static final Parcelable.Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanIMReq> CREATOR = new Parcelable.Creator<YtRoomUserBanIMReq>() {
        public YtRoomUserBanIMReq createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_arg);
            YtRoomUserBanIMReq _os = new YtRoomUserBanIMReq();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanIMReq[] newArray(int size) {
            return new YtRoomUserBanIMReq[size];
        }
    };

    /**
     * Fixed literals rather than values from getClass(), so they stay the same if the class is
     * moved or renamed.
     */
    public String className() {
        return "DOMI.YtRoomUserBanIMReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanIMReq";
    }
}
