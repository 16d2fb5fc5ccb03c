/*
 * Request to delete push tokens for a user within an app. The user is sent at tag 0, the app id at
 * tag 1 and the token list at tag 2. writeTo and readFrom follow that tag order, and readFrom
 * decodes the struct and list through static prototype objects shared across instances.
 * writeToParcel and CREATOR carry the same encoding inside a Parcel as one byte array.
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

public class DelPushTokenReq extends JceStruct implements Parcelable, Cloneable {

    //用户标识信息
    public UserId tId;
    
    public int iAppId;
    
    //需要删除的Token列表
    public ArrayList<PushToken> vToken;

    public DelPushTokenReq() {
        setTId(null);
        // iAppId defaults to 0, and because the field is primitive it is always written.
        setIAppId(0);
        setVToken(null);
    }
    
    public DelPushTokenReq(UserId tId, int iAppId, ArrayList<PushToken> vToken) {
        setTId(tId);
        setIAppId(iAppId);
        setVToken(vToken);
    }

    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIAppId() {
        return iAppId;
    }
    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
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
        if (o == null || getClass() != o.getClass()) return false;

        DelPushTokenReq t = (DelPushTokenReq) o;
        // All three fields must match. For example, two requests that differ only in iAppId (1
        // against 2) are not equal.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iAppId, t.iAppId)) && (JceUtil.equals(vToken, t.vToken));
    }
    
    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId),JceUtil.hashCode(iAppId),JceUtil.hashCode(vToken)});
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
        if (tId != null) {
            _os.write(tId, 0);
        }
        // Unlike the two object fields, iAppId has no null check and is written even when it is 0.
        _os.write(iAppId, 1);
        if (vToken != null) {
            _os.write(vToken, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once because the field is static, then reused as the object that read decodes
        // tag 0 against.
        if(null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // The current iAppId is passed as the default that read returns when optional tag 1 is
        // absent, so a missing tag leaves the value unchanged.
        setIAppId( _is.read(iAppId, 1, false));
        if(null == cache_vToken) {
            cache_vToken = new ArrayList<PushToken>();
            // A one-element sample list supplies the element type that read uses for each entry at
            // tag 2.
            cache_vToken.add(new PushToken());
        }
        setVToken((ArrayList<PushToken>) _is.read((Object) cache_vToken, 2, false));
    }

    static UserId cache_tId;
    static ArrayList<PushToken> cache_vToken;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
        _ds.display(iAppId,"iAppId");
        _ds.display(vToken,"vToken");
    }

    public static final Parcelable.Creator<DelPushTokenReq> CREATOR = new Parcelable.Creator<DelPushTokenReq>() {
        @Override
        public DelPushTokenReq createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            DelPushTokenReq _myStruct = new DelPushTokenReq();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public DelPushTokenReq[] newArray(int size) {
            return new DelPushTokenReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        // The parcel holds exactly the bytes writeTo produces, so CREATOR can rebuild the object
        // with readFrom.
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.DelPushTokenReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenReq";
    }
}
