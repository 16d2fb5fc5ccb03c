/*
 * Holds the reply to a room status change: only a response header, stored as an optional JCE tag 0
 * and parcelable by way of that same encoding. writeTo writes the header when present and readFrom
 * reads it back through a shared static template. writeToParcel and CREATOR wrap that byte form in
 * a Parcel, so the Parcel format follows the JCE tags directly.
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

public class YtChangeRoomStatusRsp extends JceStruct implements Parcelable  , Cloneable {
    
    /**
     * Null by default; with a null header, writeTo emits nothing.
     */
    public YtResponseHeader tHeader = null;
    
    public YtChangeRoomStatusRsp() {
        // Sets the null default through the setter so readFrom starts from an empty response.
        setTHeader(this.tHeader);
    }
    public YtChangeRoomStatusRsp(YtResponseHeader tHeader) {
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
        YtChangeRoomStatusRsp t = (YtChangeRoomStatusRsp) o;
        // Equality depends only on the header, the class's single field.
        return JceUtil.equals(tHeader, t.tHeader);
    }
    
    @Override
    public int hashCode() {
        // With header hash h the result is 31 + h, which keeps equal responses hashing alike.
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
        // Returns null if super.clone() throws CloneNotSupportedException, since the catch only
        // leaves o unset.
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
     * Static template shared by all instances and created lazily inside readFrom.
     */
    static YtResponseHeader cache_tHeader;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // Reading tag 0 as optional lets a header-less payload decode without a required-field
        // error.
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
        // The encoding is stored as a single byte array, and createFromParcel reads it back with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcelled data.
        return 0;
    }
    
    public static final Creator<YtChangeRoomStatusRsp> CREATOR = new Creator<YtChangeRoomStatusRsp>() {
        
        @Override
        public YtChangeRoomStatusRsp createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            // A fresh instance with a null header is filled by readFrom from the parcel bytes.
            YtChangeRoomStatusRsp newInstance = new YtChangeRoomStatusRsp();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtChangeRoomStatusRsp[] newArray(int _size) {
            return new YtChangeRoomStatusRsp[_size];
        }
        
    };
    /**
     * Returns a fixed string literal, not one built from getClass().
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtChangeRoomStatusRsp";
    }
    public String className() {
        return "DOMI.YtChangeRoomStatusRsp";
    }
}
