/*
 * Holds two longs, lOpUid and lTargetUid, and an int, iClearMsgRecord, and moves them between
 * objects, JCE tagged bytes and Android Parcels. writeTo and readFrom pair the fields with tags 0,
 * 1 and 2. writeToParcel stores the writeTo output as one byte array, and CREATOR decodes that
 * array through readFrom into a new instance. equals and hashCode cover the same three fields, so
 * a decoded copy equals its source.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtRemovePrivatePreviewMsgNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body, so these calls only store the zero defaults again;
     * readFrom uses them as fallbacks.
     */
    public YtRemovePrivatePreviewMsgNotice() {
        setLOpUid(lOpUid);
        setLTargetUid(lTargetUid);
        setIClearMsgRecord(iClearMsgRecord);
    }

    public long lOpUid = 0L;
    public long lTargetUid = 0L;
    public int iClearMsgRecord = 0;

    public YtRemovePrivatePreviewMsgNotice(long lOpUid, long lTargetUid, int iClearMsgRecord) {
        setLOpUid(lOpUid);
        setLTargetUid(lTargetUid);
        setIClearMsgRecord(iClearMsgRecord);
    }

    public long getLOpUid() {
        return this.lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public long getLTargetUid() {
        return this.lTargetUid;
    }

    public void setLTargetUid(long lTargetUid) {
        this.lTargetUid = lTargetUid;
    }

    public int getIClearMsgRecord() {
        return this.iClearMsgRecord;
    }

    public void setIClearMsgRecord(int iClearMsgRecord) {
        this.iClearMsgRecord = iClearMsgRecord;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRemovePrivatePreviewMsgNotice that = (YtRemovePrivatePreviewMsgNotice) o;

        // All three fields must match, including the int, for two notices to be equal.
        if (!JceUtil.equals(lOpUid, that.lOpUid)) return false;
        if (!JceUtil.equals(lTargetUid, that.lTargetUid)) return false;
        if (!JceUtil.equals(iClearMsgRecord, that.iClearMsgRecord)) return false;
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode combines the three field hashes as 31*(31*(31+h0)+h1)+h2; for field
        // hashes 0, 0 and 1 that is 29792.
        int[] iResult = new int[3];
        iResult[0] = JceUtil.hashCode(lOpUid);
        iResult[1] = JceUtil.hashCode(lTargetUid);
        iResult[2] = JceUtil.hashCode(iClearMsgRecord);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the fields one by one; since every field is a primitive, the
            // copy is fully independent.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.DOMI.YtRemovePrivatePreviewMsgNotice";
    }

    public String className() {
        return "DOMI.YtRemovePrivatePreviewMsgNotice";
    }

    /**
     * The tag order here must match readFrom; iClearMsgRecord goes out as an int at tag 2, after
     * the two longs.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lOpUid, 0);
        _os.write(lTargetUid, 1);
        _os.write(iClearMsgRecord, 2);
    }

    /**
     * Each read passes the current value as the fallback with not-required set, so a missing tag
     * keeps the field at zero on a new instance instead of raising an error.
     */
    public void readFrom(JceInputStream _is) {
        setLOpUid(_is.read(lOpUid, 0, false));
        setLTargetUid(_is.read(lTargetUid, 1, false));
        setIClearMsgRecord(_is.read(iClearMsgRecord, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lOpUid, "lOpUid");
        _ds.display(lTargetUid, "lTargetUid");
        _ds.display(iClearMsgRecord, "iClearMsgRecord");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRemovePrivatePreviewMsgNotice> CREATOR = new Parcelable.Creator<YtRemovePrivatePreviewMsgNotice>() {
        public YtRemovePrivatePreviewMsgNotice createFromParcel(Parcel parcel) {
            // Reads back the single array from writeToParcel and decodes it into a default
            // instance, so absent tags leave zeros.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRemovePrivatePreviewMsgNotice _s = new YtRemovePrivatePreviewMsgNotice();
            _s.readFrom(is);
            return _s;
        }

        public YtRemovePrivatePreviewMsgNotice[] newArray(int size) {
            return new YtRemovePrivatePreviewMsgNotice[size];
        }
    };
}
