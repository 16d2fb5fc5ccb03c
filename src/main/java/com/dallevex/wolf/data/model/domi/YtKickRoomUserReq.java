/*
 * Models a room-management request that removes a target user from a room and, per the field
 * comments, may also blacklist them for a time given in milliseconds. Besides the request header,
 * it holds the room ID, the target user ID, a blacklist indicator and the blacklist duration.
 * writeTo encodes these under tags 0 to 4, and readFrom decodes the same tags. writeToParcel and
 * CREATOR move that JCE encoding through a Parcel as a single byte array.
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
 * 房间管理: 某个用户踢出房间
 * </p>
 */
public class YtKickRoomUserReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Template for decoding the tag-0 header, shared across all instances and built lazily in
     * readFrom.
     */
    static YtRequestHeader cache_tHeader;

    //请求包头
    public YtRequestHeader tHeader = null;

    //房间ID
    public long lRoomId = 0;

    //要踢出的用户
    public long lTargetUid = 0;

    //是否加入黑名单
    public int iAddBlackList = 0;

    //加黑名单时间， 单位毫秒
    public long lBlackTimeMS = 0;

    //标记默认值
    public YtKickRoomUserReq() {
        // Each local shadows its field and repeats the initializer's value, so a default request
        // has a null header and zero in all four numeric fields.
        YtRequestHeader tHeader = null;
        setTHeader(tHeader);
        long lRoomId = 0L;
        setLRoomId(lRoomId);
        long lTargetUid = 0L;
        setLTargetUid(lTargetUid);
        int iAddBlackList = 0;
        setIAddBlackList(iAddBlackList);
        long lBlackTimeMS = 0L;
        setLBlackTimeMS(lBlackTimeMS);
    }

    /**
     * Values are stored as given, with no range checks. For example, a duration of 3600000 is one
     * hour in milliseconds.
     */
    public YtKickRoomUserReq(YtRequestHeader tHeader, long lRoomId, long lTargetUid, int iAddBlackList, long lBlackTimeMS) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setLTargetUid(lTargetUid);
        setIAddBlackList(iAddBlackList);
        setLBlackTimeMS(lBlackTimeMS);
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

    public long getLTargetUid() {
        return lTargetUid;
    }

    public void setLTargetUid(long lTargetUid) {
        this.lTargetUid = lTargetUid;
    }

    public int getIAddBlackList() {
        return iAddBlackList;
    }

    public void setIAddBlackList(int iAddBlackList) {
        this.iAddBlackList = iAddBlackList;
    }

    public long getLBlackTimeMS() {
        return lBlackTimeMS;
    }

    public void setLBlackTimeMS(long lBlackTimeMS) {
        this.lBlackTimeMS = lBlackTimeMS;
    }

    /**
     * Matches only an object of exactly this class, comparing the header and all four numeric
     * fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj )
            return true;
        if ((null ==obj) ||(getClass() != obj .getClass()) )
            return false ;

        YtKickRoomUserReq ytKickRoomUserReq  = (YtKickRoomUserReq ) obj;
        if (!JceUtil.equals(tHeader, ytKickRoomUserReq.tHeader) )
            return false ;
        if (!JceUtil.equals(lRoomId, ytKickRoomUserReq.lRoomId) )
            return false ;
        if (!JceUtil.equals(lTargetUid, ytKickRoomUserReq.lTargetUid) )
            return false ;
        if (!JceUtil.equals(iAddBlackList, ytKickRoomUserReq.iAddBlackList) )
            return false ;
        if (!JceUtil.equals(lBlackTimeMS, ytKickRoomUserReq.lBlackTimeMS) )
            return false ;
        return true;
    }
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in declaration order, so equal
        // requests produce equal hashes.
        int[] as = {
                JceUtil.hashCode(tHeader),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(lTargetUid),
                JceUtil.hashCode(iAddBlackList),
                JceUtil.hashCode(lBlackTimeMS)};
        return Arrays.hashCode(as);
    }
    
    @Override
    public Object clone(){
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the header is optional on output. The four numeric fields are written
        // unconditionally, so even zeros occupy tags 1 to 4.
        if (null!= tHeader) {
            _os.write(tHeader, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(lTargetUid, 2);
        _os.write(iAddBlackList, 3);
        _os.write(lBlackTimeMS, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, with the same order and numbering as writeTo. Changing a
        // tag on one side alone would put values in the wrong fields.
        if (null == cache_tHeader) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader)_is.read(cache_tHeader, 0, false));
        // Each numeric read receives the field's current value as its default, which is zero after
        // the default constructor.
        setLRoomId(_is.read(lRoomId, 1, false));
        setLTargetUid(_is.read(lTargetUid, 2, false));
        setIAddBlackList(_is.read(iAddBlackList, 3, false));
        setLBlackTimeMS(_is.read(lBlackTimeMS, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTargetUid, "lTargetUid");
        _ds.display(iAddBlackList, "iAddBlackList");
        _ds.display(lBlackTimeMS, "lBlackTimeMS");
    }

    /**
     * Rebuilds a request by reading back the byte array from writeToParcel and decoding it into a
     * default instance.
     */
    public static final Creator<YtKickRoomUserReq> CREATOR = new Creator<YtKickRoomUserReq>() {
        public YtKickRoomUserReq createFromParcel(Parcel in) {
            byte []bytes = null;
            bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(bytes);
            YtKickRoomUserReq _out = new YtKickRoomUserReq();
            _out.readFrom(_jis);
            return _out;
        }
        public YtKickRoomUserReq[] newArray(int size) {
            return new YtKickRoomUserReq[size];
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
     * Fixed struct name in the DOMI namespace, written in upper case, unlike the Java package.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtKickRoomUserReq";
    }

    public String className() {
        return "DOMI.YtKickRoomUserReq";
    }
}
