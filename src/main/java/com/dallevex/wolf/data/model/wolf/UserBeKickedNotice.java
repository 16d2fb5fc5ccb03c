/*
 * Holds a single long roomId and encodes it under JCE tag 0, both for a JCE stream and, through
 * writeToParcel and CREATOR, as a byte array inside an Android Parcel.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBeKickedNotice extends JceStruct implements Cloneable, Parcelable {
    public long roomId = 0;

    public UserBeKickedNotice() {
        setRoomId(this.roomId);
    }

    public UserBeKickedNotice(long roomId) {
        setRoomId(roomId);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Equal only for the same runtime class and the same roomId; hashCode hashes that one field,
     * so the two agree.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.roomId, ((UserBeKickedNotice) obj).roomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId)});
    }

    /**
     * A shallow copy is complete here because roomId is a primitive.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.roomId, 0);
    }

    /**
     * Tag 0 is optional; if it is absent, roomId keeps its prior value, which is 0 on the new
     * instance that createFromParcel builds.
     */
    public void readFrom(JceInputStream input) {
        setRoomId(input.read(this.roomId, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.roomId, "roomId");
    }

    public static final Creator<UserBeKickedNotice> CREATOR = new Creator<UserBeKickedNotice>() {
        public UserBeKickedNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(createByteArray);
            UserBeKickedNotice jceStruct = new UserBeKickedNotice();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public UserBeKickedNotice[] newArray(int size) {
            return new UserBeKickedNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries exactly the bytes writeTo produces, so any change to the tag layout also
     * changes the Parcel format.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "Wolf.UserBeKickedNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserBeKickedNotice";
    }
}
