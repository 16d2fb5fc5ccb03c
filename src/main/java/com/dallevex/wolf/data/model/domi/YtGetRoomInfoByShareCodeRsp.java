/*
 * Carries a response made of a response header at tag 0 and a single room info record at tag 1,
 * and converts it to and from the Jce tagged format. Both fields are nested structs, and each is
 * decoded through its own static template, which readFrom builds on first use and shares across
 * instances. Parcel support wraps the same encoding: writeToParcel writes the writeTo bytes as one
 * array, and CREATOR rebuilds an instance from them through readFrom.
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

public class YtGetRoomInfoByShareCodeRsp extends JceStruct
        implements Parcelable, Cloneable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both fields stay null after this constructor, because each setter gets the field's current
     * null value.
     */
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

    /**
     * This holds one record, not a list, so readFrom needs only a plain struct template with no
     * sample element.
     */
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
        // JceUtil.equals is applied to each nested struct, so the result depends on how
        // YtResponseHeader and YtRoomInfo compare.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.tRoomInfo, other.tRoomInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.tRoomInfo)});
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
        // Each nested struct is written only when set, so a response without room info encodes
        // just tag 0, and one with neither field encodes nothing.
        if (this.tRoomInfo != null) {
            out.write(this.tRoomInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) in.read(cache_tHeader, 0, false));
        // Built once, then reused by every later readFrom on any instance.
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new YtRoomInfo();
        }
        // Tag 1 is optional, so a stream that omits the room info still decodes.
        setTRoomInfo((YtRoomInfo) in.read(cache_tRoomInfo, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.tRoomInfo, "tRoomInfo");
    }

    public static final Parcelable.Creator<YtGetRoomInfoByShareCodeRsp> CREATOR = new Parcelable.Creator<YtGetRoomInfoByShareCodeRsp>() {

        @Override
        public YtGetRoomInfoByShareCodeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream in = new JceInputStream();
            in.wrap(bytes);

            // The target is a fresh no-arg instance, so its fields are null until readFrom sets
            // them.
            YtGetRoomInfoByShareCodeRsp rsp = new YtGetRoomInfoByShareCodeRsp();
            rsp.readFrom(in);

            return rsp;
        }

        @Override
        public YtGetRoomInfoByShareCodeRsp[] newArray(int size) {
            return new YtGetRoomInfoByShareCodeRsp[size];
        }
    };

    /**
     * Static, so one template serves all instances; it starts null and the first readFrom creates
     * it.
     */
    static YtResponseHeader cache_tHeader;

    /**
     * Follows the same lifecycle as cache_tHeader: null until the first readFrom, then shared.
     */
    static YtRoomInfo cache_tRoomInfo;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
