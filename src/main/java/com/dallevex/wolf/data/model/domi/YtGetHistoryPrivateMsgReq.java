/*
 * Carries a request header plus three numbers, lMsgToUid, lFromMsgId and iSize, and encodes them
 * in the Jce tagged format at tags 0 through 3. writeTo always writes the three numbers but writes
 * the header only when it is set, and readFrom decodes the same tags in the same order. The
 * Parcelable side stores the encoded bytes, so parceling goes through writeTo and readFrom rather
 * than through separate per-field code. A static header template, shared by all instances, is
 * created on the first decode.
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

public class YtGetHistoryPrivateMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcel round trip: the byte array from writeToParcel is wrapped in a JceInputStream and
     * decoded into a fresh instance.
     */
    public static final Parcelable.Creator<YtGetHistoryPrivateMsgReq> CREATOR = new Parcelable.Creator<YtGetHistoryPrivateMsgReq>() {
        @Override
        public YtGetHistoryPrivateMsgReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bs);
            YtGetHistoryPrivateMsgReq req = new YtGetHistoryPrivateMsgReq();
            req.readFrom(in);
            return req;
        }

        @Override
        public YtGetHistoryPrivateMsgReq[] newArray(int size) {
            return new YtGetHistoryPrivateMsgReq[size];
        }
    };

    public com.dallevex.wolf.data.model.domi.YtRequestHeader tHeader;
    public long lMsgToUid;
    public long lFromMsgId;
    public int iSize;

    /**
     * Leaves the header null and all three numbers at zero, which are also the values readFrom
     * keeps for any tag absent from the stream when decoding into a fresh instance.
     */
    public YtGetHistoryPrivateMsgReq() {
        tHeader = null;
        lMsgToUid = 0L;
        lFromMsgId = 0L;
        iSize = 0;
        this.setTHeader(tHeader);
        this.setLMsgToUid(lMsgToUid);
        this.setLFromMsgId(lFromMsgId);
        this.setISize(iSize);
    }

    /**
     * Fields are reset to defaults before the setters store the arguments; no checks are made, so
     * zero or negative ids and sizes are encoded exactly as given.
     */
    public YtGetHistoryPrivateMsgReq(com.dallevex.wolf.data.model.domi.YtRequestHeader header, long msgToUid, long fromMsgId, int size) {
        tHeader = null;
        lMsgToUid = 0L;
        lFromMsgId = 0L;
        iSize = 0;
        this.setTHeader(header);
        this.setLMsgToUid(msgToUid);
        this.setLFromMsgId(fromMsgId);
        this.setISize(size);
    }

    public com.dallevex.wolf.data.model.domi.YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(com.dallevex.wolf.data.model.domi.YtRequestHeader header) {
        tHeader = header;
    }

    public long getLMsgToUid() {
        return lMsgToUid;
    }

    public void setLMsgToUid(long msgToUid) {
        lMsgToUid = msgToUid;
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
            YtGetHistoryPrivateMsgReq other = (YtGetHistoryPrivateMsgReq)o;
            // Primitive fields are boxed into JceUtil.equals; the same four values feed hashCode,
            // so objects that compare equal also hash alike.
            return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(lMsgToUid, other.lMsgToUid) && JceUtil.equals(lFromMsgId, other.lFromMsgId) && JceUtil.equals(iSize, other.iSize);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is reduced to an int by JceUtil.hashCode and the four ints are combined in
        // order by Arrays.hashCode, so swapping the lMsgToUid and lFromMsgId values generally
        // changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tHeader), JceUtil.hashCode(lMsgToUid), JceUtil.hashCode(lFromMsgId), JceUtil.hashCode(iSize)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only the header is optional on the wire; a null header leaves tag 0 absent, while tags 1
        // to 3 are written even when zero.
        if(tHeader != null) {
            out.write(tHeader, 0);
        }

        // Tag numbers are the contract with readFrom and with whatever decodes these bytes;
        // renumbering a field breaks decoding of data written with the old numbers.
        out.write(lMsgToUid, 1);
        out.write(lFromMsgId, 2);
        out.write(iSize, 3);
    }

    /**
     * Template telling the reader what struct type tag 0 holds; created once and shared by every
     * instance.
     */
    static com.dallevex.wolf.data.model.domi.YtRequestHeader cache_tHeader;
    @Override
    public void readFrom(JceInputStream in) {
        if(cache_tHeader == null) {
            cache_tHeader = new com.dallevex.wolf.data.model.domi.YtRequestHeader();
        }

        this.setTHeader((com.dallevex.wolf.data.model.domi.YtRequestHeader)in.read(cache_tHeader, 0, false));
        // Each number passes its current field value as the fallback, so with isRequire false a
        // tag missing from the stream leaves that field unchanged instead of throwing.
        this.setLMsgToUid(in.read(lMsgToUid, 1, false));
        this.setLFromMsgId(in.read(lFromMsgId, 2, false));
        this.setISize(in.read(iSize, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its label at the given indent level, producing readable debug
        // text.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tHeader, "tHeader");
        displayer.display(lMsgToUid, "lMsgToUid");
        displayer.display(lFromMsgId, "lFromMsgId");
        displayer.display(iSize, "iSize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo so that createFromParcel can decode the very same bytes with
        // readFrom.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetHistoryPrivateMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetHistoryPrivateMsgReq";
    }
}
