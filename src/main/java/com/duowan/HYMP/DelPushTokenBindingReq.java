/*
 * Request body naming a business user and the push tokens to remove from that user's bindings. It
 * is encoded in the JCE tagged format: writeTo puts tId at tag 0 and vToken at tag 1, and readFrom
 * decodes the same tags through static prototype objects. writeToParcel wraps the same encoding in
 * one byte array, and CREATOR decodes that array into a fresh instance, so the network and parcel
 * forms carry identical bytes.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenBindingReq extends JceStruct implements Parcelable, Cloneable {

    //业务方用户标识信息
    public BizUserId tId;
    
    //需要删除的Token列表
    public ArrayList<PushToken> vToken;

    /**
     * Both fields start null, so writeTo on a fresh instance emits no tags until one of them is
     * set.
     */
    public DelPushTokenBindingReq() {
        setTId(null);
        setVToken(null);
    }
    
    public DelPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken) {
        setTId(tId);
        setVToken(vToken);
    }

    public BizUserId getTId() {
        return tId;
    }
    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public ArrayList<PushToken> getVToken() {
        return vToken;
    }
    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass test, an instance of a subclass is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        DelPushTokenBindingReq t = (DelPushTokenBindingReq) o;
        // JceUtil compares the two fields pairwise, so the result depends only on tId and vToken.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(vToken, t.vToken));
    }
    
    @Override
    public int hashCode() {
        // The hashes of the same two fields used by equals are folded through Arrays.hashCode, so
        // equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId),JceUtil.hashCode(vToken)});
    }
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream. For example, with tId null and two tokens set,
        // only tag 1 is written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (vToken != null) {
            _os.write(vToken, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is static, so it is built on the first decode and then shared by every
        // instance as the object that read decodes tag 0 against.
        if(null == cache_tId) {
            cache_tId = new BizUserId();
        }
        // The false flag marks tag 0 as optional for this read.
        setTId((BizUserId) _is.read((JceStruct) cache_tId, 0, false));
        if(null == cache_vToken) {
            cache_vToken = new ArrayList<PushToken>();
            // One sample element gives read a PushToken to decode each list entry against.
            cache_vToken.add(new PushToken());
        }
        setVToken((ArrayList<PushToken>) _is.read((Object) cache_vToken, 1, false));
    }

    static BizUserId cache_tId;
    static ArrayList<PushToken> cache_vToken;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
        _ds.display(vToken,"vToken");
    }

    public static final Parcelable.Creator<DelPushTokenBindingReq> CREATOR = new Parcelable.Creator<DelPushTokenBindingReq>() {
        @Override
        public DelPushTokenBindingReq createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            DelPushTokenBindingReq _myStruct = new DelPushTokenBindingReq();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public DelPushTokenBindingReq[] newArray(int size) {
            return new DelPushTokenBindingReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo into a fresh buffer and stores the result as a single byte
        // array. The flags are not used, and createFromParcel above reads the array back.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.DelPushTokenBindingReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenBindingReq";
    }
}
