package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Response struct holding a header at tag 0 and a single room info struct at tag 1.
 */
public class YtGetRoomInfoByShareCodeRsp extends JceStruct
        implements Parcelable, Cloneable {

    @Override
    public int describeContents() {
        return 0;
    }

    public YtGetRoomInfoByShareCodeRsp() {
        setTHeader(this.tHeader);
        setTRoomInfo(this.tRoomInfo);
    }

    public String className() {
        return "DOMI.YtGetRoomInfoByShareCodeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoByShareCodeRsp";
    }

    public YtGetRoomInfoByShareCodeRsp(YtResponseHeader header, YtRoomInfo roomInfo) {
        setTHeader(header);
        setTRoomInfo(roomInfo);
    }

    public YtResponseHeader tHeader = null;

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader header) {
        this.tHeader = header;
    }

    public YtRoomInfo tRoomInfo = null;

    public YtRoomInfo getTRoomInfo() {
        return this.tRoomInfo;
    }

    public void setTRoomInfo(YtRoomInfo roomInfo) {
        this.tRoomInfo = roomInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        YtGetRoomInfoByShareCodeRsp other = (YtGetRoomInfoByShareCodeRsp) obj;
        return (f.a(this.tHeader, other.tHeader)) && (f.a(this.tRoomInfo, other.tRoomInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a(this.tHeader), f.a(this.tRoomInfo)});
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
    public void writeTo(d out) {
        if (this.tHeader != null) {
            out.a(this.tHeader, 0);
        }
        // A null room info is left out, so the receiver must treat tag 1 as optional.
        if (this.tRoomInfo != null) {
            out.a(this.tRoomInfo, 1);
        }
    }

    @Override
    public void readFrom(c in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) in.a(cache_tHeader, 0, false));
        // Room info is a nested struct, so like the header it needs a prototype instance for the
        // decoder.
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new YtRoomInfo();
        }
        // With required false, a missing tag 1 leaves the decoded room info as the decoder's
        // default for an absent field.
        setTRoomInfo((YtRoomInfo) in.a(cache_tRoomInfo, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.tHeader, "tHeader");
        displayer.a(this.tRoomInfo, "tRoomInfo");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByShareCodeRsp> CREATOR = new Parcelable.Creator<YtGetRoomInfoByShareCodeRsp>() {

        @Override
        public YtGetRoomInfoByShareCodeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            c in = new c();
            in.a(bytes);

            YtGetRoomInfoByShareCodeRsp rsp = new YtGetRoomInfoByShareCodeRsp();
            rsp.readFrom(in);

            return rsp;
        }

        @Override
        public YtGetRoomInfoByShareCodeRsp[] newArray(int size) {
            return new YtGetRoomInfoByShareCodeRsp[size];
        }
    };

    static YtResponseHeader cache_tHeader;

    /**
     * Static prototype shared by all instances of this response; it is never exposed through the
     * getters.
     */
    static YtRoomInfo cache_tRoomInfo;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d out = new d();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }
}
