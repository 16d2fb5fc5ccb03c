package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Reply status. code, message and retry use field numbers 0, 1 and 2, which must agree between
 * writeTo and readFrom.
 */
public class ResponseHeader extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ResponseHeader> CREATOR = new Parcelable.Creator<ResponseHeader>() {
        public ResponseHeader createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            c _os = new c();
            _os.a(buffer);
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

    /**
     * message defaults to "" so it is written unless a setter later stores null.
     */
    public ResponseHeader() {
        this.code = 0;
        this.message = "";
        this.retry = 0;
        setCode(this.code);
        setMessage(this.message);
        setRetry(this.retry);
    }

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
        // getClass equality makes subclass instances unequal to this type.
        ResponseHeader t = (ResponseHeader) o;
        return (f.a(this.code, t.code) &&
                f.a(this.message, t.message) &&
                f.a(this.retry, t.retry));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a(this.code), f.a(this.message), f.a(this.retry)});
    }

    /**
     * Shallow copy: message is shared with the clone. Null is returned if the exception is caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.code, 0);
        // A null message is skipped, so its field number is absent from the output.
        if (null != this.message) {
            _os.a(this.message, 1);
        }
        _os.a(this.retry, 2);
    }

    public void readFrom(c _is) {
        // Every field passes false, and the current value is passed for the numeric fields, so a
        // default-constructed object yields 0.
        setCode(_is.a(this.code, 0, false));
        setMessage(_is.a(1, false));
        setRetry(_is.a(this.retry, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.message, "message");
        _ds.a(this.retry, "retry");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _output, int flags) {
        d _os = new d();
        writeTo(_os);
        _output.writeByteArray(_os.b());
    }

    public String className() {
        return "Wolf.ResponseHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ResponseHeader";
    }
}
