/*
 * Reply to a token deletion, holding one message string at JCE tag 0. The struct encodes and
 * decodes that tag with writeTo and readFrom. Its parcel support passes the same encoding through
 * a byte array.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushTokenRsp extends JceStruct implements Parcelable, Cloneable {

    //返回信息
    public String sMessage;

    public DelPushTokenRsp() {
        // The message starts as an empty string, not null, so writeTo emits tag 0 even before it
        // is set.
        setSMessage("");
    }
    
    public DelPushTokenRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String getSMessage() {
        return sMessage;
    }
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelPushTokenRsp t = (DelPushTokenRsp) o;
        // Equality depends on the message alone, compared through JceUtil.
        return (JceUtil.equals((Object) sMessage, (Object) t.sMessage));
    }
    
    @Override
    public int hashCode() {
        // Hashes the single message field, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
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
        // A null message is omitted from the stream.
        if (sMessage != null) {
            _os.write(sMessage, 0);

        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The optional tag 0 string replaces the field directly.
        setSMessage( _is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage,"sMessage");
    }

    public static final Parcelable.Creator<DelPushTokenRsp> CREATOR = new Parcelable.Creator<DelPushTokenRsp>() {
        @Override
        public DelPushTokenRsp createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            DelPushTokenRsp _myStruct = new DelPushTokenRsp();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public DelPushTokenRsp[] newArray(int size) {
            return new DelPushTokenRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes the reply and writes it as one byte array that createFromParcel unwraps.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.DelPushTokenRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenRsp";
    }
}
