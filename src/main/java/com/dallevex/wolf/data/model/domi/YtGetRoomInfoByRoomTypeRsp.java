/*
 * Carries a response with a response header at tag 0 and a list of room info records at tag 1, and
 * converts it to and from the Jce tagged format. readFrom uses two static templates, created once
 * and shared across instances, to tell the decoder what type each tag holds. Android parceling
 * goes through the same encoding: writeToParcel writes the writeTo bytes as a byte array, and
 * CREATOR decodes them into a new instance through readFrom. If the tag numbers in writeTo and
 * readFrom drift apart, both paths break together.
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

public class YtGetRoomInfoByRoomTypeRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Header template for tag 0, built on the first decode.
     */
    static YtResponseHeader cache_tHeader;
    /**
     * List template for tag 1; after the first readFrom it holds exactly one sample YtRoomInfo.
     */
    static ArrayList<YtRoomInfo> cache_vRoomInfo;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both fields remain null after this constructor, since each setter gets the field's current
     * null value.
     */
    public YtGetRoomInfoByRoomTypeRsp() {
        setTHeader(this.tHeader);
        setVRoomInfo(this.vRoomInfo);
    }

    public String className() {
        return "DOMI.YtGetRoomInfoByRoomTypeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoByRoomTypeRsp";
    }

    /**
     * Neither argument is checked, so null is accepted, and writeTo then skips that tag.
     */
    public YtGetRoomInfoByRoomTypeRsp(YtResponseHeader header, ArrayList<YtRoomInfo> roomInfos) {
        setTHeader(header);
        setVRoomInfo(roomInfos);
    }

    public YtResponseHeader tHeader = null;

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader header) {
        this.tHeader = header;
    }

    public ArrayList<YtRoomInfo> vRoomInfo = null;

    public ArrayList<YtRoomInfo> getVRoomInfo() {
        return this.vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<YtRoomInfo> roomInfos) {
        this.vRoomInfo = roomInfos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the check uses getClass, a subclass instance never equals an instance of this
        // class, even with the same fields.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        YtGetRoomInfoByRoomTypeRsp other = (YtGetRoomInfoByRoomTypeRsp) obj;
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.vRoomInfo, other.vRoomInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vRoomInfo)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns whatever the superclass clone yields, or null if it throws
        // CloneNotSupportedException.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        // An empty list and a null list encode differently: the empty list still writes tag 1 with
        // no elements, while the null list writes nothing.
        if (this.vRoomInfo != null) {
            out.write(this.vRoomInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) in.read(cache_tHeader, 0, false));
        // the sample element tells the decoder the list's element type
        if (cache_vRoomInfo == null) {
            cache_vRoomInfo = new ArrayList();
            YtRoomInfo sampleInfo = new YtRoomInfo();
            cache_vRoomInfo.add(sampleInfo);
        }
        // The raw ArrayList cast is unchecked; the decoder takes the element type from the
        // template above.
        setVRoomInfo((ArrayList) in.read((Object) cache_vRoomInfo, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.vRoomInfo, "vRoomInfo");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByRoomTypeRsp> CREATOR = new Parcelable.Creator<YtGetRoomInfoByRoomTypeRsp>() {

        @Override
        public YtGetRoomInfoByRoomTypeRsp createFromParcel(Parcel parcel) {
            // Reads back the single array that writeToParcel wrote, which becomes the whole input
            // for readFrom.
            byte[] bytes = parcel.createByteArray();

            JceInputStream in = new JceInputStream();
            in.wrap(bytes);

            YtGetRoomInfoByRoomTypeRsp rsp = new YtGetRoomInfoByRoomTypeRsp();
            rsp.readFrom(in);

            return rsp;
        }

        @Override
        public YtGetRoomInfoByRoomTypeRsp[] newArray(int size) {
            return new YtGetRoomInfoByRoomTypeRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
