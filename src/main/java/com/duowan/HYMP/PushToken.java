/*
 * One push token: a numeric type at JCE tag 0 and the token string at tag 1. Other requests carry
 * it inside lists. writeTo and readFrom handle the two tags, and the parcel methods move the same
 * encoding as one byte array. The request classes that hold token lists build a default instance
 * of this class to tell the list reader what element type to decode.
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

public class PushToken extends JceStruct implements Parcelable, Cloneable {

    //Token类型
    public int iType;
    
    //Token值
    public String sToken;

    /**
     * The default, type 0 with an empty token, is the instance the request classes place in their
     * one-element prototype lists.
     */
    public PushToken() {
        setIType(0);
        setSToken("");
    }
    
    public PushToken(int iType, String sToken) {
        setIType(iType);
        setSToken(sToken);
    }

    public int getIType() {
        return iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSToken() {
        return sToken;
    }
    public void setSToken(String sToken) {
        this.sToken = sToken;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PushToken t = (PushToken) o;
        // Equal only when both the type and the token text match.
        return (JceUtil.equals(iType, t.iType)) && (JceUtil.equals((Object) sToken, (Object) t.sToken));
    }
    
    @Override
    public int hashCode() {
        // Uses the same two fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType),JceUtil.hashCode(sToken)});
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
        // The type is always written, while a null token string is skipped at tag 1.
        _os.write(iType, 0);
        if (sToken != null) {
            _os.write(sToken, 1);

        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 falls back to the current iType when absent. Tag 1 is read as optional, and its
        // result is stored directly.
        setIType( _is.read(iType, 0, false));
        setSToken( _is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType,"iType");
        _ds.display(sToken,"sToken");
    }

    public static final Parcelable.Creator<PushToken> CREATOR = new Parcelable.Creator<PushToken>() {
        @Override
        public PushToken createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            PushToken _myStruct = new PushToken();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public PushToken[] newArray(int size) {
            return new PushToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Serialises with writeTo and writes the bytes as one array for CREATOR to decode.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.PushToken";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushToken";
    }
}
