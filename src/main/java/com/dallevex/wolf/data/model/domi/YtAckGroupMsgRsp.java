/*
 * Holds the reply to a group message acknowledgement: a single response header, encoded as a JCE
 * struct that can also be passed through an Android Parcel. writeTo and readFrom are the only
 * encoding path. writeToParcel packs writeTo's bytes into the parcel, and CREATOR decodes them
 * with readFrom on a new instance, so both methods must agree on tag 0.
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

//消息回执响应

public class YtAckGroupMsgRsp extends JceStruct implements Parcelable  , Cloneable {
    
    /**
     * Null by default, and null until a constructor, the setter or readFrom supplies a header.
     */
    public YtResponseHeader tHeader = null;
    
    public YtAckGroupMsgRsp() {
        // Sends the field's own null default through the setter, so a no-arg instance has no
        // header until readFrom fills it.
        setTHeader(this.tHeader);
    }
    public YtAckGroupMsgRsp(YtResponseHeader tHeader) {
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
        YtAckGroupMsgRsp t = (YtAckGroupMsgRsp) o;
        return JceUtil.equals(tHeader, t.tHeader);
    }
    
    @Override
    public int hashCode() {
        // Hashing the one-element array gives 31 plus the header's hash, and it uses the same
        // single field that equals compares.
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
        return o;
    }
    
    //直接写到输出流
    @Override
    public void writeTo(JceOutputStream _os) {
        // When the header is null, tag 0 is left out, so the encoded bytes can be empty.
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
    }
    
    /**
     * Static and shared by all instances; it is created on the first readFrom and passed to the
     * stream as the struct template for tag 0.
     */
    static YtResponseHeader cache_tHeader;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The false argument makes tag 0 optional, so input without a header does not fail as a
        // missing required field.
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
        // The whole JCE encoding goes into the parcel as one byte array, and createFromParcel must
        // read it back with createByteArray; flags is not used.
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<YtAckGroupMsgRsp> CREATOR = new Creator<YtAckGroupMsgRsp>() {
        
        @Override
        public YtAckGroupMsgRsp createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            YtAckGroupMsgRsp newInstance = new YtAckGroupMsgRsp();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtAckGroupMsgRsp[] newArray(int _size) {
            return new YtAckGroupMsgRsp[_size];
        }
        
    };
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckGroupMsgRsp";
    }
    public String className() {
        return "DOMI.YtAckGroupMsgRsp";
    }
}
