/*
 * Response struct holding only an optional response header at JCE tag 0. writeTo and readFrom
 * encode and decode that one tag, and writeToParcel with CREATOR carries the same bytes through an
 * Android Parcel. The static cache_tHeader is shared by all instances and serves as the decode
 * template.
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

public class YtRoomSetAdminRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call and reused by every later call, across all instances.
     */
    static YtResponseHeader cache_tHeader;
    public YtResponseHeader tHeader = null;

    public YtRoomSetAdminRsp() {
        setTHeader(this.tHeader);
    }

    public YtRoomSetAdminRsp(YtResponseHeader ytResponseHeader) {
        setTHeader(ytResponseHeader);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader ytResponseHeader) {
        this.tHeader = ytResponseHeader;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality depends only on the header, so two responses whose headers compare equal are
        // interchangeable as set members or map keys.
        if (JceUtil.equals(this.tHeader, ((YtRoomSetAdminRsp) obj).tHeader)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * With a null header nothing is written and the encoding is empty; readFrom accepts that
     * because it reads tag 0 as optional.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.tHeader != null) {
            outputStream.write(this.tHeader, 0);
        }
    }

    /**
     * The template must exist before the read, because the stream is given cache_tHeader to decode
     * tag 0.
     */
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) inputStream.read(cache_tHeader, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tHeader, "tHeader");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as a single byte array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomSetAdminRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomSetAdminRsp";
    }

    public static final Creator<YtRoomSetAdminRsp> CREATOR = new Creator<YtRoomSetAdminRsp>() {
        // Rebuilds the object by running readFrom on a new default instance, the inverse of
        // writeToParcel.
        public YtRoomSetAdminRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomSetAdminRsp ytRoomSetAdminRsp = new YtRoomSetAdminRsp();
            ytRoomSetAdminRsp.readFrom(inputStream);
            return ytRoomSetAdminRsp;
        }

        public YtRoomSetAdminRsp[] newArray(int i) {
            return new YtRoomSetAdminRsp[i];
        }
    };
}
