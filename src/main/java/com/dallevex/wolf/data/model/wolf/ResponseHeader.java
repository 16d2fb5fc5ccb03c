/*
 * Holds an int code, a string message and an int retry value, and converts them to and from Jce
 * tagged bytes under tags 0, 1 and 2. readFrom marks all three tags optional, so a missing code or
 * retry keeps whatever the instance already held. writeToParcel and CREATOR move that same Jce
 * encoding through an Android Parcel as one byte array.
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

public class ResponseHeader extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ResponseHeader> CREATOR = new Parcelable.Creator<ResponseHeader>() {
        // Decodes into a new default instance, so an absent code or retry yields 0.
        public ResponseHeader createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(buffer);
            ResponseHeader _resp = new ResponseHeader();
            _resp.readFrom(_os);
            return _resp;
        }

        public ResponseHeader[] newArray(int size) {
            return new ResponseHeader[size];
        }
    };
    /**
     * 错误码
     */
    public int code;

    /**
     * 错误码说明
     */
    public String message;

    /**
     * 是否重试
     */
    public int retry;

    public ResponseHeader() {
        this.code = 0;
        this.message = "";
        this.retry = 0;
        setCode(this.code);
        setMessage(this.message);
        setRetry(this.retry);
    }

    /**
     * No range checks: any int code or retry value is stored as given.
     */
    public ResponseHeader(int code, String message, int retry) {
        this.code = 0;
        this.message = "";
        this.retry = 0;
        setCode(code);
        setMessage(message);
        setRetry(retry);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRetry() {
        return this.retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        ResponseHeader t = (ResponseHeader) o;
        // Field-wise comparison over all three fields; hashCode below uses the same three, keeping
        // the two consistent.
        return (JceUtil.equals(this.code, t.code) &&
                JceUtil.equals(this.message, t.message) &&
                JceUtil.equals(this.retry, t.retry));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.retry)});
    }

    /**
     * A shallow copy from super.clone, so the message string reference is shared with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        // A null message omits tag 1, so a reader finds that tag absent rather than holding an
        // empty string.
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.retry, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the fallback; for example, decoding
        // bytes that hold only tag 0 = 5 into a default instance sets code to 5 and leaves retry
        // at 0.
        setCode(_is.read(this.code, 0, false));
        setMessage(_is.readString(1, false));
        setRetry(_is.read(this.retry, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.retry, "retry");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _output, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _output.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.ResponseHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ResponseHeader";
    }
}
