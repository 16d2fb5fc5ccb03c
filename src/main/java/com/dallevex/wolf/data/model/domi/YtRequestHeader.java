/*
 * Holds the fields a request carries in its header and converts them to and from the JCE tagged
 * binary format, with Android Parcel transport built on top of that format. writeTo puts each
 * field under a fixed tag from 0 to 5 and readFrom reads the same tags back, so the two must
 * change together whenever a field is added or renumbered. writeToParcel and CREATOR both go
 * through these two methods, packing the whole struct into a single byte array. equals, hashCode
 * and display all cover the same six fields.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 请求协议增加header，用于携带参数。
 */
public class YtRequestHeader extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Rebuilds an instance from a parcel. It takes the byte array written by writeToParcel, wraps
     * it in a JceInputStream and decodes it with readFrom onto a newly constructed default header.
     */
    public static final Creator<YtRequestHeader> CREATOR = new Creator<YtRequestHeader>() {
        @Override
        public YtRequestHeader createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            Object obj = null;
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            obj = new YtRequestHeader();
            ((YtRequestHeader) obj).readFrom(is);
            return ((YtRequestHeader) obj);
        }

        @Override
        public YtRequestHeader[] newArray(int size) {
            return new YtRequestHeader[size];
        }
    };



    public int iAppId = 0;

    public String sAppSign = "";

    public String sRequestId = "";

    public long lRequestUid = 0L;

    public String sSession = "";

    public int iTerminalType = 0;

    /**
     * Routes the declared defaults through the setters, so a new header starts with zero numbers
     * and empty strings.
     */
    public YtRequestHeader() {
        setIAppId(this.iAppId);
        setSAppSign(this.sAppSign);
        setSRequestId(this.sRequestId);
        setLRequestUid(this.lRequestUid);
        setSSession(this.sSession);
        setITerminalType(this.iTerminalType);
    }

    public YtRequestHeader(int iAppId, String sAppSign, String sRequestId, long lRequestUid, String sSession, int iTerminalType) {
        setIAppId(iAppId);
        setSAppSign(sAppSign);
        setSRequestId(sRequestId);
        setLRequestUid(lRequestUid);
        setSSession(sSession);
        setITerminalType(iTerminalType);
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public String getSAppSign() {
        return this.sAppSign;
    }

    public void setSAppSign(String sAppSign) {
        this.sAppSign = sAppSign;
    }

    public String getSRequestId() {
        return this.sRequestId;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public long getLRequestUid() {
        return this.lRequestUid;
    }

    public void setLRequestUid(long lRequestUid) {
        this.lRequestUid = lRequestUid;
    }

    public String getSSession() {
        return this.sSession;
    }

    public void setSSession(String sSession) {
        this.sSession = sSession;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a plain header
        // even when every field matches.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        YtRequestHeader other = (YtRequestHeader) obj;
        if (!JceUtil.equals(this.iAppId, other.iAppId)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sAppSign, (Object) other.sAppSign)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sRequestId, (Object) other.sRequestId)) {
            return false;
        }
        if (!JceUtil.equals(this.lRequestUid, other.lRequestUid)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sSession, (Object) other.sSession)) {
            return false;
        }
        if (!JceUtil.equals(this.iTerminalType, other.iTerminalType)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same six fields that equals compares, so equal headers give equal hash codes.
     */
    @Override
    public int hashCode() {
        final int[] buf = new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.sAppSign), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.lRequestUid), JceUtil.hashCode(this.sSession), JceUtil.hashCode(this.iTerminalType)};
        return java.util.Arrays.hashCode(buf);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Field order and tag numbers here must match readFrom, for example iAppId at tag 0 and
     * iTerminalType at tag 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAppId, 0);
        _os.write(this.sAppSign, 1);


        // A null request id is left out of the stream rather than written, so tag 2 is simply
        // absent; readFrom treats tag 2 as optional.
        if (null != this.sRequestId) {
            _os.write(this.sRequestId, 2);
        }

        _os.write(this.lRequestUid, 3);


        // A null session is handled the same way and leaves out tag 4.
        if (null != this.sSession) {
            _os.write(this.sSession, 4);
        }

        _os.write(this.iTerminalType, 5);
    }

    /**
     * Tags 0 and 1 are read with the required flag set, and tags 2 to 5 are optional. The numeric
     * reads pass the field's current value as the default, so a missing optional number keeps what
     * the field already held, such as 0 on a header made by CREATOR.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIAppId(_is.read(this.iAppId, 0, true));
        this.setSAppSign(_is.readString(1, true));
        this.setSRequestId(_is.readString(2, false));
        this.setLRequestUid(_is.read(this.lRequestUid, 3, false));
        this.setSSession(_is.readString(4, false));
        this.setITerminalType(_is.read(this.iTerminalType, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAppId, "iAppId");
        _ds.display(this.sAppSign, "sAppSign");
        _ds.display(this.sRequestId, "sRequestId");
        _ds.display(this.lRequestUid, "lRequestUid");
        _ds.display(this.sSession, "sSession");
        _ds.display(this.iTerminalType, "iTerminalType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the result as one byte array. createFromParcel
     * reverses exactly this, so any extra parcel write here would need a matching read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream writer = new JceOutputStream();
        this.writeTo(writer);
        dest.writeByteArray(writer.toByteArray());
    }

    /**
     * Returns fixed strings rather than deriving them from getClass.
     */
    public String className() {
        return "DOMI.YtRequestHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRequestHeader";
    }
}
