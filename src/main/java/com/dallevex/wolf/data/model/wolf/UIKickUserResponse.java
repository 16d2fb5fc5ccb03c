/*
 * Holds the reply to a kick request and converts it to and from JCE tagged data. It carries a
 * status result at tag 0, a msg at tag 1 and a RoomInfo at tag 2. The Parcelable methods reuse
 * this encoding as one byte array. equals, hashCode and display walk the same three fields, and
 * readFrom uses a shared static RoomInfo as the type for tag 2.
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
 * 踢出用户响应数据
 */
public class UIKickUserResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * The status code; it is always written at tag 0 and must be present when read back.
     */
    public int result = 0;
    /**
     * The text that comes with the status; it is left out of the encoded data when null.
     */
    public String msg = "";
    /**
     * The room details in the reply; they are left out when null, and tag 2 is optional when read.
     */
    public RoomInfo data = null;

    /**
     * Runs the initial values back through the setters, so a new instance has result 0, an empty
     * msg and null data.
     */
    public UIKickUserResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIKickUserResponse(int result, String msg, RoomInfo data) {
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

        UIKickUserResponse other = (UIKickUserResponse) o;
        // Equal only when result, msg and data all match under JceUtil, the same fields that
        // hashCode combines.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object) this.msg, (Object) other.msg) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares its RoomInfo object with the
            // original; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // With msg and data both null, only the tag 0 result is written.
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
    }

    /**
     * A RoomInfo template created on the first readFrom and shared by every instance of this
     * class.
     */
    static RoomInfo cacheData;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so decoding an input without it fails.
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

    public static final Parcelable.Creator<UIKickUserResponse> CREATOR = new Parcelable.Creator<UIKickUserResponse>() {
        // Decodes the byte array from writeToParcel into a new instance through readFrom.
        public UIKickUserResponse createFromParcel(Parcel source) {
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIKickUserResponse result = new UIKickUserResponse();
            result.readFrom(is);
            return result;
        }

        public UIKickUserResponse[] newArray(int size) {
            return new UIKickUserResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array, the form that createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIKickUserResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIKickUserResponse";
    }
}
