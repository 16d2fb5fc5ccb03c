/*
 * Records an ownership change in a room as three ids: the room, the previous owner in lFromUid and
 * the new owner in lToUid. writeTo sends the ids as JCE tags 0, 1 and 2, and readFrom reads them
 * back. writeToParcel and CREATOR carry that same byte encoding through an Android Parcel. Nothing
 * here checks that lFromUid and lToUid differ.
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

public class YtRoomOwnerTransNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * 房间id
     */
    public long lRoomId = 0L;

    /**
     * 旧房主
     */
    public long lFromUid = 0L;

    /**
     * 新房主
     */
    public long lToUid = 0L;

    /**
     * Reapplies the 0 initializers through the setters; CREATOR builds on this state before
     * calling readFrom.
     */
    public YtRoomOwnerTransNotice() {
        setLRoomId(this.lRoomId);
        setLFromUid(this.lFromUid);
        setLToUid(this.lToUid);
    }

    /**
     * Stores the three ids exactly as given, with no validation and no check on their order.
     */
    public YtRoomOwnerTransNotice(long lRoomId, long lFromUid, long lToUid) {
        setLRoomId(lRoomId);
        setLFromUid(lFromUid);
        setLToUid(lToUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLFromUid() {
        return this.lFromUid;
    }

    public void setLFromUid(long lFromUid) {
        this.lFromUid = lFromUid;
    }

    public long getLToUid() {
        return this.lToUid;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            YtRoomOwnerTransNotice other = (YtRoomOwnerTransNotice) o;
            // Checks lRoomId, then lFromUid, then lToUid, returning false at the first mismatch.
            // Direction therefore matters: (1, 5, 7) and (1, 7, 5) already differ at lFromUid, 5
            // against 7, and compare unequal.
            return !JceUtil.equals(this.lRoomId, other.lRoomId) ? false : (!JceUtil.equals(this.lFromUid, other.lFromUid) ? false : JceUtil.equals(this.lToUid, other.lToUid));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the three fields in the same order as equals. Arrays.hashCode is order-sensitive,
        // so swapped from and to uids usually also change the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lFromUid), JceUtil.hashCode(this.lToUid)});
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
     * All three tags are always written because the fields are primitives. The tag numbers must
     * stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lFromUid, 1);
        _os.write(this.lToUid, 2);
    }

    /**
     * Each read is optional. An absent tag leaves the field at the value passed in, which is 0 on
     * a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLFromUid(_is.read(this.lFromUid, 1, false));
        setLToUid(_is.read(this.lToUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lFromUid, "lFromUid");
        _ds.display(this.lToUid, "lToUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "DOMI.YtRoomOwnerTransNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomOwnerTransNotice";
    }

    public static final Creator<YtRoomOwnerTransNotice> CREATOR = new Creator<YtRoomOwnerTransNotice>() {
        // Unwraps the single byte array from writeToParcel and decodes it into a
        // default-constructed instance.
        public YtRoomOwnerTransNotice createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            YtRoomOwnerTransNotice result = new YtRoomOwnerTransNotice();
            result.readFrom(_is);
            return result;
        }

        public YtRoomOwnerTransNotice[] newArray(int size) {
            return new YtRoomOwnerTransNotice[size];
        }
    };
}
