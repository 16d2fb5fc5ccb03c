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
 * Request struct with the header at tag 0 and the share code string at tag 1.
 */
public class YtGetRoomInfoByShareCodeReq extends JceStruct
        implements Parcelable, Cloneable {

    @Override
    public int describeContents() {
        return 0;
    }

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
     * Defaults to an empty string rather than null, so a fresh request still writes tag 1.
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
        // The casts to Object pick the object overload of f.a for the string comparison.
        return (f.a(this.tHeader, other.tHeader)) && (f.a((Object) this.sShareCode, (Object) other.sShareCode));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a(this.tHeader), f.a(this.sShareCode)});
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
        // Tag 1 is skipped only if a caller has set the share code to null.
        if (this.sShareCode != null) {
            out.a(this.sShareCode, 1);
        }
    }

    @Override
    public void readFrom(c in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) in.a(cache_tHeader, 0, false));
        // The string read takes no prototype; it needs only the tag and the required flag.
        setSShareCode(in.a(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.tHeader, "tHeader");
        displayer.a(this.sShareCode, "sShareCode");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByShareCodeReq> CREATOR = new Parcelable.Creator<YtGetRoomInfoByShareCodeReq>() {

        @Override
        public YtGetRoomInfoByShareCodeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            c in = new c();
            in.a(bytes);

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
     * Declared after its first use in readFrom, which static fields allow; it is shared across
     * instances.
     */
    static YtRequestHeader cache_tHeader;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d out = new d();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }
}
