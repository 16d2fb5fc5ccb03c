/*
 * Request struct that holds an optional request header, a room id, a target user id and an integer
 * admin value, encoded as JCE tags 0 to 3. writeTo and readFrom are the encoding pair.
 * writeToParcel and CREATOR wrap that same encoding in a Parcel so the object can cross Android
 * component boundaries. A static header template, cache_tHeader, is shared by every instance and
 * is created on the first decode. equals and hashCode cover all four fields.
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

public class YtRoomSetAdminReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Class-wide template handed to the input stream to decode tag 0; it is created in readFrom
     * the first time that method runs and is not assigned anywhere else.
     */
    static YtRequestHeader cache_tHeader;
    public int iAdmin = 0;
    public long lRoomId = 0;
    public long lTargetUid = 0;
    public YtRequestHeader tHeader = null;

    /**
     * The setters receive the fields' own initial values, so the result has a null header and
     * zeros; CREATOR decodes into this state.
     */
    public YtRoomSetAdminReq() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
        setLTargetUid(this.lTargetUid);
        setIAdmin(this.iAdmin);
    }

    public YtRoomSetAdminReq(YtRequestHeader ytRequestHeader, long roomId, long targetUid, int admin) {
        setTHeader(ytRequestHeader);
        setLRoomId(roomId);
        setLTargetUid(targetUid);
        setIAdmin(admin);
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

    public int getIAdmin() {
        return this.iAdmin;
    }

    public void setIAdmin(int admin) {
        this.iAdmin = admin;
    }

    /**
     * The header is compared through JceUtil along with the three numbers, so two requests are
     * equal only if their headers compare equal too; the getClass check keeps subclasses from ever
     * matching.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtRoomSetAdminReq ytRoomSetAdminReq = (YtRoomSetAdminReq) obj;
        if (JceUtil.equals(this.tHeader, ytRoomSetAdminReq.tHeader) && JceUtil.equals(this.lRoomId, ytRoomSetAdminReq.lRoomId) && JceUtil.equals(this.lTargetUid, ytRoomSetAdminReq.lTargetUid) && JceUtil.equals(this.iAdmin, ytRoomSetAdminReq.iAdmin)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTargetUid), JceUtil.hashCode(this.iAdmin)});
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
     * A null header is left out rather than written, so tag 0 can be absent, while tags 1 to 3 are
     * written every time. Example: a request with no header encodes only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.tHeader != null) {
            outputStream.write(this.tHeader, 0);
        }
        outputStream.write(this.lRoomId, 1);
        outputStream.write(this.lTargetUid, 2);
        outputStream.write(this.iAdmin, 3);
    }

    /**
     * The template has to exist before the header read, so it is created first. Every tag is read
     * as optional, so a stream without tag 0, such as writeTo produces for a null header, still
     * decodes.
     */
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) inputStream.read(cache_tHeader, 0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setLTargetUid(inputStream.read(this.lTargetUid, 2, false));
        setIAdmin(inputStream.read(this.iAdmin, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lTargetUid, "lTargetUid");
        displayer.display(this.iAdmin, "iAdmin");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds the JCE byte array from writeTo, so its layout follows the tag numbers
     * above.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomSetAdminReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomSetAdminReq";
    }

    public static final Creator<YtRoomSetAdminReq> CREATOR = new Creator<YtRoomSetAdminReq>() {
        // Decodes into a new default instance, so a numeric tag missing from the bytes leaves that
        // field at 0.
        public YtRoomSetAdminReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomSetAdminReq ytRoomSetAdminReq = new YtRoomSetAdminReq();
            ytRoomSetAdminReq.readFrom(inputStream);
            return ytRoomSetAdminReq;
        }

        public YtRoomSetAdminReq[] newArray(int i) {
            return new YtRoomSetAdminReq[i];
        }
    };
}
