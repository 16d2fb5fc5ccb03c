/*
 * Asks to change a room's status: a request header, a room id and an int status, carried as JCE
 * tags 0 to 2 and passable as a Parcelable. The constructor or setters fill the fields; writeTo
 * encodes them, and readFrom decodes the same tags in the same order. writeToParcel stores the
 * encoded bytes, and CREATOR turns them back into a new instance through readFrom. The header
 * template used while decoding is static and shared, created on first use.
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

public class YtChangeRoomStatusReq extends JceStruct implements Parcelable  , Cloneable {
    
    /**
     * Null until set; when null, tag 0 is absent from the encoding.
     */
    public YtRequestHeader tHeader = null;
    
    public long lRoomId = 0L;
    
    /**
     * Written at tag 2 as a plain int.
     */
    public int iRoomStatus = 0;
    
    /**
     * Runs the defaults (null, 0, 0) through the setters, so an empty request is what readFrom
     * starts from.
     */
    public YtChangeRoomStatusReq() {
        setTHeader(this.tHeader);
        setLRoomId(this.lRoomId);
        setIRoomStatus(this.iRoomStatus);
    }
    public YtChangeRoomStatusReq(YtRequestHeader tHeader, long lRoomId, int iRoomStatus) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setIRoomStatus(iRoomStatus);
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
    
    public int getIRoomStatus() {
        return iRoomStatus;
    }
    
    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YtChangeRoomStatusReq t = (YtChangeRoomStatusReq) o;
        // Header, room id and status must all match; a different header alone makes two requests
        // unequal.
        return (JceUtil.equals(tHeader, t.tHeader)
                && JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(iRoomStatus, t.iRoomStatus));
    }
    
    @Override
    public int hashCode() {
        // For field hashes a, b and c this yields ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tHeader), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iRoomStatus) });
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
        // Room id and status are always written, even as 0, unlike the header, which is skipped
        // when null.
        _os.write(lRoomId, 1);
        _os.write(iRoomStatus, 2);
    }
    
    /**
     * Static, so all instances share one template; readFrom creates it the first time.
     */
    static YtRequestHeader cache_tHeader;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // The cached header only tells the stream which struct type tag 0 holds.
        setTHeader((YtRequestHeader) _is.read(cache_tHeader, 0, false));
        // The current values serve as fallbacks, so a missing optional tag 1 or 2 leaves the field
        // unchanged.
        setLRoomId(_is.read(lRoomId, 1, false));
        setIRoomStatus(_is.read(iRoomStatus, 2, false));
    }
    
    //直接格式化输出
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iRoomStatus, "iRoomStatus");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries the encoding as one byte array, matching createByteArray in
        // createFromParcel.
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<YtChangeRoomStatusReq> CREATOR = new Creator<YtChangeRoomStatusReq>() {
        
        @Override
        public YtChangeRoomStatusReq createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            // Starts from the no-arg defaults so that tags absent from the bytes keep null or 0.
            YtChangeRoomStatusReq newInstance = new YtChangeRoomStatusReq();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtChangeRoomStatusReq[] newArray(int _size) {
            return new YtChangeRoomStatusReq[_size];
        }
        
    };
    /**
     * A fixed literal, not derived from the runtime class.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtChangeRoomStatusReq";
    }
    public String className() {
        return "DOMI.YtChangeRoomStatusReq";
    }
}
