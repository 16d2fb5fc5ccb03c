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
 * Response message carrying a result code, a message and a UserGameInfo payload at tag 2.
 */
public class UIGetUserGameInfoByRoomIdResponse extends JceStruct implements Parcelable,
        Cloneable {
    public int result = 0;

    public String msg = "";

    public UserGameInfo data = null;

    /**
     * Applies the field defaults through the setters: result 0, an empty msg and null data.
     */
    public UIGetUserGameInfoByRoomIdResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetUserGameInfoByRoomIdResponse(int result, String msg, UserGameInfo data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserGameInfo getData() {
        return this.data;
    }

    public void setData(UserGameInfo data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIGetUserGameInfoByRoomIdResponse obj = (UIGetUserGameInfoByRoomIdResponse) o;
        return JceUtil.equals(this.result, obj.result) && JceUtil.equals((Object) this.msg, (Object) obj.msg) && JceUtil.equals(this.data, obj.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data) });
    }

    /**
     * Shallow copy; the UserGameInfo is shared between the original and the clone.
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
     * Tag order 0, 1, 2 must match readFrom; a null msg or null data is not written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Static type prototype for tag 2, created the first time a response is decoded.
     */
    static UserGameInfo cache_data;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required; msg and data are optional.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));

        if (cache_data == null) {
            cache_data = new UserGameInfo();
        }
        UserGameInfo readData;
        // Optional payload; it is left to the stream's result when tag 2 is absent.
        readData = (UserGameInfo) _is.read(cache_data, 2, false);
        setData(readData);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserGameInfoByRoomIdResponse> CREATOR = new Parcelable.Creator<UIGetUserGameInfoByRoomIdResponse>() {
        public UIGetUserGameInfoByRoomIdResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            UIGetUserGameInfoByRoomIdResponse response = new UIGetUserGameInfoByRoomIdResponse();
            response.readFrom(inputStream);
            return response;

        }

        public UIGetUserGameInfoByRoomIdResponse[] newArray(int size) {
            return new UIGetUserGameInfoByRoomIdResponse[size];

        }

    };

    /**
     * Encodes through writeTo, so any field left out of writeTo is also lost across a parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIGetUserGameInfoByRoomIdResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdResponse";
    }
}
