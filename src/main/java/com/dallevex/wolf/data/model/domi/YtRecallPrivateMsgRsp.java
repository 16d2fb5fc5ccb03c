/*
 * A response struct whose only content is an optional YtResponseHeader at JCE tag 0. writeTo
 * writes the header only when it is set, and readFrom reads tag 0 as optional, so a response
 * without a header still encodes and decodes. Parcels carry the encoded bytes as one array, which
 * CREATOR decodes again through readFrom. The static cache_tHeader is built on the first decode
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

public class YtRecallPrivateMsgRsp extends JceStruct implements Parcelable, Cloneable {
    public YtRecallPrivateMsgRsp() {
        setTHeader(tHeader);
    }

    /**
     * Class-wide template for decoding tag 0, created by readFrom on first use and reused by all
     * instances.
     */
    static YtResponseHeader cache_tHeader;

    public YtResponseHeader tHeader = null;

    public YtRecallPrivateMsgRsp(YtResponseHeader tHeader) {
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

        YtRecallPrivateMsgRsp that = (YtRecallPrivateMsgRsp) o;

        if (!JceUtil.equals(tHeader, that.tHeader)) return false;
        return true;
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode gives 31 + h; a header hash of 5 yields 36.
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode(tHeader);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy: the clone keeps the same header object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallPrivateMsgRsp";
    }

    public String className() {
        return "DOMI.YtRecallPrivateMsgRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // When tHeader is null no field is written at all.
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Built on the first decode by any instance and shared afterwards.
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The decoded JceStruct is cast back to the header type; tag 0 is optional, matching how
        // writeTo handles a null header.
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
     * The encoding from writeTo goes into the parcel as one byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRecallPrivateMsgRsp> CREATOR = new Parcelable.Creator<YtRecallPrivateMsgRsp>() {
        public YtRecallPrivateMsgRsp createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel and decodes it into a default instance,
            // whose header starts as null.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRecallPrivateMsgRsp _s = new YtRecallPrivateMsgRsp();
            _s.readFrom(is);
            return _s;
        }

        public YtRecallPrivateMsgRsp[] newArray(int size) {
            return new YtRecallPrivateMsgRsp[size];
        }
    };
}
