/*
 * Carries a room id, the id of the joining user and an extra-info string, and converts them to and
 * from tagged JCE binary form at tags 0, 1 and 2. No nested structs or lists are involved, so
 * readFrom needs no template objects and reads each field directly. The Parcelable methods send
 * that encoding as one byte array.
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

public class YtJoinRoomNotice extends JceStruct implements Parcelable, Cloneable {
    public long   lRoomId        = 0L;
    public long   lJoinUid       = 0L;
    /**
     * Starts as an empty string; writeTo writes it only when it is not null.
     */
    public String sUserExtraInfo = "";

    public YtJoinRoomNotice() {
        setLRoomId(this.lRoomId);
        setLJoinUid(this.lJoinUid);
        setSUserExtraInfo(this.sUserExtraInfo);
    }

    public YtJoinRoomNotice(long lRoomId, long lJoinUid, String sUserExtraInfo) {
        setLRoomId(lRoomId);
        setLJoinUid(lJoinUid);
        setSUserExtraInfo(sUserExtraInfo);
    }

    // Getter Setter

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLJoinUid() {
        return this.lJoinUid;
    }

    public void setLJoinUid(long lJoinUid) {
        this.lJoinUid = lJoinUid;
    }

    public String getSUserExtraInfo() {
        return this.sUserExtraInfo;
    }

    public void setSUserExtraInfo(String sUserExtraInfo) {
        this.sUserExtraInfo = sUserExtraInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        YtJoinRoomNotice other = (YtJoinRoomNotice) obj;
        // The String fields are cast to Object so the general JceUtil.equals overload compares
        // them, while the two longs are compared by value.
        return JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lJoinUid, other.lJoinUid) && JceUtil.equals((Object) this.sUserExtraInfo, (Object) other.sUserExtraInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lJoinUid), JceUtil.hashCode(this.sUserExtraInfo)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex2) {

        }

        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ids are primitives and so appear in every encoding; only tag 2 can be absent.
        _os.write(this.lRoomId, 0);
        _os.write(this.lJoinUid, 1);
        if (this.sUserExtraInfo != null) {
            _os.write(this.sUserExtraInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current field as the default means a missing tag 0 or 1 keeps the value
        // already held, which is 0 on a fresh instance.
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLJoinUid(_is.read(this.lJoinUid, 1, false));
        // readString takes no default value, so unlike the ids, this field is set from the stream
        // result alone and never from its prior value.
        this.setSUserExtraInfo(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lJoinUid, "lJoinUid");
        _ds.display(this.sUserExtraInfo, "sUserExtraInfo");
    }

    public static final Creator<YtJoinRoomNotice> CREATOR = new Creator<YtJoinRoomNotice>() {
        @Override
        public YtJoinRoomNotice createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtJoinRoomNotice _tmp = new YtJoinRoomNotice();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtJoinRoomNotice[] newArray(int _size) {
            return new YtJoinRoomNotice[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Returns a fixed identifier; both name strings are literals unaffected by the class's
        // real Java package.
        return "DOMI.YtJoinRoomNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtJoinRoomNotice";
    }

}
