/*
 * Models the reply to a join-room request as a JCE struct that holds only a response header under
 * tag 0. writeTo and readFrom encode and decode that one tag. The Parcelable methods carry the
 * encoded bytes as a single byte array, and CREATOR decodes them into a fresh default instance.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>
 * 加入房间的返回
 * </p>
 */
public class YtJoinRoomRsp extends JceStruct implements Parcelable, Cloneable{
    /**
     * Shared template for decoding the header, created on the first readFrom and reused by every
     * instance afterwards.
     */
    static YtResponseHeader cache_tHeader;

    //包头
    public YtResponseHeader tHeader = null;

    //标记默认值
    public YtJoinRoomRsp() {
        // The local shadows the field, and the setter leaves the header null, matching the field
        // initializer.
        YtResponseHeader tHeader = null;
        setTHeader(tHeader);
    }

    public YtJoinRoomRsp(YtResponseHeader tHeader) {
        setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    /**
     * Two replies are equal only when both are exactly this class and their headers match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj )
            return true;
        if ((null ==obj) ||(getClass() != obj .getClass()) )
            return false ;

        YtJoinRoomRsp ytJoinRoomRsp  = (YtJoinRoomRsp ) obj;
        if (!JceUtil.equals(tHeader, ytJoinRoomRsp.tHeader) )
            return false ;
        return true;
    }
    @Override
    public int hashCode() {
        int[] as = {
                JceUtil.hashCode(tHeader)};
        return Arrays.hashCode(as);
    }
    
    @Override
    public Object clone(){
        // Returns super.clone, or null when that throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null header nothing is written, so no field at all is encoded.
        if (null!= tHeader) {
            _os.write(tHeader, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }
        // Tag 0 is read as optional, and the shared template stands for the header type.
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
    }

    public static final Creator<YtJoinRoomRsp> CREATOR = new Creator<YtJoinRoomRsp>() {
        public YtJoinRoomRsp createFromParcel(Parcel in) {
            byte []bytes = null;
            bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(bytes);
            YtJoinRoomRsp _out = new YtJoinRoomRsp();
            _out.readFrom(_jis);
            return _out;
        }
        public YtJoinRoomRsp[] newArray(int size) {
            return new YtJoinRoomRsp[size];
        }
    };
    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Serializes through writeTo and stores the result as one byte array, the form that
        // CREATOR reads back.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        arg0.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtJoinRoomRsp";
    }

    public String className() {
        return "DOMI.YtJoinRoomRsp";
    }
}
