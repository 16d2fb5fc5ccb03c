/*
 * Pairs an int result code with a message string and serialises them as JCE tags 0 and 1. The
 * Parcelable methods carry that encoding as one byte array. writeTo and readFrom must keep the
 * same tag numbers, and equals, hashCode and display each cover both fields.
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

public class CommonResponse extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            CommonResponse result = new CommonResponse();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };

    public int result = 0;
    public String msg = "";

    /**
     * Sends the initialisers through the setters, leaving result at 0 and msg empty.
     */
    public CommonResponse() {
        setResult(this.result);
        setMsg(this.msg);
    }

    public CommonResponse(int result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String className() {
        return "Wolf.CommonResponse";
    }

    /**
     * Exact class match first, so subclasses never compare equal; then result and msg are compared
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommonResponse target = (CommonResponse) o;

        return JceUtil.equals(result, target.result) &&
                JceUtil.equals(msg, target.msg);

    }

    /**
     * Hashes result and msg, the same pair that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(msg)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.CommonResponse";
    }

    /**
     * result is always written but msg only when it is non-null, so an instance with a null msg
     * encodes tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);
        if (msg != null) {
            _os.write(msg, 1);
        }
    }

    /**
     * Tag 0 is read as required, with the current result as fallback. Tag 1 is optional and has no
     * fallback argument, so it replaces msg with whatever readString returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, which CREATOR wraps and decodes
     * again.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
