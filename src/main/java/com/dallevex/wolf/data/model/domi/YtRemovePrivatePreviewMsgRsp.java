/*
 * A response struct whose only content is an optional YtResponseHeader at JCE tag 0. writeTo
 * writes the header only when it is set, and readFrom treats tag 0 as optional, so an instance
 * without a header still round-trips. Android Parcels carry the encoded bytes as one array, which
 * CREATOR decodes back through readFrom. The static cache_tHeader is created on the first decode
 * and shared by every instance.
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

public class YtRemovePrivatePreviewMsgRsp extends JceStruct implements Parcelable, Cloneable {
    public YtRemovePrivatePreviewMsgRsp() {
        setTHeader(tHeader);
    }

    /**
     * Class-wide template for decoding tag 0, built lazily by readFrom and reused by all
     * instances.
     */
    static YtResponseHeader cache_tHeader;

    public YtResponseHeader tHeader = null;

    public YtRemovePrivatePreviewMsgRsp(YtResponseHeader tHeader) {
        setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRemovePrivatePreviewMsgRsp that = (YtRemovePrivatePreviewMsgRsp) o;

        // Equality rests entirely on the header comparison done by JceUtil.equals.
        if (!JceUtil.equals(tHeader, that.tHeader)) return false;
        return true;
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode returns 31 + h; a header hash of 10 gives 41.
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode(tHeader);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, so the clone shares the same header object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgRsp";
    }

    public String className() {
        return "DOMI.YtRemovePrivatePreviewMsgRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // With a null header, nothing is written to the stream.
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first decode by any instance and shared afterwards.
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The decoded struct is cast back to the header type; tag 0 is optional to match writeTo.
        setTHeader((YtResponseHeader) _is.read(cache_tHeader, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The writeTo encoding is written to the parcel as one byte array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRemovePrivatePreviewMsgRsp> CREATOR = new Parcelable.Creator<YtRemovePrivatePreviewMsgRsp>() {
        public YtRemovePrivatePreviewMsgRsp createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel and decodes it into a default instance,
            // whose header starts as null.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRemovePrivatePreviewMsgRsp _s = new YtRemovePrivatePreviewMsgRsp();
            _s.readFrom(is);
            return _s;
        }

        public YtRemovePrivatePreviewMsgRsp[] newArray(int size) {
            return new YtRemovePrivatePreviewMsgRsp[size];
        }
    };
}
