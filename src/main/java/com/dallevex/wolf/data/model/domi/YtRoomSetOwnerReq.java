/*
 * Request struct that holds an optional request header, a room id, a target user id and an integer
 * owner value, encoded as JCE tags 0 to 3. writeTo and readFrom define that layout. writeToParcel
 * and CREATOR put the same encoding into a Parcel for passing between Android components. The
 * static cache_tHeader is a header template shared by all instances and created lazily on the
 * first decode. equals and hashCode cover all four fields.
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

public class YtRoomSetOwnerReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template passed to the input stream when tag 0 is decoded; only readFrom creates it,
     * on first use.
     */
    static YtRequestHeader cache_tHeader;
    public int iOwner = 0;
    public long lRoomId = 0;
    public long lTargetUid = 0;
    public YtRequestHeader tHeader = null;

    /**
     * Setters are called with the existing initial values, leaving a null header and zeros;
     * CREATOR decodes into this state.
     */
    public YtRoomSetOwnerReq() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
        setLTargetUid(this.lTargetUid);
        setIOwner(this.iOwner);
    }

    public YtRoomSetOwnerReq(YtRequestHeader ytRequestHeader, long roomId, long targetUid, int owner) {
        setTHeader(ytRequestHeader);
        setLRoomId(roomId);
        setLTargetUid(targetUid);
        setIOwner(owner);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader ytRequestHeader) {
        this.tHeader = ytRequestHeader;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLTargetUid() {
        return this.lTargetUid;
    }

    public void setLTargetUid(long targetUid) {
        this.lTargetUid = targetUid;
    }

    public int getIOwner() {
        return this.iOwner;
    }

    public void setIOwner(int owner) {
        this.iOwner = owner;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtRoomSetOwnerReq ytRoomSetOwnerReq = (YtRoomSetOwnerReq) obj;
        // All four fields must match, the header via JceUtil; the getClass check above keeps
        // subclasses from ever matching.
        if (JceUtil.equals(this.tHeader, ytRoomSetOwnerReq.tHeader) && JceUtil.equals(this.lRoomId, ytRoomSetOwnerReq.lRoomId) && JceUtil.equals(this.lTargetUid, ytRoomSetOwnerReq.lTargetUid) && JceUtil.equals(this.iOwner, ytRoomSetOwnerReq.iOwner)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTargetUid), JceUtil.hashCode(this.iOwner)});
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException.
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
     * The header is written only when non-null, while tags 1 to 3 are written every time. Example:
     * a request built with a null header encodes tags 1, 2 and 3 only.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.tHeader != null) {
            outputStream.write(this.tHeader, 0);
        }
        outputStream.write(this.lRoomId, 1);
        outputStream.write(this.lTargetUid, 2);
        outputStream.write(this.iOwner, 3);
    }

    /**
     * The template is created before the header read because the stream needs it for tag 0. All
     * four tags are optional, so the output of writeTo with a null header decodes without error.
     */
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) inputStream.read(cache_tHeader, 0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setLTargetUid(inputStream.read(this.lTargetUid, 2, false));
        setIOwner(inputStream.read(this.iOwner, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lTargetUid, "lTargetUid");
        displayer.display(this.iOwner, "iOwner");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel stores the JCE bytes from writeTo, so it shares the tag layout.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomSetOwnerReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomSetOwnerReq";
    }

    public static final Creator<YtRoomSetOwnerReq> CREATOR = new Creator<YtRoomSetOwnerReq>() {
        // Decodes into a new default instance, so a numeric tag missing from the bytes leaves that
        // field at 0.
        public YtRoomSetOwnerReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomSetOwnerReq ytRoomSetOwnerReq = new YtRoomSetOwnerReq();
            ytRoomSetOwnerReq.readFrom(inputStream);
            return ytRoomSetOwnerReq;
        }

        public YtRoomSetOwnerReq[] newArray(int i) {
            return new YtRoomSetOwnerReq[i];
        }
    };
}
