/*
 * Holds the reply to a request for a user's message list and converts it to and from JCE tagged
 * binary data. writeTo and readFrom use tags 0 to 3 for result, msg, data and totalCount. The
 * Parcelable methods reuse that encoding by storing it as one byte array, so both sides must keep
 * the same tag layout. equals, hashCode and display all cover the same four fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取用户的消息列表 返回数据
 */
public class UIGetUserMsgResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回状态码
     */
    public int result = 0;

    /**
     * 附带的信息
     */
    public String msg = "";

    /**
     * 列表数据
     */
    public ArrayList<UserMessage> data = null;

    /**
     * 总消息数
     */
    public long totalCount = 0L;

    /**
     * Runs each field's initial value back through its setter, so a new instance starts with
     * result 0, an empty msg, null data and totalCount 0; createFromParcel starts from this state
     * before readFrom fills it.
     */
    public UIGetUserMsgResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public UIGetUserMsgResponse(int result, String msg, ArrayList<UserMessage> data, long totalCount) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
        this.setTotalCount(totalCount);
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

    public ArrayList<UserMessage> getData() {
        return this.data;
    }

    public void setData(ArrayList<UserMessage> dataValue) {
        this.data = dataValue;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCountValue) {
        this.totalCount = totalCountValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        UIGetUserMsgResponse other = (UIGetUserMsgResponse) o;
        // Two responses are equal only when all four fields match under JceUtil.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object) this.msg, (Object) other.msg) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.totalCount, other.totalCount));
    }

    public int hashCode() {
        // Folds the four per-field hashes with Arrays.hashCode in the same field order that equals
        // uses, so equal responses give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one data
            // list; if the call throws, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 3 are always written, while msg and data are left out when null; with msg and
        // data null and totalCount 5, only tags 0 and 3 are written.
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
        _os.write(this.totalCount, 3);
    }

    /**
     * Shared by every instance and created once, holding a single UserMessage so the stream is
     * told which element type to expect at tag 2.
     */
    static ArrayList<UserMessage> cacheData;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required, while tags 1 to 3 are optional.
        this.setResult(_is.read(this.result, 0, true));
        this.setMsg(_is.readString(1, false));
        if (null == cacheData) {
            cacheData = new ArrayList<>();
            UserMessage message = new UserMessage();
            cacheData.add(message);
        }
        this.setData((ArrayList<UserMessage>) _is.read((Object) cacheData, 2, false));
        // The current totalCount is passed as the fallback, so an input without tag 3 keeps the
        // constructor's 0.
        this.setTotalCount(_is.read(this.totalCount, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
        _ds.display(this.totalCount, "totalCount");
    }

    public static final Parcelable.Creator<UIGetUserMsgResponse> CREATOR = new Parcelable.Creator<UIGetUserMsgResponse>() {
        public UIGetUserMsgResponse createFromParcel(Parcel source) {
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIGetUserMsgResponse result = new UIGetUserMsgResponse();
            result.readFrom(is);
            return result;
        }

        public UIGetUserMsgResponse[] newArray(int size) {
            return new UIGetUserMsgResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object with writeTo and writes the result as one byte array, which
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetUserMsgResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserMsgResponse";
    }
}
