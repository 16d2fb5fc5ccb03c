package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request message with a UserId at tag 0 and a long data value at tag 1.
 */
public class UIGetUserGameInfoByRoomIdRequest extends JceStruct implements Parcelable,
        Cloneable {
    public UserId userId = null;

    /**
     * Primitive long, so an absent tag 1 leaves a value rather than null.
     */
    public long data = 0L;

    public UIGetUserGameInfoByRoomIdRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetUserGameInfoByRoomIdRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getData() {
        return this.data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIGetUserGameInfoByRoomIdRequest obj = (UIGetUserGameInfoByRoomIdRequest) o;
        return JceUtil.equals(this.userId, obj.userId) && JceUtil.equals(this.data, obj.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
    }

    /**
     * Shallow copy; the UserId reference is shared with the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Neither field has a null check. data is primitive, so it is always written; userId is
     * written even when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.data, 1);
    }

    /**
     * Lazily created prototype used only to tell the reader the type of tag 0.
     */
    static UserId cache_userId;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        UserId readUserId;
        readUserId = (UserId) _is.read(cache_userId, 0, true);
        setUserId(readUserId);

        long readData;
        // Optional tag: when it is missing, the current data value (0 on a fresh instance) is kept
        // as the fallback.
        readData = _is.read(this.data, 1, false);
        setData(readData);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    /**
     * Rebuilds the object by decoding the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<UIGetUserGameInfoByRoomIdRequest> CREATOR = new Parcelable.Creator<UIGetUserGameInfoByRoomIdRequest>() {
        public UIGetUserGameInfoByRoomIdRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            UIGetUserGameInfoByRoomIdRequest request = new UIGetUserGameInfoByRoomIdRequest();
            request.readFrom(inputStream);
            return request;

        }

        public UIGetUserGameInfoByRoomIdRequest[] newArray(int size) {
            return new UIGetUserGameInfoByRoomIdRequest[size];

        }

    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIGetUserGameInfoByRoomIdRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdRequest";
    }
}
