/*
 * Holds a game id and an int type as a two-field JCE struct that can also travel through Android
 * Parcels. writeTo writes gameId at tag 0 and type at tag 1, readFrom reads the same tags, and
 * writeToParcel and CREATOR wrap that encoding in a byte array. equals, hashCode and display cover
 * both fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameOperationParam extends JceStruct implements Parcelable, Cloneable {
    public long gameId = 0L;
    public int type = 0;

    /**
     * Defaults are gameId 0 and type 0, applied through the setters.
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameOperationParam that = (GetGameOperationParam) obj;
        // Compares by exact class and then both fields, so a subclass instance never equals this
        // type.
        return JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the long gameId through JceUtil, then combines it with type's hash in that order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.type) });
    }

    @Override
    public Object clone() {
        // Both fields are primitives, so the shallow Object.clone copy is fully independent; a
        // caught CloneNotSupportedException returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are always written, zero values included, and these tags must stay in step
        // with readFrom.
        _os.write(this.gameId, 0);
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes each current field value along with its tag, with false as the third argument for
        // both reads.
        this.setGameId(_is.read(this.gameId, 0, false));
        this.setType(_is.read(this.type, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.type, "type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GetGameOperationParam> CREATOR = new android.os.Parcelable.Creator<GetGameOperationParam>() {

        @Override
        public GetGameOperationParam createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array and decoding it into a new default
            // instance.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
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
