/*
 * Reply to a binding-deletion request, carrying only a message string at JCE tag 0. writeTo and
 * readFrom handle that one tag. The parcel methods reuse the same encoding as a byte array, so a
 * value passed through a Parcel is rebuilt by readFrom exactly as one read from the network.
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

public class DelPushTokenBindingRsp extends JceStruct implements Parcelable, Cloneable {

    //返回信息
    public String sMessage;

    public DelPushTokenBindingRsp() {
        // The default is an empty string rather than null, so a fresh reply still writes tag 0.
        setSMessage("");
    }
    
    public DelPushTokenBindingRsp(String sMessage) {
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

        DelPushTokenBindingRsp t = (DelPushTokenBindingRsp) o;
        // The casts to Object send both strings through JceUtil's general comparison.
        return (JceUtil.equals((Object) sMessage, (Object) t.sMessage));
    }
    
    @Override
    public int hashCode() {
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
        // A null message is skipped, so it costs no bytes on the wire.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional. The decoded value replaces sMessage outright, without falling
        // back to the current field.
        setSMessage( _is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage,"sMessage");
    }

    public static final Parcelable.Creator<DelPushTokenBindingRsp> CREATOR = new Parcelable.Creator<DelPushTokenBindingRsp>() {
        @Override
        public DelPushTokenBindingRsp createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            // A new default instance is filled by readFrom, so fields follow the decoded stream
            // rather than the parcel writer's object.
            DelPushTokenBindingRsp _myStruct = new DelPushTokenBindingRsp();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public DelPushTokenBindingRsp[] newArray(int size) {
            return new DelPushTokenBindingRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Serialises with writeTo and writes the bytes as one array that createFromParcel's
        // createByteArray consumes.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.DelPushTokenBindingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenBindingRsp";
    }
}
