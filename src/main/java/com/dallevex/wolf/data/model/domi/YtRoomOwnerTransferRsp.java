/*
 * Wraps a single response header as a JCE struct. writeTo encodes it under tag 0, and readFrom
 * decodes it using a static, lazily built header as the decoding template. writeToParcel and
 * CREATOR carry the same encoding as one parcel byte array. equals and hashCode depend on tHeader
 * alone.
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

public class YtRoomOwnerTransferRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * One template shared by every instance, created on the first readFrom and used only to tell
     * the stream which struct to decode at tag 0.
     */
    static YtResponseHeader cache_tHeader;

    /**
     * 响应包头
     */
    public YtResponseHeader tHeader = null;

    /**
     * tHeader stays null, so writeTo on a fresh instance emits no fields at all.
     */
    public YtRoomOwnerTransferRsp() {
        this.setTHeader(this.tHeader);
    }

    public YtRoomOwnerTransferRsp(YtResponseHeader tHeader) {
        this.setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            YtRoomOwnerTransferRsp other = (YtRoomOwnerTransferRsp) o;
            // Equality rests only on the header; there is no other field to compare.
            return JceUtil.equals(this.tHeader, other.tHeader);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Wraps the single header hash in an array so the hashing scheme matches the other
        // structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Without a header nothing is written, and writeToParcel then stores no field bytes.
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Allocated once on demand and reused by all later reads in the process.
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }

        // Tag 0 is read as optional. The cast turns the general JceStruct the stream returns back
        // into a YtResponseHeader.
        this.setTHeader((YtResponseHeader) _is.read(cache_tHeader, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomOwnerTransferRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomOwnerTransferRsp";
    }

    public static final Creator<YtRoomOwnerTransferRsp> CREATOR = new Creator<YtRoomOwnerTransferRsp>() {
        // Decodes the parcel's byte array into a default-constructed response through readFrom.
        public YtRoomOwnerTransferRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            YtRoomOwnerTransferRsp result = new YtRoomOwnerTransferRsp();
            result.readFrom(_is);
            return result;
        }

        public YtRoomOwnerTransferRsp[] newArray(int size) {
            return new YtRoomOwnerTransferRsp[size];
        }
    };
}
