/*
 * Holds one room user's record: a user id, an integer user type, the integer fields iBanWheat and
 * iBanIM, an extra-info string and the long lJoinTimeMS, encoded as JCE tags 0 to 5. writeTo and
 * readFrom define that tag layout, and writeToParcel with CREATOR wrap the same encoding in a
 * Parcel. The string is the only field that can be null and the only one written conditionally.
 * equals and hashCode use all six fields.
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

public class YtRoomUser extends JceStruct implements Parcelable, Cloneable {
    public int iBanIM = 0;
    public int iBanWheat = 0;
    public int iUserType = 0;
    public long lJoinTimeMS = 0;
    public long lUid = 0;
    /**
     * Starts as the empty string, so a default instance still writes tag 4; writeTo skips it only
     * when it has been set to null.
     */
    public String sExtraInfo = "";

    /**
     * Each setter receives its field's initial value, leaving zeros and the empty string; CREATOR
     * decodes into this state.
     */
    public YtRoomUser() {
        setLUid(this.lUid);
        setIUserType(this.iUserType);
        setIBanWheat(this.iBanWheat);
        setIBanIM(this.iBanIM);
        setSExtraInfo(this.sExtraInfo);
        setLJoinTimeMS(this.lJoinTimeMS);
    }

    /**
     * extraInfo is stored as given, including null.
     */
    public YtRoomUser(long uid, int userType, int banWheat, int banIM, String extraInfo, long joinTimeMS) {
        setLUid(uid);
        setIUserType(userType);
        setIBanWheat(banWheat);
        setIBanIM(banIM);
        setSExtraInfo(extraInfo);
        setLJoinTimeMS(joinTimeMS);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public int getIUserType() {
        return this.iUserType;
    }

    public void setIUserType(int userType) {
        this.iUserType = userType;
    }

    public int getIBanWheat() {
        return this.iBanWheat;
    }

    public void setIBanWheat(int banWheat) {
        this.iBanWheat = banWheat;
    }

    public int getIBanIM() {
        return this.iBanIM;
    }

    public void setIBanIM(int banIM) {
        this.iBanIM = banIM;
    }

    public String getSExtraInfo() {
        return this.sExtraInfo;
    }

    public void setSExtraInfo(String extraInfo) {
        this.sExtraInfo = extraInfo;
    }

    public long getLJoinTimeMS() {
        return this.lJoinTimeMS;
    }

    public void setLJoinTimeMS(long joinTimeMS) {
        this.lJoinTimeMS = joinTimeMS;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtRoomUser ytRoomUser = (YtRoomUser) obj;
        // The string is compared through the Object overload of JceUtil.equals and the other five
        // fields through the primitive overloads; all six must match.
        if (JceUtil.equals(this.lUid, ytRoomUser.lUid) && JceUtil.equals(this.iUserType, ytRoomUser.iUserType) && JceUtil.equals(this.iBanWheat, ytRoomUser.iBanWheat) && JceUtil.equals(this.iBanIM, ytRoomUser.iBanIM) && JceUtil.equals((Object) this.sExtraInfo, (Object) ytRoomUser.sExtraInfo) && JceUtil.equals(this.lJoinTimeMS, ytRoomUser.lJoinTimeMS)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The six field hashes go into the array in the same order that equals compares the
        // fields, so equal objects hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iBanWheat), JceUtil.hashCode(this.iBanIM), JceUtil.hashCode(this.sExtraInfo), JceUtil.hashCode(this.lJoinTimeMS)});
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
     * Fields are written in tag order 0 to 5, and tag 4 is left out when sExtraInfo is null.
     * Example: a user with null extra info encodes tags 0, 1, 2, 3 and 5 only.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lUid, 0);
        outputStream.write(this.iUserType, 1);
        outputStream.write(this.iBanWheat, 2);
        outputStream.write(this.iBanIM, 3);
        if (this.sExtraInfo != null) {
            outputStream.write(this.sExtraInfo, 4);
        }
        outputStream.write(this.lJoinTimeMS, 5);
    }

    /**
     * The numeric reads pass the current value as a fallback, but the string read passes none, so
     * whatever readString returns, even for a missing tag 4, replaces sExtraInfo.
     */
    public void readFrom(JceInputStream inputStream) {
        setLUid(inputStream.read(this.lUid, 0, false));
        setIUserType(inputStream.read(this.iUserType, 1, false));
        setIBanWheat(inputStream.read(this.iBanWheat, 2, false));
        setIBanIM(inputStream.read(this.iBanIM, 3, false));
        setSExtraInfo(inputStream.readString(4, false));
        setLJoinTimeMS(inputStream.read(this.lJoinTimeMS, 5, false));
    }

    /**
     * Appends each field with its label at indentation level i, in tag order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iUserType, "iUserType");
        displayer.display(this.iBanWheat, "iBanWheat");
        displayer.display(this.iBanIM, "iBanIM");
        displayer.display(this.sExtraInfo, "sExtraInfo");
        displayer.display(this.lJoinTimeMS, "lJoinTimeMS");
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
        return "DOMI.YtRoomUser";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomUser";
    }

    public static final Creator<YtRoomUser> CREATOR = new Creator<YtRoomUser>() {
        // Decodes the byte array into a new default instance through readFrom, the inverse of
        // writeToParcel.
        public YtRoomUser createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtRoomUser ytRoomUser = new YtRoomUser();
            ytRoomUser.readFrom(inputStream);
            return ytRoomUser;
        }

        public YtRoomUser[] newArray(int i) {
            return new YtRoomUser[i];
        }
    };
}
