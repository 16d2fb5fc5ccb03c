/*
 * Carries a request made of a request header at tag 0 and a share code string at tag 1, and
 * converts it to and from the Jce tagged format. readFrom decodes the header through a static
 * template that it builds lazily, and reads the string directly with readString. Parceling reuses
 * that encoding: writeToParcel stores the bytes from writeTo, and CREATOR decodes them with
 * readFrom into a fresh instance.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtGetRoomInfoByShareCodeReq extends JceStruct
        implements Parcelable, Cloneable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves tHeader null and sShareCode as the empty string from its initializer.
     */
    public YtGetRoomInfoByShareCodeReq() {
        setTHeader(this.tHeader);
        setSShareCode(this.sShareCode);
    }

    public String className() {
        return "DOMI.YtGetRoomInfoByShareCodeReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoByShareCodeReq";
    }

    public YtGetRoomInfoByShareCodeReq(YtRequestHeader header, String shareCode) {
        setTHeader(header);
        setSShareCode(shareCode);
    }

    public YtRequestHeader tHeader = null;

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader header) {
        this.tHeader = header;
    }

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1, while
     * the null tHeader writes nothing.
     */
    public String sShareCode = "";

    public String getSShareCode() {
        return this.sShareCode;
    }

    public void setSShareCode(String shareCode) {
        this.sShareCode = shareCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        YtGetRoomInfoByShareCodeReq other = (YtGetRoomInfoByShareCodeReq) obj;
        // The Object casts send both strings to JceUtil's object comparison, the same kind of
        // check used for the header.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals((Object) this.sShareCode, (Object) other.sShareCode));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.sShareCode)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        // The setter accepts null, and this guard keeps a null share code out of the stream by
        // omitting tag 1.
        if (this.sShareCode != null) {
            out.write(this.sShareCode, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) in.read(cache_tHeader, 0, false));
        // Tag 1 is read as optional, matching writeTo, which may leave it out.
        setSShareCode(in.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tHeader, "tHeader");
        // Fields are displayed in tag order, header first.
        displayer.display(this.sShareCode, "sShareCode");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByShareCodeReq> CREATOR = new Parcelable.Creator<YtGetRoomInfoByShareCodeReq>() {

        @Override
        public YtGetRoomInfoByShareCodeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream in = new JceInputStream();
            in.wrap(bytes);

            YtGetRoomInfoByShareCodeReq req = new YtGetRoomInfoByShareCodeReq();
            req.readFrom(in);

            return req;
        }

        @Override
        public YtGetRoomInfoByShareCodeReq[] newArray(int size) {
            return new YtGetRoomInfoByShareCodeReq[size];
        }
    };

    /**
     * Although declared after CREATOR, this is an ordinary static field: it is null until the
     * first readFrom creates it, and every instance then shares it.
     */
    static YtRequestHeader cache_tHeader;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call builds a new output stream, so every parcel receives a complete,
        // self-contained encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
