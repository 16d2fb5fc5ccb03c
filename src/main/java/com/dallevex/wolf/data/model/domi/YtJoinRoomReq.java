/*
 * Models a request to join a room as a JCE struct holding a request header, a room ID and an
 * extra-info string. writeTo encodes these fields under tags 0 to 2, and readFrom decodes the same
 * tags, so the two methods must stay in step. The Parcelable side reuses that encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh
 * default instance.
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
 * 加入房间
 * </p>
 */
public class YtJoinRoomReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Template instance handed to the input stream when decoding tag 0. It is created lazily on
     * the first readFrom and then shared by all instances.
     */
    static YtRequestHeader cache_tHeader;

    //请求包头
    public YtRequestHeader tHeader = null;

    //房间ID
    public long lRoomId = 0;

    //扩展字段
    public String sExtraInfo = "";

    //标记默认值
    public YtJoinRoomReq() {
        // The locals shadow the fields and repeat the initializers' values, so the result has a
        // null header, room 0 and an empty extra-info string.
        YtRequestHeader tHeader = null;
        setTHeader(tHeader);
        long lRoomId = 0L;
        setLRoomId(lRoomId);
        String sExtraInfo = "";
        setSExtraInfo(sExtraInfo);
    }

    public YtJoinRoomReq(YtRequestHeader tHeader, long lRoomId, String sExtraInfo) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setSExtraInfo(sExtraInfo);
    }

    public YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSExtraInfo() {
        return sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    /**
     * Equal only to an object of exactly this class whose three fields match under JceUtil.equals,
     * so a subclass instance is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj )
            return true;
        if ((null ==obj) ||(getClass() != obj .getClass()) )
            return false ;

        YtJoinRoomReq ytJoinRoomReq  = (YtJoinRoomReq ) obj;
        if (!JceUtil.equals(tHeader, ytJoinRoomReq.tHeader) )
            return false ;
        if (!JceUtil.equals(lRoomId, ytJoinRoomReq.lRoomId) )
            return false ;
        if (!JceUtil.equals(sExtraInfo, ytJoinRoomReq.sExtraInfo) )
            return false ;
        return true;
    }
    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares, so equal requests
        // hash alike.
        int[] as = {
                JceUtil.hashCode(tHeader),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(sExtraInfo)};
        return Arrays.hashCode(as);
    }

    @Override
    public Object clone(){
        // Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
        // swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header or extra-info string is left out, while the room ID is always written. A
        // default instance therefore encodes tag 1 as 0 and tag 2 as the empty string, and has no
        // tag 0.
        if (null!= tHeader) {
            _os.write(tHeader, 0);
        }
        _os.write(lRoomId, 1);
        if (null!= sExtraInfo) {
            _os.write(sExtraInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read as optional, using the tag numbers that writeTo uses. For the room ID,
        // the current value is passed as the read default.
        if (null == cache_tHeader) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setSExtraInfo(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sExtraInfo, "sExtraInfo");
    }

    public static final Creator<YtJoinRoomReq> CREATOR = new Creator<YtJoinRoomReq>() {
        public YtJoinRoomReq createFromParcel(Parcel in) {
            byte []bytes = null;
            bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(bytes);
            YtJoinRoomReq _out = new YtJoinRoomReq();
            _out.readFrom(_jis);
            return _out;
        }
        public YtJoinRoomReq[] newArray(int size) {
            return new YtJoinRoomReq[size];
        }
    };
    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        arg0.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a fixed name rather than one derived from getClass(). Its DOMI segment is upper
     * case, unlike the Java package.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtJoinRoomReq";
    }

    public String className() {
        return "DOMI.YtJoinRoomReq";
    }
}
