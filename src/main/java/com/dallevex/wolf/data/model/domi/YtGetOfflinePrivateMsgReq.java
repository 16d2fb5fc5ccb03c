/*
 * Models a request for a user's offline private messages as a JCE struct with four tagged fields:
 * a request header, a target uid, a starting message id and a size. writeTo and readFrom must use
 * the same tag numbers (0 to 3) so that bytes written on one side decode on the other. Android
 * parceling goes through the same JCE encoding: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR wraps that array back into a JceInputStream and calls readFrom. The static
 * cache_tHeader is shared by every instance and is created on the first readFrom.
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

public class YtGetOfflinePrivateMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a parcel by reversing writeToParcel. It reads the single byte
     * array, wraps it in a JceInputStream and decodes it into a fresh object through readFrom.
     */
    public static final Creator<YtGetOfflinePrivateMsgReq> CREATOR =
            new Creator<YtGetOfflinePrivateMsgReq>() {
                @Override
                public YtGetOfflinePrivateMsgReq createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.wrap(bytes);
                    YtGetOfflinePrivateMsgReq ytGetOfflinePrivateMsgReq =
                            new YtGetOfflinePrivateMsgReq();
                    ytGetOfflinePrivateMsgReq.readFrom(inputStream);
                    return ytGetOfflinePrivateMsgReq;
                }

                @Override
                public YtGetOfflinePrivateMsgReq[] newArray(int i) {
                    return new YtGetOfflinePrivateMsgReq[i];
                }
            };
    /**
     * Template passed to the JCE reader for tag 0. It is static, so all instances share one
     * object, and it is allocated only on the first readFrom call.
     */
    static YtRequestHeader cache_tHeader;
    public YtRequestHeader tHeader = null;
    /**
     * Fields keep these defaults until a constructor, setter or readFrom changes them: zero ids
     * and size, and a null header.
     */
    public long lMsgToUid = 0L;
    public long lFromMsgId = 0L;
    public int iSize = 0;

    /**
     * Reassigns each field its own declared default, so a new instance starts with a null header
     * and zeros.
     */
    public YtGetOfflinePrivateMsgReq() {
        setTHeader(this.tHeader);
        setLMsgToUid(this.lMsgToUid);
        setLFromMsgId(this.lFromMsgId);
        setISize(this.iSize);
    }

    public YtGetOfflinePrivateMsgReq(
            YtRequestHeader ytRequestHeader, long lMsgToUid, long lFromMsgId, int i
    ) {
        setTHeader(ytRequestHeader);
        setLMsgToUid(lMsgToUid);
        setLFromMsgId(lFromMsgId);
        setISize(i);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader ytRequestHeader) {
        this.tHeader = ytRequestHeader;
    }

    public long getLMsgToUid() {
        return this.lMsgToUid;
    }

    public void setLMsgToUid(long lMsgToUid) {
        this.lMsgToUid = lMsgToUid;
    }

    public long getLFromMsgId() {
        return this.lFromMsgId;
    }

    public void setLFromMsgId(long lFromMsgId) {
        this.lFromMsgId = lFromMsgId;
    }

    public int getISize() {
        return this.iSize;
    }

    public void setISize(int i) {
        this.iSize = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtGetOfflinePrivateMsgReq ytGetOfflinePrivateMsgReq = (YtGetOfflinePrivateMsgReq) obj;
        // Two requests are equal only when all four fields match under JceUtil.equals. hashCode
        // draws on the same four fields, so equal objects hash alike.
        return JceUtil.equals(this.tHeader, ytGetOfflinePrivateMsgReq.tHeader) &&
                JceUtil.equals(this.lMsgToUid, ytGetOfflinePrivateMsgReq.lMsgToUid) &&
                JceUtil.equals(this.lFromMsgId, ytGetOfflinePrivateMsgReq.lFromMsgId) &&
                JceUtil.equals(this.iSize, ytGetOfflinePrivateMsgReq.iSize);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four per-field hashes as ((31+h0)*31+h1)*31... plus the next
        // hash, so the result depends on field order as well as on the values.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.tHeader);
        hashes[1] = JceUtil.hashCode(this.lMsgToUid);
        hashes[2] = JceUtil.hashCode(this.lFromMsgId);
        hashes[3] = JceUtil.hashCode(this.iSize);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Delegates to the superclass clone. If CloneNotSupportedException is thrown, it is
            // swallowed and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null header is not written, so tag 0 is absent from the encoded bytes. The other three
        // fields are primitives and are always written.
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        out.write(this.lMsgToUid, 1);
        out.write(this.lFromMsgId, 2);
        out.write(this.iSize, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Allocated once and reused by later reads from any instance of this class.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) jceInputStream.read(cache_tHeader, 0, false));
        // Tags are optional here. For a primitive, the current field value is passed as the
        // default, so a missing tag leaves the field unchanged.
        setLMsgToUid(jceInputStream.read(this.lMsgToUid, 1, false));
        setLFromMsgId(jceInputStream.read(this.lFromMsgId, 2, false));
        setISize(jceInputStream.read(this.iSize, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lMsgToUid, "lMsgToUid");
        displayer.display(this.lFromMsgId, "lFromMsgId");
        displayer.display(this.iSize, "iSize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The whole struct is JCE-encoded into a temporary stream and written as one byte array.
        // The flag argument is not used.
        JceOutputStream taf_output_stream = new JceOutputStream();
        writeTo(taf_output_stream);
        parcel.writeByteArray(taf_output_stream.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetOfflinePrivateMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetOfflinePrivateMsgReq";
    }
}
