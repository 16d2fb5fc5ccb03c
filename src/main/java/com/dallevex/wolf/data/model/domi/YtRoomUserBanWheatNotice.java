/*
 * Holds lRoomId, lOpUid, lBanWheatUid and iBan and moves them between JCE tagged bytes and Android
 * parcels. writeTo and readFrom fix the layout at tags 0 to 3. The parcel path does not write
 * fields itself; it stores the writeTo output as one byte array and decodes it with readFrom, so
 * both formats stay identical. equals and hashCode use exactly these four fields.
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

public class YtRoomUserBanWheatNotice extends JceStruct implements Parcelable, Cloneable
{
    public long lRoomId;

    public long lOpUid;

    public long lBanWheatUid;

    public int iBan;

    /**
     * All fields begin at zero. Because readFrom keeps a field's current value when its tag is
     * missing, these zeros become the decoded defaults.
     */
    public YtRoomUserBanWheatNotice()
    {
        setLRoomId(0L);
        setLOpUid(0L);
        setLBanWheatUid(0L);
        setIBan(0);
    }

    /**
     * Fields are first zeroed and then set through the setters from the arguments, so a new notice
     * holds exactly the four given values.
     */
    public YtRoomUserBanWheatNotice(long lRoomId, long lOpUid, long lBanWheatUid, int iBan)
    {
        this.lRoomId = 0L;
        this.lOpUid = 0L;
        this.lBanWheatUid = 0L;
        this.iBan = 0;
        setLRoomId(lRoomId);
        setLOpUid(lOpUid);
        setLBanWheatUid(lBanWheatUid);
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

    public long getLBanWheatUid() {
        return lBanWheatUid;
    }

    public void setLBanWheatUid(long lBanWheatUid) {
        this.lBanWheatUid = lBanWheatUid;
    }

    public int getIBan() {
        return iBan;
    }

    public void setIBan(int iBan) {
        this.iBan = iBan;
    }

    /**
     * Only an object of the exact same class with all four field values equal counts as equal. A
     * subclass instance is rejected by the getClass check.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        YtRoomUserBanWheatNotice that = (YtRoomUserBanWheatNotice)other;
        return (JceUtil.equals(this.lRoomId, that.lRoomId)) && (JceUtil.equals(this.lOpUid, that.lOpUid)) && (JceUtil.equals(this.lBanWheatUid, that.lBanWheatUid)) && (JceUtil.equals(this.iBan, that.iBan));
    }

    /**
     * Built from the same four fields as equals, in the same order, which keeps equal notices at
     * equal hash codes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lOpUid), JceUtil.hashCode(this.lBanWheatUid), JceUtil.hashCode(this.iBan) });
    }

    /**
     * Calls super.clone(). Any CloneNotSupportedException is swallowed and the method then returns
     * null.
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
     * The tag numbers here must match readFrom and the other side's decoder, and renumbering
     * breaks data already encoded. Each field is written even when zero, so all four tags always
     * appear in the output.
     */
    public void writeTo(JceOutputStream out)
    {
        out.write(this.lRoomId, 0);
        out.write(this.lOpUid, 1);
        out.write(this.lBanWheatUid, 2);
        out.write(this.iBan, 3);
    }

    /**
     * required is false and the fallback is the field's own current value. For example, input
     * carrying only tags 0 and 2 leaves lOpUid and iBan as they were, which is 0 on a new
     * instance.
     */
    public void readFrom(JceInputStream in)
    {
        setLRoomId(in.read(this.lRoomId, 0, false));
        setLOpUid(in.read(this.lOpUid, 1, false));
        setLBanWheatUid(in.read(this.lBanWheatUid, 2, false));
        setIBan(in.read(this.iBan, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lOpUid, "lOpUid");
        displayer.display(this.lBanWheatUid, "lBanWheatUid");
        displayer.display(this.iBan, "iBan");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Turns the JCE encoding from writeTo into one byte array in the parcel. The flags value is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Unpacks the byte array, wraps it in a JceInputStream and fills a default instance through
     * readFrom. Tags the bytes lack therefore come back as 0.
     */
    public static final Parcelable.Creator<com.dallevex.wolf.data.model.domi.YtRoomUserBanWheatNotice> CREATOR = new Parcelable.Creator<YtRoomUserBanWheatNotice>() {
        public YtRoomUserBanWheatNotice createFromParcel(Parcel _source) {
            byte[] _arg = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_arg);
            YtRoomUserBanWheatNotice _os = new YtRoomUserBanWheatNotice();
            _os.readFrom(_is);
            return _os;
        }

        public YtRoomUserBanWheatNotice[] newArray(int size) {
            return new YtRoomUserBanWheatNotice[size];
        }
    };

    /**
     * Both names are hard-coded strings, independent of getClass(), so they do not follow a rename
     * or a package move.
     */
    public String className() {
        return "DOMI.YtRoomUserBanWheatNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanWheatNotice";
    }
}
