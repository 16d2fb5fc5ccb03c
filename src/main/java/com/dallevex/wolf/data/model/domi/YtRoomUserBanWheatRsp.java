/*
 * Holds a single response header as a JCE struct and carries it across Android parcels as JCE
 * bytes. writeToParcel runs writeTo into a fresh output stream and stores the resulting byte
 * array. CREATOR reverses this by wrapping that array and calling readFrom on a new instance, so
 * both paths depend on the header staying at tag 0. equals, hashCode and display all look at that
 * one header and nothing else.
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

public class YtRoomUserBanWheatRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the parcel must hold
     * exactly that array at its current read position.
     */
    public static final Creator<YtRoomUserBanWheatRsp> CREATOR = new Creator<YtRoomUserBanWheatRsp>() {

        @Override
        public YtRoomUserBanWheatRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomUserBanWheatRsp ytRoomUserBanWheatRsp = new YtRoomUserBanWheatRsp();
            ytRoomUserBanWheatRsp.readFrom(inputStream);
            return ytRoomUserBanWheatRsp;
        }

        @Override
        public YtRoomUserBanWheatRsp[] newArray(int size) {
            return new YtRoomUserBanWheatRsp[size];
        }
    };
    /**
     * Lazily created header handed to the stream as the template for decoding tag 0. It is static,
     * so the readFrom of every instance shares the same object.
     */
    static YtResponseHeader cache_tHeader;
    public YtResponseHeader tHeader = null;

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    /**
     * Passes the field's own default back through the setter, so a new instance keeps a null
     * header.
     */
    public YtRoomUserBanWheatRsp() {
        setTHeader(this.tHeader);
    }

    public YtRoomUserBanWheatRsp(YtResponseHeader tHeader) {
        setTHeader(tHeader);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tHeader, ((YtRoomUserBanWheatRsp) obj).tHeader);
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[1];
        values[0] = JceUtil.hashCode(this.tHeader);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            // If cloning is refused, the method returns null instead of throwing, so callers must
            // check the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        YtResponseHeader ytResponseHeader = this.tHeader;
        // A null header writes nothing for tag 0, which leaves the encoding without any field at
        // all.
        if (ytResponseHeader != null) {
            outputStream.write(ytResponseHeader, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The false flag tells the stream that tag 0 is optional, and the decoded value replaces
        // whatever header was set before.
        setTHeader((YtResponseHeader) inputStream.read(cache_tHeader, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tHeader, "tHeader");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtRoomUserBanWheatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUserBanWheatRsp";
    }
}
