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
 * Header sent with each request. The numbers 0 to 4 given with each field in writeTo and readFrom
 * must stay paired with the same field in both methods, or data written by one side is read into
 * the wrong field.
 */
public class RequestHeader extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RequestHeader> CREATOR = new Parcelable.Creator<RequestHeader>() {
        public RequestHeader createFromParcel(Parcel _input) {
            // The parcel carries only the byte array produced by writeToParcel, so unparcelling
            // decodes it with the same field numbers that readFrom uses.
            byte[] buffer = _input.createByteArray();
            c _os = new c();
            _os.a(buffer);
            RequestHeader _resp = new RequestHeader();
            _resp.readFrom(_os);
            return _resp;
        }

        public RequestHeader[] newArray(int size) {
            return new RequestHeader[size];
        }
    };
    /**
     * 请求版本号
     */
    public String version;

    /**
     * 应用id
     */
    public String appId;

    /**
     * 请求时间
     */
    public long currentTime;

    /**
     * 请求id
     */
    public long requestId;

    /**
     * 签名
     */
    public String signature;

    /**
     * Strings start as "" rather than null, so writeTo keeps signature and display has a value for
     * each field.
     */
    public RequestHeader() {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
        setVersion(this.version);
        setAppId(this.appId);
        setCurrentTime(this.currentTime);
        setRequestId(this.requestId);
        setSignature(this.signature);
    }

    /**
     * Values go through the setters unchanged, so a null argument stays null.
     */
    public RequestHeader(String version, String appId, long currentTime, long requestId, String signature) {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
        setVersion(version);
        setAppId(appId);
        setCurrentTime(currentTime);
        setRequestId(requestId);
        setSignature(signature);
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a subclass instance never equals a
        // RequestHeader.
        if ((o == null) || (getClass() != o.getClass())) return false;
        RequestHeader t = (RequestHeader) o;
        return (f.a(this.version, t.version) &&
                f.a(this.appId, t.appId) &&
                f.a(this.currentTime, t.currentTime) &&
                f.a(this.requestId, t.requestId) &&
                f.a(this.signature, t.signature));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a(this.version), f.a(this.appId), f.a(this.currentTime),
                f.a(this.requestId), f.a(this.signature)});
    }

    /**
     * Object.clone copies field references, so the copy shares its String values with this object.
     * If the exception is caught, null is returned.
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
        _os.a(this.version, 0);
        _os.a(this.appId, 1);
        _os.a(this.currentTime, 2);
        _os.a(this.requestId, 3);
        // signature is left out when null, and readFrom passes false for it, so an absent value
        // can be read back.
        if (null != this.signature) {
            _os.a(this.signature, 4);
        }
    }

    public void readFrom(c _is) {
        // version and appId pass true here while the others pass false.
        setVersion(_is.a(0, true));
        setAppId(_is.a(1, true));
        // The current value is passed in along with the field number, so a fresh object supplies
        // 0.
        setCurrentTime(_is.a(this.currentTime, 2, false));
        setRequestId(_is.a(this.requestId, 3, false));
        setSignature(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.version, "version");
        _ds.a(this.appId, "appId");
        _ds.a(this.currentTime, "currentTime");
        _ds.a(this.requestId, "requestId");
        _ds.a(this.signature, "signature");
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
        return "Wolf.RequestHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RequestHeader";
    }
}
