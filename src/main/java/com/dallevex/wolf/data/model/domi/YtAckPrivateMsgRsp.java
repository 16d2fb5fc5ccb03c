/*
 * Wraps the response header that answers a private message acknowledgement, as a one-field JCE
 * struct that can also be sent through a Parcel. The header is written at tag 0 by writeTo and
 * read from tag 0 by readFrom. writeToParcel and CREATOR move the same bytes in and out of a
 * Parcel, so changing a tag in one method means changing it in the other.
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

//私聊消息回执响应

public class YtAckPrivateMsgRsp extends JceStruct implements Parcelable  , Cloneable {
    
    /**
     * Stays null until it is set or decoded; a null header produces no tag 0 on write.
     */
    public YtResponseHeader tHeader = null;
    
    /**
     * Reassigns the null default through the setter, leaving an empty response for readFrom to
     * fill.
     */
    public YtAckPrivateMsgRsp() {
        setTHeader(this.tHeader);
    }
    public YtAckPrivateMsgRsp(YtResponseHeader tHeader) {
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
        YtAckPrivateMsgRsp t = (YtAckPrivateMsgRsp) o;
        return JceUtil.equals(tHeader, t.tHeader);
    }
    
    @Override
    public int hashCode() {
        // With header hash h this is 31 + h, which matches equals since both use only tHeader.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tHeader) });
    }
    
    //克隆函数，必须覆盖
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // A swallowed CloneNotSupportedException leaves o null, so callers get null instead of an
        // exception.
        return o;
    }
    
    //直接写到输出流
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
    }
    
    /**
     * Shared across all instances and built lazily; it only tells the stream what struct type to
     * decode at tag 0.
     */
    static YtResponseHeader cache_tHeader;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The tag is optional (false), so a payload without a header does not fail as missing a
        // required field.
        setTHeader((YtResponseHeader) _is.read(cache_tHeader, 0, false));
    }
    
    //直接格式化输出
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<YtAckPrivateMsgRsp> CREATOR = new Creator<YtAckPrivateMsgRsp>() {
        
        @Override
        public YtAckPrivateMsgRsp createFromParcel(Parcel _source) {
            // Must mirror writeToParcel: one byte array holding the whole JCE encoding.
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            YtAckPrivateMsgRsp newInstance = new YtAckPrivateMsgRsp();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtAckPrivateMsgRsp[] newArray(int _size) {
            return new YtAckPrivateMsgRsp[_size];
        }
        
    };
    /**
     * Returns a fixed literal, not a name computed from getClass().
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckPrivateMsgRsp";
    }
    public String className() {
        return "DOMI.YtAckPrivateMsgRsp";
    }
}
