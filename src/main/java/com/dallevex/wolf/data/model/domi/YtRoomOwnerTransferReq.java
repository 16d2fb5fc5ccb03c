/*
 * Holds a request to hand a room to a new owner: a request header, the room id and the target uid
 * in lToUid. writeTo encodes the header under tag 0, lRoomId under tag 1 and lToUid under tag 2,
 * and readFrom decodes them in that order. readFrom uses a lazily created static header instance
 * as the template for the nested struct. writeToParcel and CREATOR pass that JCE encoding through
 * a parcel byte array.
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

public class YtRoomOwnerTransferReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by every instance and created on the first readFrom call. It only tells the stream
     * which struct type to decode at tag 0.
     */
    static YtRequestHeader cache_tHeader;

    /**
     * 请求包头
     */
    public YtRequestHeader tHeader = null;

    /**
     * 房间id
     */
    public long lRoomId = 0L;

    /**
     * 新房主
     */
    public long lToUid = 0L;

    /**
     * Leaves tHeader null and both ids at 0, so a request built this way has no header for writeTo
     * to emit.
     */
    public YtRoomOwnerTransferReq() {
        this.setTHeader(this.tHeader);
        this.setLRoomId(this.lRoomId);
        this.setLToUid(this.lToUid);
    }

    /**
     * Takes the header as given; passing null produces a request whose encoding has no tag 0.
     */
    public YtRoomOwnerTransferReq(YtRequestHeader tHeader, long lRoomId, long lToUid) {
        this.setTHeader(tHeader);
        this.setLRoomId(lRoomId);
        this.setLToUid(lToUid);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLToUid() {
        return this.lToUid;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            YtRoomOwnerTransferReq other = (YtRoomOwnerTransferReq) o;
            // Compares tHeader, then lRoomId, then lToUid, stopping at the first mismatch.
            return !JceUtil.equals(this.tHeader, other.tHeader) ? false : (!JceUtil.equals(this.lRoomId, other.lRoomId) ? false : JceUtil.equals(this.lToUid, other.lToUid));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Includes the header's hash first, matching the field order used in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lToUid)});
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

    /**
     * A null tHeader is skipped rather than written. For example, a request from the no-argument
     * constructor encodes only tags 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }

        _os.write(this.lRoomId, 1);
        _os.write(this.lToUid, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on demand: the first readFrom allocates it, and later calls on
        // any instance reuse it.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }

        // Tag 0 is read as optional. The cast turns the general JceStruct the stream returns back
        // into a YtRequestHeader.
        this.setTHeader((YtRequestHeader) _is.read(cache_tHeader, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setLToUid(_is.read(this.lToUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lToUid, "lToUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Goes through writeTo, so a null header is also absent from the parcel bytes.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomOwnerTransferReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomOwnerTransferReq";
    }

    public static final Creator<YtRoomOwnerTransferReq> CREATOR = new Creator<YtRoomOwnerTransferReq>() {
        public YtRoomOwnerTransferReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            YtRoomOwnerTransferReq result = new YtRoomOwnerTransferReq();
            result.readFrom(_is);
            return result;
        }

        public YtRoomOwnerTransferReq[] newArray(int size) {
            return new YtRoomOwnerTransferReq[size];
        }
    };
}
