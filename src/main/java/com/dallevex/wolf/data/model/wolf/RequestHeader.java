/*
 * Holds five request header fields, two strings, two longs and a string, and converts them to and
 * from the Jce tagged binary format under tags 0 to 4 in field order. writeTo and readFrom define
 * that wire layout. equals, hashCode and display walk the same five fields. Parceling wraps the
 * same encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR wraps those
 * bytes in a stream and calls readFrom on a freshly built default instance.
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

public class RequestHeader extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel; the default
     * constructor runs first, so a long field whose tag is absent keeps its zero start value.
     */
    public static final Parcelable.Creator<RequestHeader> CREATOR = new Parcelable.Creator<RequestHeader>() {
        public RequestHeader createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(buffer);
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

    public RequestHeader() {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
        // The setters only assign, so these calls leave the empty-string and zero defaults in
        // place.
        setVersion(this.version);
        setAppId(this.appId);
        setCurrentTime(this.currentTime);
        setRequestId(this.requestId);
        setSignature(this.signature);
    }

    public RequestHeader(String version, String appId, long currentTime, long requestId, String signature) {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
        // Arguments pass through the setters unchanged, so a null string given here is stored as
        // null.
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
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // RequestHeader.
        if ((o == null) || (getClass() != o.getClass())) return false;
        RequestHeader t = (RequestHeader) o;
        return (JceUtil.equals(this.version, t.version) &&
                JceUtil.equals(this.appId, t.appId) &&
                JceUtil.equals(this.currentTime, t.currentTime) &&
                JceUtil.equals(this.requestId, t.requestId) &&
                JceUtil.equals(this.signature, t.signature));
    }

    public int hashCode() {
        // Combines the per-field hashes over the same five fields that equals compares, so equal
        // headers hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.version), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.currentTime),
                JceUtil.hashCode(this.requestId), JceUtil.hashCode(this.signature)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tag numbers are the contract with readFrom; renumbering one means bytes written under the
     * old numbers no longer decode into the same fields. A null signature leaves tag 4 out of the
     * output entirely.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.appId, 1);
        _os.write(this.currentTime, 2);
        _os.write(this.requestId, 3);
        if (null != this.signature) {
            _os.write(this.signature, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The true flag marks version and appId (tags 0 and 1) as required, while the other three
        // tags pass false and are optional.
        setVersion(_is.readString(0, true));
        setAppId(_is.readString(1, true));
        // The current field value is the fallback: if tag 2 is absent the stream hands back
        // this.currentTime, so an instance built by CREATOR keeps 0.
        setCurrentTime(_is.read(this.currentTime, 2, false));
        setRequestId(_is.read(this.requestId, 3, false));
        setSignature(_is.readString(4, false));
    }

    /**
     * Appends each field under its name to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.appId, "appId");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.signature, "signature");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the parcel receives only the Jce-encoded bytes, so parcel and wire
     * layouts stay identical.
     */
    public void writeToParcel(Parcel _output, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _output.writeByteArray(_os.toByteArray());
    }

    /**
     * Jce-side struct name in the Wolf namespace, as distinct from the Java name that
     * fullClassName returns.
     */
    public String className() {
        return "Wolf.RequestHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RequestHeader";
    }
}
