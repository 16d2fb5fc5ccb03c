/*
 * Carries a room settings query built from a UserId and an optional RoomParam. writeTo always
 * emits the user id at tag 0, and emits the parameters at tag 1 only when they are set. readFrom
 * reads tag 0 as required and tag 1 as optional. For Android parcels the writeTo bytes travel as
 * one byte array that CREATOR feeds back into readFrom. Two static templates, shared by every
 * instance, tell readFrom which struct to build at each tag.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UIGetRoomSettingRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public RoomParam data = null;

    /**
     * Leaves both fields null; since writeTo emits userId with no null check, set it before
     * encoding.
     */
    public UIGetRoomSettingRequest() {
        setUserId(userId);
        setData(data);
    }

    public UIGetRoomSettingRequest(UserId userId, RoomParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public RoomParam getData() {
        return data;
    }

    public void setData(RoomParam data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetRoomSettingRequest other = (UIGetRoomSettingRequest) o;
        // Equal only when both the user id and the room parameters match through JceUtil.
        return (JceUtil.equals(userId, other.userId) && JceUtil.equals(data, other.data));
    }

    public int hashCode() {
        // For field hashes 1 and 1 the result is (31 + 1) * 31 + 1 = 993.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(data)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
        if (null != data) {
            _os.write(data, 1);
        }
    }

    static UserId cacheUserId;

    static RoomParam cacheData;

    public void readFrom(JceInputStream _is) {
        // Each template is created once on first use and reused by later reads.
        if (null == cacheUserId) {
            cacheUserId = new UserId();
        }
        // This is a required read, so the tag must be present in the bytes, matching the
        // unconditional write in writeTo.
        setUserId((UserId) _is.read(cacheUserId, 0, true));
        if (null == cacheData) {
            cacheData = new RoomParam();
        }
        setData((RoomParam) _is.read(cacheData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetRoomSettingRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetRoomSettingRequest";
    }

    public static final Creator<UIGetRoomSettingRequest> CREATOR = new Creator<UIGetRoomSettingRequest>() {
        @Override
        public UIGetRoomSettingRequest createFromParcel(Parcel in) {
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            UIGetRoomSettingRequest req = new UIGetRoomSettingRequest();
            req.readFrom(_is);
            return req;
        }

        @Override
        public UIGetRoomSettingRequest[] newArray(int size) {
            return new UIGetRoomSettingRequest[size];
        }
    };
}
