/*
 * Models a request for the private-message preview list, whose only field is a request header at
 * JCE tag 0. The header is encoded only when it is not null, and it is decoded as an optional tag
 * against a static template instance that all objects share. Parceling encodes the struct to JCE
 * bytes and writes them as one byte array, and CREATOR reverses this through readFrom.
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

public class YtGetPrivatePreviewMsgListReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<YtGetPrivatePreviewMsgListReq> CREATOR =
            new Creator<YtGetPrivatePreviewMsgListReq>() {
                @Override
                public YtGetPrivatePreviewMsgListReq createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.wrap(bytes);
                    YtGetPrivatePreviewMsgListReq ytGetPrivatePreviewMsgListReq =
                            new YtGetPrivatePreviewMsgListReq();
                    ytGetPrivatePreviewMsgListReq.readFrom(inputStream);
                    return ytGetPrivatePreviewMsgListReq;
                }

                @Override
                public YtGetPrivatePreviewMsgListReq[] newArray(int i) {
                    return new YtGetPrivatePreviewMsgListReq[i];
                }
            };
    /**
     * Shared template for decoding tag 0, created on the first readFrom call and kept for all
     * later reads.
     */
    static YtRequestHeader cache_tHeader;
    public YtRequestHeader tHeader = null;

    /**
     * Assigns the field its own default, so the header stays null until it is set.
     */
    public YtGetPrivatePreviewMsgListReq() {
        setTHeader(this.tHeader);
    }

    public YtGetPrivatePreviewMsgListReq(YtRequestHeader ytRequestHeader) {
        setTHeader(ytRequestHeader);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader ytRequestHeader) {
        this.tHeader = ytRequestHeader;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // With a single field, equality reduces to comparing the two headers through
        // JceUtil.equals.
        return JceUtil.equals(this.tHeader, ((YtGetPrivatePreviewMsgListReq) obj).tHeader);
    }

    @Override
    public int hashCode() {
        // With one element the hash is 31 + h, where h is JceUtil.hashCode of the header.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Delegates to the superclass clone. If CloneNotSupportedException is thrown, null is
            // returned.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // When the header is null nothing is written, so the encoded struct is empty.
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // The header tag is optional, so decoding bytes that lack tag 0 does not throw.
        setTHeader((YtRequestHeader) jceInputStream.read(cache_tHeader, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Writes one labelled line for the header at indent level i.
        new JceDisplayer(sb, i).display(this.tHeader, "tHeader");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The JCE encoding from writeTo becomes the parcel payload as one byte array.
        JceOutputStream taf_output_stream = new JceOutputStream();
        writeTo(taf_output_stream);
        parcel.writeByteArray(taf_output_stream.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetPrivatePreviewMsgListReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetPrivatePreviewMsgListReq";
    }
}
