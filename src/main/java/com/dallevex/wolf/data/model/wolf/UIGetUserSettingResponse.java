/*
 * Holds the reply to a request for a user's game settings, and converts it to and from JCE tagged
 * data. The result is at tag 0, msg at tag 1 and a UserSetting at tag 2. writeTo and readFrom must
 * keep these tags in step, and the Parcelable methods carry the same encoding as one byte array.
 * equals, hashCode and display each cover the same three fields.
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
 * 请求获取用户游戏设置项 响应
 */
public class UIGetUserSettingResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回状态码
     */
    public int result = 0;
    /**
     * The text that comes with the result; writeTo leaves it out when null.
     */
    public String msg = "";

    /**
     * 用户设置项
     */
    public UserSetting data = null;

    /**
     * Runs each initial value back through its setter, so the object starts with result 0, an
     * empty msg and no settings until readFrom or the setters change it.
     */
    public UIGetUserSettingResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetUserSettingResponse(int result, String msg, UserSetting data) {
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

    public UserSetting getData() {
        return this.data;
    }

    public void setData(UserSetting dataValue) {
        this.data = dataValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        UIGetUserSettingResponse other = (UIGetUserSettingResponse) o;
        // Equal only when result, msg and data all match under JceUtil.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object) this.msg, (Object) other.msg) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        // Combines the three per-field hashes in equals order, so equal objects hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same UserSetting
            // object; a thrown CloneNotSupportedException gives null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always written; when data is null, only tags 0 and 1 are written, and the
        // reader gets no tag 2.
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
    }

    /**
     * A UserSetting created on the first readFrom and then shared by every instance, passed to the
     * stream as the type for tag 2.
     */
    static UserSetting cacheData;

    public void readFrom(JceInputStream _is) {
        // Tag 0 must be present in the input; tags 1 and 2 may be missing.
        this.setResult(_is.read(this.result, 0, true));
        this.setMsg(_is.readString(1, false));
        if (null == cacheData) {
            cacheData = new UserSetting();
        }
        this.setData((UserSetting) _is.read((JceStruct) cacheData, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserSettingResponse> CREATOR = new Parcelable.Creator<UIGetUserSettingResponse>() {
        public UIGetUserSettingResponse createFromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel produced, using readFrom on a new
            // instance.
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIGetUserSettingResponse result = new UIGetUserSettingResponse();
            result.readFrom(is);
            return result;
        }

        public UIGetUserSettingResponse[] newArray(int size) {
            return new UIGetUserSettingResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so any change to the tag layout also changes what goes into the
        // parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the name qualified by "Wolf"; fullClassName returns the Java name.
     */
    public String className() {
        return "Wolf.UIGetUserSettingResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserSettingResponse";
    }
}
