package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Two-field parameter encoded as gameId at tag 0 and type at tag 1.
 */
public class GetGameOperationParam extends JceStruct implements Parcelable, Cloneable {
    public long gameId = 0L;
    public int type = 0;

    /**
     * Defaults are gameId 0 and type 0, which are also the values readFrom keeps when both tags
     * are missing.
     */
    public GetGameOperationParam() {
        this.setGameId(this.gameId);
        this.setType(this.type);
    }

    public GetGameOperationParam(long gameId, int type) {
        this.setGameId(gameId);
        this.setType(type);
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String className() {
        return "Wolf.GetGameOperationParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GetGameOperationParam";
    }

    /**
     * Compares only gameId and type; two params with matching values are equal and share a
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameOperationParam that = (GetGameOperationParam) obj;
        return f.a(this.gameId, that.gameId) && f.a(this.type, that.type);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { f.a(this.gameId), f.a(this.type) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Both fields are primitives and always written, so the encoded form has no optional gaps.
     */
    @Override
    public void writeTo(d _os) {
        _os.a(this.gameId, 0);
        _os.a(this.type, 1);
    }

    /**
     * Reads both tags as optional using the current values as defaults; tag numbers must stay 0
     * and 1 to match writeTo.
     */
    @Override
    public void readFrom(c _is) {
        this.setGameId(_is.a(this.gameId, 0, false));
        this.setType(_is.a(this.type, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.gameId, "gameId");
        _ds.a(this.type, "type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes to a byte array that createFromParcel decodes into a fresh default instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d _os = new d();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final android.os.Parcelable.Creator<GetGameOperationParam> CREATOR = new android.os.Parcelable.Creator<GetGameOperationParam>() {

        @Override
        public GetGameOperationParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            c _is = new c();
            _is.a(_b);
            GetGameOperationParam _o = new GetGameOperationParam();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetGameOperationParam[] newArray(int i) {
            return new GetGameOperationParam[i];
        }
    };
}
