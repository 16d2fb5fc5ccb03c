/*
 * Models the reply to a kick-user request as a JCE struct whose only content is a response header
 * under tag 0. writeTo and readFrom handle that tag. The Parcelable methods pass the same encoding
 * through a Parcel as one byte array, which CREATOR decodes into a fresh default instance.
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
 * 踢出房间返回包
 * </p>
 */
public class YtKickRoomUserRsp extends JceStruct implements Parcelable, Cloneable{
    /**
     * Shared decoding template for the header, made on the first readFrom and kept for all later
     * reads.
     */
    static YtResponseHeader cache_tHeader;

    //返回包头
    public YtResponseHeader tHeader = null;

    //标记默认值
    public YtKickRoomUserRsp() {
        // The local shadows the field, so the header ends up null, the same as the field
        // initializer.
        YtResponseHeader tHeader = null;
        setTHeader(tHeader);
    }

    public YtKickRoomUserRsp(YtResponseHeader tHeader) {
        setTHeader(tHeader);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    /**
     * Equality requires exactly this class and headers that are equal under JceUtil.equals.
     * hashCode uses the same single field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj )
            return true;
        if ((null ==obj) ||(getClass() != obj .getClass()) )
            return false ;

        YtKickRoomUserRsp ytKickRoomUserRsp  = (YtKickRoomUserRsp ) obj;
        if (!JceUtil.equals(tHeader, ytKickRoomUserRsp.tHeader) )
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
        // Returns super.clone, or null if that throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is skipped, so such a reply encodes no fields.
        if (null!= tHeader) {
            _os.write(tHeader, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }
        // The header tag is optional on input and uses the shared template for its type.
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
    }

    public static final Creator<YtKickRoomUserRsp> CREATOR = new Creator<YtKickRoomUserRsp>() {
        public YtKickRoomUserRsp createFromParcel(Parcel in) {
            byte []bytes = null;
            bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(bytes);
            YtKickRoomUserRsp _out = new YtKickRoomUserRsp();
            _out.readFrom(_jis);
            return _out;
        }
        public YtKickRoomUserRsp[] newArray(int size) {
            return new YtKickRoomUserRsp[size];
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
     * Fixed name with an upper-case DOMI segment, not taken from getClass().
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtKickRoomUserRsp";
    }

    public String className() {
        return "DOMI.YtKickRoomUserRsp";
    }
}
