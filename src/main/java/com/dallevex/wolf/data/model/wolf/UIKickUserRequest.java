/*
 * Holds a request to kick a user, made up of a UserId and a KickRoomUserParam, and converts it to
 * and from JCE tagged data. userId goes at tag 0 and data at tag 1. readFrom needs tag 0 and
 * treats tag 1 as optional. The Parcelable methods wrap the JCE bytes in one byte array, and
 * equals, hashCode and display cover both fields.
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

/**
 * 踢出用户请求数据
 */
public class UIKickUserRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * The user the request is made for; it goes at tag 0, which readFrom treats as required.
     */
    public UserId userId = null;
    /**
     * The kick parameters; they are left out of the encoded data when null.
     */
    public KickRoomUserParam data = null;

    /**
     * Runs the null defaults back through the setters, so both fields start out null.
     */
    public UIKickUserRequest() {
        this.setUserId(this.userId);
        this.setData(this.data);
    }

    public UIKickUserRequest(UserId userId, KickRoomUserParam data) {
        this.setUserId(userId);
        this.setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userIdValue) {
        this.userId = userIdValue;
    }

    public KickRoomUserParam getData() {
        return this.data;
    }

    public void setData(KickRoomUserParam dataValue) {
        this.data = dataValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        UIKickUserRequest other = (UIKickUserRequest) o;
        // Equal only when userId and data both match under JceUtil.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the UserId and
            // KickRoomUserParam objects; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // userId is written without a null check, unlike data, which is skipped when null.
        _os.write((JceStruct) this.userId, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }
    }

    /**
     * Two templates created once and shared by every instance; each tells the stream which struct
     * type to decode at its tag.
     */
    static UserId cacheUserId;
    static KickRoomUserParam cacheData;

    public void readFrom(JceInputStream _is) {
        if (null == cacheUserId) {
            cacheUserId = new UserId();
        }
        // Tag 0 is read as required, so an input without a userId does not parse.
        this.setUserId((UserId) _is.read((JceStruct) cacheUserId, 0, true));
        if (null == cacheData) {
            cacheData = new KickRoomUserParam();
        }
        // Tag 1 is optional, so a request can arrive without kick parameters.
        this.setData((KickRoomUserParam) _is.read((JceStruct) cacheData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIKickUserRequest> CREATOR = new Parcelable.Creator<UIKickUserRequest>() {
        public UIKickUserRequest createFromParcel(Parcel source) {
            // Reads back the single byte array from writeToParcel and decodes it with readFrom.
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIKickUserRequest result = new UIKickUserRequest();
            result.readFrom(is);
            return result;
        }

        public UIKickUserRequest[] newArray(int size) {
            return new UIKickUserRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the name qualified by "Wolf", which is separate from the Java path that
     * fullClassName returns.
     */
    public String className() {
        return "Wolf.UIKickUserRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIKickUserRequest";
    }
}
