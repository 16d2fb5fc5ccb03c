/*
 * Holds the reply to a request for the room a user is in, and converts it to and from JCE tagged
 * data. writeTo and readFrom use tags 0 to 2 for result, msg and data, which is a RoomInfo.
 * Parceling wraps that same encoding in one byte array, so createFromParcel decodes exactly what
 * writeToParcel wrote.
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
 * 获取用户所在房间 响应
 */
public class UIGetUserRoomResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回状态码
     */
    public int result = 0;
    /**
     * The text that comes with the status code; it is left out of the encoded data when null.
     */
    public String msg = "";
    /**
     * The room details; they are left out of the encoded data when null, so an input without tag 2
     * has no room.
     */
    public RoomInfo data = null;

    /**
     * Runs the initial values back through the setters, so a new instance has result 0, an empty
     * msg and null data.
     */
    public UIGetUserRoomResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetUserRoomResponse(int result, String msg, RoomInfo data) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int resultValue) {
        this.result = resultValue;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msgValue) {
        this.msg = msgValue;
    }

    public RoomInfo getData() {
        return this.data;
    }

    public void setData(RoomInfo dataValue) {
        this.data = dataValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        UIGetUserRoomResponse other = (UIGetUserRoomResponse) o;
        // The two responses must match on result, msg and data under JceUtil, the same fields that
        // hashCode combines.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object) this.msg, (Object) other.msg) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the RoomInfo object with the
            // original; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The result is always written at tag 0, and msg and data are written only when they are
        // not null.
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
    }

    /**
     * A RoomInfo created once and shared by every instance; readFrom passes it to the stream as
     * the type for tag 2.
     */
    static RoomInfo cacheData;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so an input without it does not parse; msg and data are optional.
        this.setResult(_is.read(this.result, 0, true));
        this.setMsg(_is.readString(1, false));
        if (null == cacheData) {
            cacheData = new RoomInfo();
        }
        this.setData((RoomInfo) _is.read((JceStruct) cacheData, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserRoomResponse> CREATOR = new Parcelable.Creator<UIGetUserRoomResponse>() {
        public UIGetUserRoomResponse createFromParcel(Parcel source) {
            // Takes the byte array written by writeToParcel, wraps it in a JceInputStream and
            // decodes it into a new instance.
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIGetUserRoomResponse result = new UIGetUserRoomResponse();
            result.readFrom(is);
            return result;
        }

        public UIGetUserRoomResponse[] newArray(int size) {
            return new UIGetUserRoomResponse[size];
        }
    };

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the name qualified by "Wolf", while fullClassName returns the Java package path.
     */
    public String className() {
        return "Wolf.UIGetUserRoomResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserRoomResponse";
    }
}
