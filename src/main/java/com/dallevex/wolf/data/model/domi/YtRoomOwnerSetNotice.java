/*
 * Carries a room id and an owner uid as a two-field JCE struct that can also cross process
 * boundaries as an Android Parcel. writeTo emits lRoomId under tag 0 and lOwnerUid under tag 1,
 * and readFrom reads the same tags back through the setters. writeToParcel and CREATOR wrap that
 * encoding in one parcel byte array.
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

public class YtRoomOwnerSetNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * 房间id
     */
    public long lRoomId = 0L;

    /**
     * 房主id
     */
    public long lOwnerUid = 0L;

    /**
     * Passes each field's own initializer back to its setter, so both ids start at 0 until
     * readFrom or the setters change them.
     */
    public YtRoomOwnerSetNotice() {
        this.setLRoomId(this.lRoomId);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public YtRoomOwnerSetNotice(long lRoomId, long lOwnerUid) {
        this.setLRoomId(lRoomId);
        this.setLOwnerUid(lOwnerUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            YtRoomOwnerSetNotice other = (YtRoomOwnerSetNotice) o;
            // Compares lRoomId first and checks lOwnerUid only when the room ids match; both must
            // be equal for the result to be true.
            return !JceUtil.equals(this.lRoomId, other.lRoomId) ? false : JceUtil.equals(this.lOwnerUid, other.lOwnerUid);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields in the same order as equals, so equal notices always share a
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lOwnerUid)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Both ids are primitives, so both tags are always written. The tag numbers must match those
     * in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lOwnerUid, 1);
    }

    /**
     * Reads both tags as optional. If a tag is missing, the stream returns the current value
     * passed in, which stays 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLOwnerUid(_is.read(this.lOwnerUid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array. CREATOR reverses this with
     * createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomOwnerSetNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomOwnerSetNotice";
    }


    public static final Creator<YtRoomOwnerSetNotice> CREATOR = new Creator<YtRoomOwnerSetNotice>() {
        public YtRoomOwnerSetNotice createFromParcel(Parcel parcel) {
            // Reads the single array written by writeToParcel; reading anything else first would
            // misalign the parcel.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            YtRoomOwnerSetNotice result = new YtRoomOwnerSetNotice();
            result.readFrom(_is);
            return result;
        }

        public YtRoomOwnerSetNotice[] newArray(int size) {
            return new YtRoomOwnerSetNotice[size];
        }
    };
}
