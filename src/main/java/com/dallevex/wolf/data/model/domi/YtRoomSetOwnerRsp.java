/*
 * Response struct whose only content is an optional response header at JCE tag 0. writeTo and
 * readFrom encode and decode that tag, and writeToParcel with CREATOR carry the same bytes through
 * an Android Parcel. The static cache_tHeader is the decode template shared by all instances.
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

public class YtRoomSetOwnerRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created by the first readFrom call and reused by every later call on any instance.
     */
    static YtResponseHeader cache_tHeader;
    public YtResponseHeader tHeader = null;

    public YtRoomSetOwnerRsp() {
        setTHeader(this.tHeader);
    }

    public YtRoomSetOwnerRsp(YtResponseHeader ytResponseHeader) {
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
        // The header is the only field compared, so it alone decides equality and, through
        // hashCode, hashing.
        if (JceUtil.equals(this.tHeader, ((YtRoomSetOwnerRsp) obj).tHeader)) {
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
     * A null header produces an empty encoding; since readFrom treats tag 0 as optional, that
     * round-trips without error.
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
     * Stores the writeTo bytes as one byte array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomSetOwnerRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomSetOwnerRsp";
    }

    public static final Creator<YtRoomSetOwnerRsp> CREATOR = new Creator<YtRoomSetOwnerRsp>() {
        // Rebuilds the object by running readFrom on a new default instance, the inverse of
        // writeToParcel.
        public YtRoomSetOwnerRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomSetOwnerRsp ytRoomSetOwnerRsp = new YtRoomSetOwnerRsp();
            ytRoomSetOwnerRsp.readFrom(inputStream);
            return ytRoomSetOwnerRsp;
        }

        public YtRoomSetOwnerRsp[] newArray(int i) {
            return new YtRoomSetOwnerRsp[i];
        }
    };
}
