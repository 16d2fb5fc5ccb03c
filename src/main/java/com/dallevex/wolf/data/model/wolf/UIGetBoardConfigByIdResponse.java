/*
 * Holds the reply to a board-config lookup: an int result code, a message string and one
 * ShowBoardConfig, encoded in the JCE tag format as tags 0, 1 and 2. writeTo and readFrom are the
 * two halves of that encoding, and the Parcelable methods reuse them, so a parcel carries exactly
 * the JCE bytes. Decoding needs the static cache_data prototype, which readFrom creates on first
 * use and all instances share.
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

public class UIGetBoardConfigByIdResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, by wrapping it in
     * a JceInputStream and running readFrom on a fresh object.
     */
    public static final Creator<UIGetBoardConfigByIdResponse> CREATOR = new Creator<UIGetBoardConfigByIdResponse>() {
        @Override
        public UIGetBoardConfigByIdResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetBoardConfigByIdResponse resp = new UIGetBoardConfigByIdResponse();
            resp.readFrom(c);
            return resp;
        }

        @Override
        public UIGetBoardConfigByIdResponse[] newArray(int size) {
            return new UIGetBoardConfigByIdResponse[size];
        }
    };
    public int result = 0;

    public String msg = "";

    public ShowBoardConfig data = null;

    /**
     * Passes each field's initial value through its setter, so a new instance starts with result
     * 0, an empty msg and a null data.
     */
    public UIGetBoardConfigByIdResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetBoardConfigByIdResponse(int result, String msg, ShowBoardConfig data) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(ShowBoardConfig data) {
        this.data = data;
    }

    public ShowBoardConfig getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetBoardConfigByIdResponse other = (UIGetBoardConfigByIdResponse) obj;

        return JceUtil.equals(this.result, other.result) &&
                JceUtil.equals((Object) this.msg, (Object) other.msg) &&
                JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes in tag order through Arrays.hashCode, which for hashes a, b
        // and c gives ((31 + a) * 31 + b) * 31 + c, using the same fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to the superclass clone; if that throws CloneNotSupportedException, the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // result is written every time, but a null msg or data is skipped, so its tag is simply
        // absent from the stream.
        __o.write(this.result, 0);
        if (null != this.msg) {
            __o.write(this.msg, 1);
        }
        if (null != this.data) {
            __o.write(this.data, 2);
        }
    }

    /**
     * Type prototype handed to the stream when decoding tag 2; it is static and created lazily in
     * readFrom.
     */
    static ShowBoardConfig cache_data;

    @Override
    public void readFrom(JceInputStream __i) {
        // Tag 0 is read as required, and tags 1 and 2 as optional.
        this.setResult(__i.read(this.result, 0, true));
        this.setMsg(__i.readString(1, false));
        if (null == cache_data) {
            cache_data = new ShowBoardConfig();
        }
        this.setData((ShowBoardConfig) __i.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given nesting level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the output as one byte array, the form that CREATOR
        // reads back.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetBoardConfigByIdResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdResponse";
    }
}
