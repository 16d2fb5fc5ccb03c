/*
 * Carries a request header with a room id, a starting message id and a size, encoded in the Jce
 * tagged format at tags 0 to 3. writeTo and readFrom use the same tag numbers and field order, and
 * the Parcelable methods send the resulting byte array through a Parcel. The three numbers are
 * always written, while the header is written only when set. A static header template shared by
 * all instances is created lazily and tells the reader what type tag 0 holds.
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

public class YtGetOfflineGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes a Parcel by reading back the byte array from writeToParcel and feeding it to
     * readFrom on a new instance.
     */
    public static final Parcelable.Creator<YtGetOfflineGroupMsgReq> CREATOR = new Parcelable.Creator<YtGetOfflineGroupMsgReq>() {
        @Override
        public YtGetOfflineGroupMsgReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bs);
            YtGetOfflineGroupMsgReq req = new YtGetOfflineGroupMsgReq();
            req.readFrom(in);
            return req;
        }

        @Override
        public YtGetOfflineGroupMsgReq[] newArray(int size) {
            return new YtGetOfflineGroupMsgReq[size];
        }
    };

    /**
     * Initializers give null and zero defaults before a constructor body runs; the four-argument
     * constructor then overwrites them.
     */
    public YtRequestHeader tHeader = null;
    public long lRoomId = 0;
    public long lFromMsgId = 0;
    public int iSize = 0;

    /**
     * The no-argument form keeps every default, so encoding it writes zero for tags 1 to 3 and
     * omits tag 0.
     */
    public YtGetOfflineGroupMsgReq() {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setLFromMsgId(lFromMsgId);
        setISize(iSize);
    }

    public YtGetOfflineGroupMsgReq(YtRequestHeader header, long roomId, long fromMsgId, int size) {
        setTHeader(header);
        setLRoomId(roomId);
        setLFromMsgId(fromMsgId);
        setISize(size);
    }

    public YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtRequestHeader header) {
        tHeader = header;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long roomId) {
        lRoomId = roomId;
    }

    public long getLFromMsgId() {
        return lFromMsgId;
    }

    public void setLFromMsgId(long fromMsgId) {
        lFromMsgId = fromMsgId;
    }

    public int getISize() {
        return iSize;
    }

    public void setISize(int size) {
        iSize = size;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            YtGetOfflineGroupMsgReq other = (YtGetOfflineGroupMsgReq)o;
            // Equality requires the exact same class and all four fields equal under JceUtil, the
            // same fields hashCode combines.
            return JceUtil.equals(tHeader, other.tHeader) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(lFromMsgId, other.lFromMsgId) && JceUtil.equals(iSize, other.iSize);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The per-field ints are combined in a fixed order by Arrays.hashCode, so the result
        // depends on which field holds which value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tHeader), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lFromMsgId), JceUtil.hashCode(iSize)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // A failure inside super.clone is swallowed, so this method returns null in that case.
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The header is the only optional field on the wire; the numbers below are written even
        // when zero.
        if(tHeader != null) {
            out.write(tHeader, 0);
        }

        out.write(lRoomId, 1);
        out.write(lFromMsgId, 2);
        out.write(iSize, 3);
    }

    /**
     * Template shared by every instance, created on the first decode and used only to tell the
     * reader the struct type at tag 0.
     */
    static YtRequestHeader cache_tHeader = null;
    @Override
    public void readFrom(JceInputStream in) {
        if(cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }

        this.setTHeader((YtRequestHeader)in.read(cache_tHeader, 0, false));
        // Each read passes the field's current value as the fallback, so with isRequire false an
        // absent tag leaves the field as it was rather than raising an error.
        this.setLRoomId(in.read(lRoomId, 1, false));
        this.setLFromMsgId(in.read(lFromMsgId, 2, false));
        this.setISize(in.read(iSize, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes each field under its label at the given indent level into the shared
        // StringBuilder.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tHeader, "tHeader");
        displayer.display(lRoomId, "lRoomId");
        displayer.display(lFromMsgId, "lFromMsgId");
        displayer.display(iSize, "iSize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeTo so the parcel holds exactly the bytes that createFromParcel hands to
        // readFrom.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetOfflineGroupMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetOfflineGroupMsgReq";
    }
}
