/*
 * Carries a YtRequestHeader plus lRoomId, lTargetUid, iBanWheat and lBanTimeMS between JCE tagged
 * bytes and Android parcels. The header sits at tag 0 and is optional: writeTo leaves it out when
 * null, and readFrom decodes it through a static prototype shared by all instances. The four
 * numeric fields use tags 1 to 4. Parceling stores the writeTo bytes as a single array and decodes
 * them with readFrom, so parcel and wire formats always match.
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

public class YtRoomUserBanWheatReq extends JceStruct implements Parcelable, Cloneable
{
    public YtRequestHeader tHeader;

    public long lRoomId;

    public long lTargetUid;

    public int iBanWheat;

    public long lBanTimeMS;

    /**
     * The header starts null and the numeric fields start at zero. readFrom keeps those zeros for
     * numeric tags missing from the input.
     */
    public YtRoomUserBanWheatReq()
    {
        setTHeader(null);
        setLRoomId(0L);
        setLTargetUid(0L);
        setIBanWheat(0);
        setLBanTimeMS(0L);
    }

    /**
     * The parameter YtRequestHeader hides the type name inside this constructor. setTHeader stores
     * the reference as given, so the header object is shared with the caller.
     */
    public YtRoomUserBanWheatReq(YtRequestHeader YtRequestHeader, long lRoomId, long lTargetUid, int iBanWheat, long lBanTimeMS)
    {
        this.tHeader = null;
        this.lRoomId = 0L;
        this.lTargetUid = 0L;
        this.iBanWheat = 0;
        this.lBanTimeMS = 0L;
        setTHeader(YtRequestHeader);
        setLRoomId(lRoomId);
        setLTargetUid(lTargetUid);
        setIBanWheat(iBanWheat);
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

    public int getIBanWheat() {
        return iBanWheat;
    }

    public void setIBanWheat(int iBanWheat) {
        this.iBanWheat = iBanWheat;
    }

    public long getLBanTimeMS() {
        return lBanTimeMS;
    }

    public void setLBanTimeMS(long lBanTimeMS) {
        this.lBanTimeMS = lBanTimeMS;
    }

    /**
     * Demands the identical runtime class and equality of all five fields, with the header
     * compared through JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanWheatReq that = (YtRoomUserBanWheatReq)other;
        return (JceUtil.equals(this.tHeader, that.tHeader)) && (JceUtil.equals(this.lRoomId, that.lRoomId)) && (JceUtil.equals(this.lTargetUid, that.lTargetUid)) && (JceUtil.equals(this.iBanWheat, that.iBanWheat)) && (JceUtil.equals(this.lBanTimeMS, that.lBanTimeMS));
    }

    /**
     * Hashes the five fields equals compares, in the same order, so equal requests always produce
     * equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTargetUid), JceUtil.hashCode(this.iBanWheat), JceUtil.hashCode(this.lBanTimeMS) });
    }

    /**
     * Uses super.clone(). If that throws CloneNotSupportedException, the exception is discarded
     * and null comes back.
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
     * Tag 0 is written only for a non-null header. Tags 1 to 4 are always written. For example,
     * tHeader null, lTargetUid 9 and iBanWheat 1 produce only tags 1, 2, 3 and 4, with 9 at tag 2
     * and 1 at tag 3.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tHeader != null)
            out.write(this.tHeader, 0);
        out.write(this.lRoomId, 1);
        out.write(this.lTargetUid, 2);
        out.write(this.iBanWheat, 3);
        out.write(this.lBanTimeMS, 4);
    }

    /**
     * Lazily created on the first readFrom call, it is a static prototype telling the stream which
     * struct type to decode at tag 0, shared by all instances and threads.
     */
    static YtRequestHeader cache_tHeader;

    /**
     * tHeader takes whatever the stream returns for tag 0. The numeric fields instead keep their
     * current value when their tag is absent, because it is passed as the fallback with required
     * false.
     */
    public void readFrom(JceInputStream in)
    {
        if (cache_tHeader == null)
            cache_tHeader = new YtRequestHeader();
        setTHeader((YtRequestHeader)in.read(cache_tHeader, 0, false));
        setLRoomId(in.read(this.lRoomId, 1, false));
        setLTargetUid(in.read(this.lTargetUid, 2, false));
        setIBanWheat(in.read(this.iBanWheat, 3, false));
        setLBanTimeMS(in.read(this.lBanTimeMS, 4, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lTargetUid, "lTargetUid");
        displayer.display(this.iBanWheat, "iBanWheat");
        displayer.display(this.lBanTimeMS, "lBanTimeMS");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the writeTo encoding into the parcel as one byte array. flags has no effect on the
     * output.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads the byte array from the parcel and decodes it into a fresh default request, leaving 0
     * in any numeric field whose tag is missing.
     */
    public static final Parcelable.Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanWheatReq> CREATOR = new Parcelable.Creator<YtRoomUserBanWheatReq>() {
        public YtRoomUserBanWheatReq createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_arg);
            YtRoomUserBanWheatReq _os = new YtRoomUserBanWheatReq();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanWheatReq[] newArray(int size) {
            return new YtRoomUserBanWheatReq[size];
        }
    };

    /**
     * Literal strings not tied to getClass(), so they keep their values if the class is renamed or
     * moved.
     */
    public String className() {
        return "DOMI.YtRoomUserBanWheatReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanWheatReq";
    }
}
