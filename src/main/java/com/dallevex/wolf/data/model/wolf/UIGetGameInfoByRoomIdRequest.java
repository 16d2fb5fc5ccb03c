/*
 * Holds a request made of a UserId struct under JCE tag 0 and a long under tag 1. writeTo and
 * readFrom are the codec pair. The Parcelable methods pass the encoded bytes through a parcel as a
 * single array. readFrom requires tag 0 and uses a static UserId, created on the first read and
 * shared by all instances, as the template for decoding the nested struct.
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

public class UIGetGameInfoByRoomIdRequest extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetGameInfoByRoomIdRequest> CREATOR = new Parcelable.Creator<UIGetGameInfoByRoomIdRequest>() {
        @Override
        public UIGetGameInfoByRoomIdRequest createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            // Starts from a fresh instance, so data stays 0 when tag 1 is missing from the bytes.
            UIGetGameInfoByRoomIdRequest _ret = new UIGetGameInfoByRoomIdRequest();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetGameInfoByRoomIdRequest[] newArray(int size) {
            return new UIGetGameInfoByRoomIdRequest[size];
        }
    };
    public UserId userId = null;
    public long data = 0L;

    public UIGetGameInfoByRoomIdRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetGameInfoByRoomIdRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetGameInfoByRoomIdRequest t = (UIGetGameInfoByRoomIdRequest) other;
        // Only exact-class matches can be equal; both fields are compared through JceUtil.
        return (JceUtil.equals(userId, t.userId) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // The cast makes data go through the long overload; both fields that equals uses are
        // hashed.
        int[] __h = {JceUtil.hashCode(userId), JceUtil.hashCode((long) data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null if the superclass clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are always written, and readFrom treats tag 0 as mandatory.
        _os.write(userId, 0);
        _os.write(data, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static UserId only tells the reader which struct type to build; it is created once,
        // on the first read.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setUserId((UserId) _is.read((JceStruct) cachedUserId, 0, true));
        // Tag 1 is optional and the current data is the fallback, so a new instance reading bytes
        // without tag 1 keeps 0.
        setData(_is.read(data, 1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, the layout that CREATOR
        // expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGameInfoByRoomIdRequest";
    }

    /**
     * Returns a Wolf-prefixed dotted name, which differs from the package path in fullClassName.
     */
    public String className() {
        return "Wolf.UIGetGameInfoByRoomIdRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes both fields with their labels at the indent level given by _level.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(userId, "userId");
        ds.display(data, "data");
    }

    /**
     * Shared decoding template for tag 0, set lazily by readFrom.
     */
    static UserId cachedUserId;
}
