package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Request struct with header at tag 0, room type at tag 1 and room status list at tag 2; tag
 * numbers must match the peer's definition.
 */
public class YtGetRoomInfoByRoomTypeReq extends JceStruct
        implements Parcelable, Cloneable {
    static YtRequestHeader cache_tHeader;
    static ArrayList<Integer> cache_vRoomStatus;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These calls assign each field its own initial value, so a new request has a null header,
     * room type 0 and a null status list.
     */
    public YtGetRoomInfoByRoomTypeReq() {
        setTHeader(this.tHeader);
        setIRoomType(this.iRoomType);
        setVRoomStatus(this.vRoomStatus);
    }

    public String className() {
        return "DOMI.YtGetRoomInfoByRoomTypeReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoByRoomTypeReq";
    }

    public YtGetRoomInfoByRoomTypeReq(YtRequestHeader header, int roomType, ArrayList<Integer> roomStatus) {
        setTHeader(header);
        setIRoomType(roomType);
        setVRoomStatus(roomStatus);
    }

    public YtRequestHeader tHeader = null;

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader header) {
        this.tHeader = header;
    }

    public int iRoomType = 0;

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int roomType) {
        this.iRoomType = roomType;
    }

    public ArrayList<Integer> vRoomStatus = null;

    public ArrayList<Integer> getVRoomStatus() {
        return this.vRoomStatus;
    }

    public void setVRoomStatus(ArrayList<Integer> roomStatus) {
        this.vRoomStatus = roomStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        YtGetRoomInfoByRoomTypeReq other = (YtGetRoomInfoByRoomTypeReq) obj;
        return (f.a(this.tHeader, other.tHeader)) && (f.a(this.iRoomType, other.iRoomType)) && (f.a(this.vRoomStatus, other.vRoomStatus));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{f.a(this.tHeader), f.a(this.iRoomType), f.a(this.vRoomStatus)});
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
        // The int field is always written, even when it holds 0, unlike the nullable fields around
        // it.
        out.a(this.iRoomType, 1);
        if (this.vRoomStatus != null) {
            out.a(this.vRoomStatus, 2);
        }
    }

    @Override
    public void readFrom(c in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) in.a(cache_tHeader, 0, false));
        // The current value, 0 on a fresh object, is passed as the default kept when tag 1 is
        // absent.
        setIRoomType(in.a(this.iRoomType, 1, false));
        // the sample element tells the decoder the list's element type
        if (cache_vRoomStatus == null) {
            cache_vRoomStatus = new ArrayList();
            // Only the element's type matters here; the value 0 is never stored in a decoded
            // result.
            Integer sampleStatus = Integer.valueOf(0);
            cache_vRoomStatus.add(sampleStatus);
        }
        // The cast is unchecked; element type comes from the Integer sample in the prototype list.
        setVRoomStatus((ArrayList) in.a((Object) cache_vRoomStatus, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.tHeader, "tHeader");
        displayer.a(this.iRoomType, "iRoomType");
        displayer.a(this.vRoomStatus, "vRoomStatus");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByRoomTypeReq> CREATOR = new Parcelable.Creator<YtGetRoomInfoByRoomTypeReq>() {

        @Override
        public YtGetRoomInfoByRoomTypeReq createFromParcel(Parcel parcel) {
            // createByteArray returns the bytes written by writeToParcel; any other layout in the
            // parcel would break decoding.
            byte[] bytes = parcel.createByteArray();

            c in = new c();
            in.a(bytes);

            YtGetRoomInfoByRoomTypeReq req = new YtGetRoomInfoByRoomTypeReq();
            req.readFrom(in);

            return req;
        }

        @Override
        public YtGetRoomInfoByRoomTypeReq[] newArray(int size) {
            return new YtGetRoomInfoByRoomTypeReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d out = new d();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }
}
