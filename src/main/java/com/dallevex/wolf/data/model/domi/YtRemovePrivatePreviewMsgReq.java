/*
 * A request struct that holds an optional YtRequestHeader at JCE tag 0, lTargetUid at tag 1, and
 * two ints, iDelBoth and iClearMsgRecord, at tags 2 and 3. writeTo and readFrom convert it to and
 * from JCE bytes, and the Parcel methods carry those bytes as one array. writeTo leaves out a null
 * header and readFrom reads every tag as optional, so partial encodings decode with the missing
 * fields at their defaults. Header decoding uses the static cache_tHeader, created on the first
 * read and shared by all instances. equals and hashCode cover all four fields.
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

public class YtRemovePrivatePreviewMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers have already run, so these calls store null and the zero defaults again.
     */
    public YtRemovePrivatePreviewMsgReq() {
        setTHeader(tHeader);
        setLTargetUid(lTargetUid);
        setIDelBoth(iDelBoth);
        setIClearMsgRecord(iClearMsgRecord);
    }

    /**
     * Shared by the whole class; readFrom creates it lazily and hands it to the stream as the
     * template for decoding the tag 0 header.
     */
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    public long lTargetUid = 0L;
    public int iDelBoth = 0;
    public int iClearMsgRecord = 0;

    public YtRemovePrivatePreviewMsgReq(YtRequestHeader tHeader, long lTargetUid, int iDelBoth, int iClearMsgRecord) {
        setTHeader(tHeader);
        setLTargetUid(lTargetUid);
        setIDelBoth(iDelBoth);
        setIClearMsgRecord(iClearMsgRecord);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLTargetUid() {
        return this.lTargetUid;
    }

    public void setLTargetUid(long lTargetUid) {
        this.lTargetUid = lTargetUid;
    }

    public int getIDelBoth() {
        return this.iDelBoth;
    }

    public void setIDelBoth(int iDelBoth) {
        this.iDelBoth = iDelBoth;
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

        YtRemovePrivatePreviewMsgReq that = (YtRemovePrivatePreviewMsgReq) o;

        // Compares all four fields in order, and the first mismatch returns false.
        if (!JceUtil.equals(tHeader, that.tHeader)) return false;
        if (!JceUtil.equals(lTargetUid, that.lTargetUid)) return false;
        if (!JceUtil.equals(iDelBoth, that.iDelBoth)) return false;
        if (!JceUtil.equals(iClearMsgRecord, that.iClearMsgRecord)) return false;
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds four hashes as 31*(31*(31*(31+h0)+h1)+h2)+h3; when all four are 0
        // the result is 31^4 = 923521.
        int[] iResult = new int[4];
        iResult[0] = JceUtil.hashCode(tHeader);
        iResult[1] = JceUtil.hashCode(lTargetUid);
        iResult[2] = JceUtil.hashCode(iDelBoth);
        iResult[3] = JceUtil.hashCode(iClearMsgRecord);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone shares the tHeader object with the original
            // while the primitives are copied.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgReq";
    }

    public String className() {
        return "DOMI.YtRemovePrivatePreviewMsgReq";
    }

    public void writeTo(JceOutputStream _os) {
        // A null header produces no tag 0; the other three fields are always written.
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
        _os.write(lTargetUid, 1);
        // Tags 2 and 3 carry the two ints in this order, and readFrom must read them with the same
        // tags.
        _os.write(iDelBoth, 2);
        _os.write(iClearMsgRecord, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first decode by any instance and reused from then on.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // The decoded JceStruct is cast back to the header type; tag 0 is optional to match
        // writeTo skipping a null header.
        setTHeader((YtRequestHeader) _is.read(cache_tHeader, 0, false));
        // A missing tag keeps the field's current value, which is zero on a newly constructed
        // instance.
        setLTargetUid(_is.read(lTargetUid, 1, false));
        setIDelBoth(_is.read(iDelBoth, 2, false));
        setIClearMsgRecord(_is.read(iClearMsgRecord, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lTargetUid, "lTargetUid");
        _ds.display(iDelBoth, "iDelBoth");
        _ds.display(iClearMsgRecord, "iClearMsgRecord");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as a single array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRemovePrivatePreviewMsgReq> CREATOR = new Parcelable.Creator<YtRemovePrivatePreviewMsgReq>() {
        public YtRemovePrivatePreviewMsgReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads the one array, wraps it in a stream and decodes it into
            // a default instance.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRemovePrivatePreviewMsgReq _s = new YtRemovePrivatePreviewMsgReq();
            _s.readFrom(is);
            return _s;
        }

        public YtRemovePrivatePreviewMsgReq[] newArray(int size) {
            return new YtRemovePrivatePreviewMsgReq[size];
        }
    };
}
