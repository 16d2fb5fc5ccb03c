/*
 * Carries a room id and a user id as a two-field JCE struct under tags 0 and 1, and lets it pass
 * between Android components by putting that same JCE encoding into a Parcel. writeTo and readFrom
 * define the wire layout. writeToParcel and CREATOR reuse them, so the parcel bytes match what
 * writeTo produces. equals and hashCode compare both fields together.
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

public class YtRoomOwnerUnsetNotice extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;

    /**
     * Both fields already hold 0 from their initializers, so these setter calls leave the defaults
     * unchanged; CREATOR decodes into an instance built here.
     */
    public YtRoomOwnerUnsetNotice() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
    }

    public YtRoomOwnerUnsetNotice(long roomId, long uid) {
        setLRoomId(roomId);
        setLUid(uid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    /**
     * The getClass check rather than instanceof means a subclass instance is never equal to a
     * plain one, even with the same ids.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtRoomOwnerUnsetNotice ytRoomOwnerUnsetNotice = (YtRoomOwnerUnsetNotice) obj;
        if (JceUtil.equals(this.lRoomId, ytRoomOwnerUnsetNotice.lRoomId) && JceUtil.equals(this.lUid, ytRoomOwnerUnsetNotice.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * The tag numbers are the wire contract: readFrom must use the same numbers, and changing
     * either side stops it decoding bytes written by the other.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lRoomId, 0);
        outputStream.write(this.lUid, 1);
    }

    /**
     * Each tag is read as optional, with the current field value passed as the fallback, so a
     * missing tag keeps that value, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream inputStream) {
        setLRoomId(inputStream.read(this.lRoomId, 0, false));
        setLUid(inputStream.read(this.lUid, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUid, "lUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; the flags argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomOwnerUnsetNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomOwnerUnsetNotice";
    }

    public static final Creator<YtRoomOwnerUnsetNotice> CREATOR = new Creator<YtRoomOwnerUnsetNotice>() {
        // Reverses writeToParcel by reading the byte array, wrapping it in a stream and decoding
        // it into a default instance.
        public YtRoomOwnerUnsetNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomOwnerUnsetNotice ytRoomOwnerUnsetNotice = new YtRoomOwnerUnsetNotice();
            ytRoomOwnerUnsetNotice.readFrom(inputStream);
            return ytRoomOwnerUnsetNotice;
        }

        public YtRoomOwnerUnsetNotice[] newArray(int i) {
            return new YtRoomOwnerUnsetNotice[i];
        }
    };
}
