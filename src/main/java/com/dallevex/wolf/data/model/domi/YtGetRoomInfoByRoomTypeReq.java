/*
 * Carries a request with a request header at tag 0, an integer room type at tag 1 and a list of
 * integer room status values at tag 2, and converts it to and from the Jce tagged binary format.
 * writeTo emits the tags in ascending order, and readFrom reads them back in the same order, each
 * as optional. Parceling wraps that encoding: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR feeds them back through readFrom. equals, hashCode and display cover all
 * three fields.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtGetRoomInfoByRoomTypeReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared decode template for the header, created lazily by the first readFrom.
     */
    static YtRequestHeader cache_tHeader;
    /**
     * Shared decode template for the status list; readFrom seeds it with one Integer so that the
     * decoder knows the element type.
     */
    static ArrayList<Integer> cache_vRoomStatus;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Giving each field its own initial value leaves tHeader and vRoomStatus null and iRoomType at
     * 0.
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

    /**
     * The setter stores the list by reference, so later changes to the caller's list show up in
     * this request.
     */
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
        // The int field is also compared through JceUtil, so every field goes through the same
        // comparison path as in hashCode.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.iRoomType, other.iRoomType)) && (JceUtil.equals(this.vRoomStatus, other.vRoomStatus));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.iRoomType), JceUtil.hashCode(this.vRoomStatus)});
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
        // Unlike the two object fields, the room type is written unconditionally, so tag 1 is
        // present in every encoding, even when its value is 0.
        out.write(this.iRoomType, 1);
        if (this.vRoomStatus != null) {
            out.write(this.vRoomStatus, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) in.read(cache_tHeader, 0, false));
        // The current iRoomType is passed as the default argument; on an instance from the no-arg
        // constructor it is 0.
        setIRoomType(in.read(this.iRoomType, 1, false));
        // the sample element tells the decoder the list's element type
        if (cache_vRoomStatus == null) {
            cache_vRoomStatus = new ArrayList();
            // Only the element's type matters here; the value 0 is just a sample.
            Integer sampleStatus = Integer.valueOf(0);
            cache_vRoomStatus.add(sampleStatus);
        }
        setVRoomStatus((ArrayList) in.read((Object) cache_vRoomStatus, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tHeader, "tHeader");
        // Fields are displayed in tag order 0, 1, 2, matching writeTo.
        displayer.display(this.iRoomType, "iRoomType");
        displayer.display(this.vRoomStatus, "vRoomStatus");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByRoomTypeReq> CREATOR = new Parcelable.Creator<YtGetRoomInfoByRoomTypeReq>() {

        @Override
        public YtGetRoomInfoByRoomTypeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream in = new JceInputStream();
            in.wrap(bytes);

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
        // The flags are ignored, so the parcel always gets exactly the bytes that writeTo
        // produces.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
