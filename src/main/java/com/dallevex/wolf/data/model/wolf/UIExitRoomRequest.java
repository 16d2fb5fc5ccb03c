/*
 * Carries a user identity and room parameters for leaving a room, encoded as a Jce struct with
 * userId at tag 0 and data at tag 1. writeTo and readFrom define the tags. writeToParcel and
 * CREATOR pass the encoded bytes through a Parcel as a byte array and rebuild an object with
 * readFrom. Two static templates, shared across instances and created on the first read, give the
 * stream the struct types to decode.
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

public class UIExitRoomRequest extends JceStruct implements Parcelable, Cloneable {
    // 用户
    public UserId userId = null;

    // 房间参数
    public RoomParam data = null;

    /**
     * Setters receive the initial values again, so both fields remain null.
     */
    public UIExitRoomRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIExitRoomRequest(UserId userId, RoomParam data) {
        setUserId(userId);
        setData(data);

    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    public RoomParam getData() {
        return this.data;
    }

    public void setData(RoomParam value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIExitRoomRequest other = (UIExitRoomRequest)o;
        // Equal only when both userId and data compare equal through JceUtil.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil
                .equals(this.data, other.data));
    }

    public int hashCode() {
        // For field hashes 2 and 9, Arrays.hashCode returns 31*(31+2)+9 = 1032.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // userId is written on every call; data is written only when set, otherwise tag 1 is
        // missing.
        _os.write(this.userId, 0);
        if (this.data != null)
            _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null)
            cache_userId = new UserId();
        // Tag 0 is required and fails the read when absent; tag 1 below is optional.
        setUserId((UserId)_is.read(cache_userId, 0, true));
        if (cache_data == null)
            cache_data = new RoomParam();
        setData((RoomParam)_is.read(cache_data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        // The cast picks the JceStruct overload so data is shown as a nested struct.
        _ds.display((JceStruct)this.data, "data");
    }

    public String className() {
        return "Wolf.UIExitRoomRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIExitRoomRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // The byte array written here is what createFromParcel wraps and decodes, so writeTo and
        // readFrom must keep the same tags.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIExitRoomRequest> CREATOR = new Parcelable.Creator<UIExitRoomRequest>() {
        public UIExitRoomRequest createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIExitRoomRequest res = new UIExitRoomRequest();
            res.readFrom(tmpIs);
            return res;
        }

        public UIExitRoomRequest[] newArray(int size) {
            return new UIExitRoomRequest[size];

        }

    };


    /**
     * Shared type templates for tags 0 and 1, created lazily in readFrom.
     */
    static UserId cache_userId;

    static RoomParam cache_data;
}
