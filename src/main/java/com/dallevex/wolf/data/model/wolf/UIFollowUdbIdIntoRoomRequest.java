/*
 * Sends a user identity together with a long value at tag 1, encoded as a Jce struct with userId
 * at tag 0. writeTo and readFrom define the layout. writeToParcel and CREATOR carry the same
 * encoded bytes through a Parcel as a byte array and rebuild an instance with readFrom. Only tag 0
 * needs a static template, which is created on the first read and shared by every instance.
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

public class UIFollowUdbIdIntoRoomRequest extends JceStruct implements Parcelable, Cloneable {
    // 用户
    public UserId userId = null;

    // 参数
    public long data = 0L;

    /**
     * Setters get the initial values back: userId null and data 0.
     */
    public UIFollowUdbIdIntoRoomRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIFollowUdbIdIntoRoomRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    public long getData() {
        return this.data;
    }

    public void setData(long value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIFollowUdbIdIntoRoomRequest other = (UIFollowUdbIdIntoRoomRequest)o;
        // data is compared as a primitive long, and userId through JceUtil.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        // For field hashes 3 and 8, Arrays.hashCode gives 31*(31+3)+8 = 1062.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        // Always written, even when 0, since a primitive has no null to skip.
        _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null)
            cache_userId = new UserId();
        // Tag 0 is required, so input without a user identity fails to decode.
        setUserId((UserId)_is.read(cache_userId, 0, true));
        // The current data value is passed as the default, so when tag 1 is absent data keeps it;
        // for bytes holding only tag 0, createFromParcel yields data 0.
        setData(_is.read(this.data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public String className() {
        return "Wolf.UIFollowUdbIdIntoRoomRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // The byte array written here is decoded by createFromParcel through readFrom, so both
        // methods must use the same tags.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIFollowUdbIdIntoRoomRequest> CREATOR = new Parcelable.Creator<UIFollowUdbIdIntoRoomRequest>() {
        public UIFollowUdbIdIntoRoomRequest createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIFollowUdbIdIntoRoomRequest res = new UIFollowUdbIdIntoRoomRequest();
            res.readFrom(tmpIs);
            return res;
        }

        public UIFollowUdbIdIntoRoomRequest[] newArray(int size) {
            return new UIFollowUdbIdIntoRoomRequest[size];

        }
    };

    /**
     * Type template for tag 0, shared across instances and created lazily.
     */
    static UserId cache_userId;
}
