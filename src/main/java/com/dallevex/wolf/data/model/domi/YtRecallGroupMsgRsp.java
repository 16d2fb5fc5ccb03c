/*
 * Carries a single YtResponseHeader at Jce tag 0. It is exposed as a Parcelable that holds the Jce
 * encoding as one byte array. A null header makes writeTo write nothing. Decoding uses a static
 * header template that is built on first use and then shared.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 群消息撤回的响应
 */
public class YtRecallGroupMsgRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so a freshly constructed response has no header.
     */
    public YtResponseHeader tHeader = null;

    public YtRecallGroupMsgRsp() {
        setTHeader(tHeader);
    }

    public YtRecallGroupMsgRsp(YtResponseHeader tHeader) {
        // Stores the given header by reference.
        setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRecallGroupMsgRsp that = (YtRecallGroupMsgRsp) o;

        // Equality depends only on the header, compared through JceUtil.equals.
        return JceUtil.equals(tHeader, that.tHeader);

    }

    @Override
    public int hashCode() {
        int[] tmpArray = new int[1];

        // Hashes only the header, matching what equals compares.
        tmpArray[0] = JceUtil.hashCode(tHeader);
        return Arrays.hashCode(tmpArray);
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream tos) {
        // With a null header the stream stays empty.
        if (null != tHeader) {
            tos.write(tHeader, 0);
        }
    }

    /**
     * A static template of the header type, used by the stream to decode tag 0. It is built on the
     * first readFrom call and reused afterwards.
     */
    static YtResponseHeader cache_tHeader;


    @Override
    public void readFrom(JceInputStream stream) {

        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }
        // The decoded value is cast to YtResponseHeader and replaces the current header.
        setTHeader((YtResponseHeader) stream.read(cache_tHeader, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds only the Jce bytes from writeTo, wrapped as one byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<YtRecallGroupMsgRsp> CREATOR = new Creator<YtRecallGroupMsgRsp>() {
        @Override
        public YtRecallGroupMsgRsp createFromParcel(Parcel in) {
            // Restores the byte array written by writeToParcel and decodes it through readFrom
            // into a new default instance.
            byte b[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(b);
            YtRecallGroupMsgRsp t = new YtRecallGroupMsgRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public YtRecallGroupMsgRsp[] newArray(int size) {
            return new YtRecallGroupMsgRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtRecallGroupMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallGroupMsgRsp";
    }
}
