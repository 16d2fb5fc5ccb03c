/*
 * A request struct made of an optional YtRequestHeader at JCE tag 0 and two longs, lMsgToUid and
 * lMsgId, at tags 1 and 2. It is encoded with writeTo, decoded with readFrom, and carried across
 * Android Parcels as one encoded byte array. writeTo leaves out a null header and readFrom reads
 * tag 0 as optional, so requests without a header still round-trip. Header decoding goes through
 * the class-wide cache_tHeader, which is created on the first read and then shared. equals and
 * hashCode take all three fields into account.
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

public class YtRecallPrivateMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers have already run, so these calls simply store null and the zero defaults
     * again.
     */
    public YtRecallPrivateMsgReq() {
        setTHeader(tHeader);
        setLMsgToUid(lMsgToUid);
        setLMsgId(lMsgId);
    }

    /**
     * Shared by every instance of the class; readFrom builds it on first use and passes it to the
     * stream as the template for decoding the tag 0 header.
     */
    static YtRequestHeader cache_tHeader;

    public YtRequestHeader tHeader = null;
    public long lMsgToUid = 0L;
    public long lMsgId = 0L;

    public YtRecallPrivateMsgReq(YtRequestHeader tHeader, long lMsgToUid, long lMsgId) {
        setTHeader(tHeader);
        setLMsgToUid(lMsgToUid);
        setLMsgId(lMsgId);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLMsgToUid() {
        return this.lMsgToUid;
    }

    public void setLMsgToUid(long lMsgToUid) {
        this.lMsgToUid = lMsgToUid;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRecallPrivateMsgReq that = (YtRecallPrivateMsgReq) o;

        // The header is compared through JceUtil.equals together with the two longs, and a
        // difference in any of the three fields makes the requests unequal.
        if (!JceUtil.equals(tHeader, that.tHeader)) return false;
        if (!JceUtil.equals(lMsgToUid, that.lMsgToUid)) return false;
        if (!JceUtil.equals(lMsgId, that.lMsgId)) return false;
        return true;
    }

    public int hashCode() {
        // For field hashes h0, h1 and h2 the result is 31*(31*(31+h0)+h1)+h2; all zeros give
        // 29791.
        int[] iResult = new int[3];
        iResult[0] = JceUtil.hashCode(tHeader);
        iResult[1] = JceUtil.hashCode(lMsgToUid);
        iResult[2] = JceUtil.hashCode(lMsgId);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone and the original point to the same tHeader
            // object, and changes to the header show through both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallPrivateMsgReq";
    }

    public String className() {
        return "DOMI.YtRecallPrivateMsgReq";
    }

    public void writeTo(JceOutputStream _os) {
        // A null header is skipped entirely, so tag 0 is missing from the output; the two longs
        // are always written.
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
        _os.write(lMsgToUid, 1);
        _os.write(lMsgId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Lazily created the first time any instance decodes, then reused by all later decodes.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // The stream returns a JceStruct, which is cast back to the header type; tag 0 is read as
        // optional to match writeTo skipping a null header.
        setTHeader((YtRequestHeader) _is.read(cache_tHeader, 0, false));
        // A missing tag 1 or 2 keeps the field's current value, which is zero on a newly
        // constructed instance.
        setLMsgToUid(_is.read(lMsgToUid, 1, false));
        setLMsgId(_is.read(lMsgId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lMsgToUid, "lMsgToUid");
        _ds.display(lMsgId, "lMsgId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRecallPrivateMsgReq> CREATOR = new Parcelable.Creator<YtRecallPrivateMsgReq>() {
        public YtRecallPrivateMsgReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads one array, wraps it in a stream and decodes it into a
            // new default instance.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRecallPrivateMsgReq _s = new YtRecallPrivateMsgReq();
            _s.readFrom(is);
            return _s;
        }

        public YtRecallPrivateMsgReq[] newArray(int size) {
            return new YtRecallPrivateMsgReq[size];
        }
    };
}
