/*
 * Builds a request that acknowledges private messages between two user ids, led by a request
 * header, as a JCE struct with tags 0 to 3 that can also travel in a Parcel. Callers fill the
 * fields through the constructor or setters. writeTo emits them in tag order and readFrom reads
 * the same tags back, so a new field needs an unused tag in both methods. Parceling reuses this
 * encoding: writeToParcel stores writeTo's bytes and CREATOR rebuilds an instance through
 * readFrom. Two static templates, created on the first decode, tell the stream which types tags 0
 * and 3 hold.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//私聊消息回执请求

public class YtAckPrivateMsgReq extends JceStruct implements Parcelable  , Cloneable {
    
    /**
     * Null unless set; a null header leaves tag 0 out of the encoding.
     */
    public YtRequestHeader tHeader = null;
    
    public long lMsgFromUid = 0L;
    
    public long lMsgToUid = 0L;
    
    /**
     * Held by reference; null means tag 3 is skipped on write.
     */
    public ArrayList<Long> vMsgID = null;
    
    /**
     * Passes each field's initial value through its setter, so a bare instance holds null, 0, 0,
     * null.
     */
    public YtAckPrivateMsgReq() {
        setTHeader(this.tHeader);
        setLMsgFromUid(this.lMsgFromUid);
        setLMsgToUid(this.lMsgToUid);
        setVMsgID(this.vMsgID);
    }
    public YtAckPrivateMsgReq(YtRequestHeader tHeader, long lMsgFromUid, long lMsgToUid, ArrayList<Long> vMsgID) {
        setTHeader(tHeader);
        setLMsgFromUid(lMsgFromUid);
        setLMsgToUid(lMsgToUid);
        setVMsgID(vMsgID);
    }
    public YtRequestHeader getTHeader() {
        return tHeader;
    }
    
    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }
    
    public long getLMsgFromUid() {
        return lMsgFromUid;
    }
    
    public void setLMsgFromUid(long lMsgFromUid) {
        this.lMsgFromUid = lMsgFromUid;
    }
    
    public long getLMsgToUid() {
        return lMsgToUid;
    }
    
    public void setLMsgToUid(long lMsgToUid) {
        this.lMsgToUid = lMsgToUid;
    }
    
    public ArrayList<Long> getVMsgID() {
        return vMsgID;
    }
    
    public void setVMsgID(ArrayList<Long> vMsgID) {
        this.vMsgID = vMsgID;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YtAckPrivateMsgReq t = (YtAckPrivateMsgReq) o;
        // All four fields are compared, including the header, so two requests with the same ids
        // but different headers are unequal.
        return (JceUtil.equals(tHeader, t.tHeader)
                && JceUtil.equals(lMsgFromUid, t.lMsgFromUid)
                && JceUtil.equals(lMsgToUid, t.lMsgToUid)
                && JceUtil.equals(vMsgID, t.vMsgID));
    }
    
    @Override
    public int hashCode() {
        // For field hashes a, b, c and d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tHeader), JceUtil.hashCode(lMsgFromUid), JceUtil.hashCode(lMsgToUid), JceUtil.hashCode(vMsgID) });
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
        if (tHeader != null) {
            _os.write(tHeader, 0);
        }
        // The ids are written unconditionally at tags 1 and 2, so a zero id still appears in the
        // bytes.
        _os.write(lMsgFromUid, 1);
        _os.write(lMsgToUid, 2);
        if (vMsgID != null) {
            _os.write(vMsgID, 3);
        }
    }
    
    /**
     * Both templates are static, so every instance shares them; readFrom creates each one the
     * first time it finds it null.
     */
    static YtRequestHeader cache_tHeader;
    static ArrayList<Long> cache_vMsgID;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) _is.read(cache_tHeader, 0, false));
        // Each id read passes the field's current value as the fallback for a missing optional
        // tag.
        setLMsgFromUid(_is.read(lMsgFromUid, 1, false));
        setLMsgToUid(_is.read(lMsgToUid, 2, false));
        if (cache_vMsgID == null) {
            cache_vMsgID = new ArrayList<Long>();
            // One 0L entry marks the list's element type as Long for the decoder.
            cache_vMsgID.add(0L);
        }
        setVMsgID((ArrayList<Long>) _is.read(cache_vMsgID, 3, false));
    }
    
    //直接格式化输出
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lMsgFromUid, "lMsgFromUid");
        _ds.display(lMsgToUid, "lMsgToUid");
        _ds.display(vMsgID, "vMsgID");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds the JCE bytes as a single byte array, which createFromParcel reads back
        // in one piece.
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() {
        // 0 means the flattened form contains no file descriptors.
        return 0;
    }
    
    public static final Creator<YtAckPrivateMsgReq> CREATOR = new Creator<YtAckPrivateMsgReq>() {
        
        @Override
        public YtAckPrivateMsgReq createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            // A new instance starts at the constructor defaults, so any tag that the bytes lack
            // keeps that default.
            YtAckPrivateMsgReq newInstance = new YtAckPrivateMsgReq();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtAckPrivateMsgReq[] newArray(int _size) {
            return new YtAckPrivateMsgReq[_size];
        }
        
    };
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckPrivateMsgReq";
    }
    public String className() {
        return "DOMI.YtAckPrivateMsgReq";
    }
}
