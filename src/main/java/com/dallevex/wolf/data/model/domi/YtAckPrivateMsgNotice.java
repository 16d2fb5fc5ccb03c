/*
 * Carries an acknowledgement notice from one user id to another, with a list of message ids, as
 * JCE tags 0 to 2 that can also cross process boundaries as a Parcelable. Field values flow
 * through writeTo into bytes and then into a Parcel. On the other side CREATOR decodes those bytes
 * with readFrom into a fresh instance. The static cache list is shared by all instances and only
 * serves as the element-type template for tag 2, so the tags and their order in writeTo and
 * readFrom must match.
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

//消息回执通知

public class YtAckPrivateMsgNotice extends JceStruct implements Parcelable  , Cloneable {
    
    public long lMsgFromUid = 0L;
    
    public long lMsgToUid = 0L;
    
    /**
     * The setter keeps the caller's list by reference, so later changes to that list show through.
     * Null is allowed and means tag 2 is not written.
     */
    public ArrayList<Long> vMsgID = null;
    
    public YtAckPrivateMsgNotice() {
        // Assigns 0, 0 and null through the setters, which leaves the defaults that readFrom later
        // overwrites.
        setLMsgFromUid(this.lMsgFromUid);
        setLMsgToUid(this.lMsgToUid);
        setVMsgID(this.vMsgID);
    }
    public YtAckPrivateMsgNotice(long lMsgFromUid, long lMsgToUid, ArrayList<Long> vMsgID) {
        setLMsgFromUid(lMsgFromUid);
        setLMsgToUid(lMsgToUid);
        setVMsgID(vMsgID);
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
        YtAckPrivateMsgNotice t = (YtAckPrivateMsgNotice) o;
        // All three fields take part, so notices that differ only in their message list are
        // unequal.
        return (JceUtil.equals(lMsgFromUid, t.lMsgFromUid)
                && JceUtil.equals(lMsgToUid, t.lMsgToUid)
                && JceUtil.equals(vMsgID, t.vMsgID));
    }
    
    @Override
    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode returns ((31 + a) * 31 + b) * 31 + c, over
        // the same fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(lMsgFromUid), JceUtil.hashCode(lMsgToUid), JceUtil.hashCode(vMsgID) });
    }
    
    //克隆函数，必须覆盖
    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the copy throws CloneNotSupportedException, the catch leaves o null, and null is
            // returned instead of an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    //直接写到输出流
    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ids are always written, even when they are 0, while the list is written only when
        // it is non-null.
        _os.write(lMsgFromUid, 0);
        _os.write(lMsgToUid, 1);
        if (vMsgID != null) {
            _os.write(vMsgID, 2);
        }
    }
    
    /**
     * Static and reused by every readFrom once the first call has created it.
     */
    static ArrayList<Long> cache_vMsgID;
    
    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for an optional tag, so a missing id
        // leaves the field as it was.
        setLMsgFromUid(_is.read(lMsgFromUid, 0, false));
        setLMsgToUid(_is.read(lMsgToUid, 1, false));
        if (cache_vMsgID == null) {
            cache_vMsgID = new ArrayList<Long>();
            // The single 0L entry gives the decoder a Long element type, which the erased
            // ArrayList<Long> cannot provide at runtime.
            cache_vMsgID.add(0L);
        }
        setVMsgID((ArrayList<Long>) _is.read(cache_vMsgID, 2, false));
    }
    
    //直接格式化输出
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMsgFromUid, "lMsgFromUid");
        _ds.display(lMsgToUid, "lMsgToUid");
        _ds.display(vMsgID, "vMsgID");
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
    
    public static final Creator<YtAckPrivateMsgNotice> CREATOR = new Creator<YtAckPrivateMsgNotice>() {
        
        @Override
        public YtAckPrivateMsgNotice createFromParcel(Parcel _source) {
            // Reads the one byte array written by writeToParcel; the new instance starts from
            // defaults before readFrom applies the decoded tags.
            byte[] bs = _source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bs);
            YtAckPrivateMsgNotice newInstance = new YtAckPrivateMsgNotice();
            newInstance.readFrom(is);
            return newInstance;
        }
        
        @Override
        public YtAckPrivateMsgNotice[] newArray(int _size) {
            return new YtAckPrivateMsgNotice[_size];
        }
        
    };
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckPrivateMsgNotice";
    }
    public String className() {
        return "DOMI.YtAckPrivateMsgNotice";
    }
}
