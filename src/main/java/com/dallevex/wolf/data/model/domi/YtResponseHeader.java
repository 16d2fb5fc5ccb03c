/*
 * Carries a response status code and message and converts them to and from the JCE tagged binary
 * format, with iCode under tag 0 and sMsg under tag 1. Parcel transport wraps that encoding:
 * writeToParcel stores the bytes that writeTo produces, and CREATOR decodes them with readFrom
 * into a new default instance. equals, hashCode and display cover both fields.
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
 * 响应协议增加header，用于携带参数。
 */
public class YtResponseHeader extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Reads the single byte array written by writeToParcel and decodes it onto a header that
     * starts with code 0 and an empty message.
     */
    public static final Creator<YtResponseHeader> CREATOR = new Creator<YtResponseHeader>() {
        @Override
        public YtResponseHeader createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            Object obj = null;
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            obj = new YtResponseHeader();
            ((YtResponseHeader) obj).readFrom(is);
            return ((YtResponseHeader) obj);
        }

        @Override
        public YtResponseHeader[] newArray(int size) {
            return new YtResponseHeader[size];
        }
    };



    public int iCode = 0;

    public String sMsg = "";

    /**
     * Sends the declared defaults through the setters, so a new instance holds code 0 and an empty
     * message.
     */
    public YtResponseHeader() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public YtResponseHeader(int iCode, String sMsg) {
        setICode(iCode);
        setSMsg(sMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so subclasses never compare equal.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        YtResponseHeader other = (YtResponseHeader) obj;
        if (!JceUtil.equals(this.iCode, other.iCode)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sMsg, (Object) other.sMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal headers get equal hash
        // codes.
        final int[] buf = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)};
        return java.util.Arrays.hashCode(buf);
    }

    /**
     * Returns null rather than throwing when super.clone raises CloneNotSupportedException.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);

        // A null message leaves tag 1 out entirely instead of writing it.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    /**
     * Both tags are optional here. The code read passes iCode's current value as its default, so a
     * stream holding only tag 1 gives code 0 on a new instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array, which is the exact form CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream writer = new JceOutputStream();
        this.writeTo(writer);
        dest.writeByteArray(writer.toByteArray());
    }

    public String className() {
        return "DOMI.YtResponseHeader";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtResponseHeader";
    }
}
