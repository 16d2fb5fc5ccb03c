/*
 * Holds a response of an int result code, a message string and a data string under JCE tags 0, 1
 * and 2. writeTo and readFrom form the codec pair. The Parcelable methods wrap that codec, storing
 * the encoded struct in a parcel as one byte array and decoding it in createFromParcel. No
 * template instance is needed for decoding, since every field is an int or a string.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UIGetGameInfoByRoomIdResponse extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetGameInfoByRoomIdResponse> CREATOR = new Parcelable.Creator<UIGetGameInfoByRoomIdResponse>() {
        @Override
        public UIGetGameInfoByRoomIdResponse createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel wrote; the single-array layout must match
            // on both sides.
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            UIGetGameInfoByRoomIdResponse _ret = new UIGetGameInfoByRoomIdResponse();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetGameInfoByRoomIdResponse[] newArray(int size) {
            return new UIGetGameInfoByRoomIdResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public String data = "";

    public UIGetGameInfoByRoomIdResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetGameInfoByRoomIdResponse(int result, String msg, String data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetGameInfoByRoomIdResponse t = (UIGetGameInfoByRoomIdResponse) other;
        // Compares result, msg and data through JceUtil, after an exact class check, so subclasses
        // never match.
        return (JceUtil.equals(result, t.result) &&
                JceUtil.equals(msg, t.msg) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same three fields that equals compares, through Arrays.hashCode
        // over their individual hashes.
        int[] __h = {JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write((int) result, 0);
        // A null msg or data is left out, so its tag is missing from the encoded bytes; both tags
        // are read as optional, so decoding still succeeds.
        if (msg != null) {
            _os.write(msg, 1);
        }
        if (data != null) {
            _os.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 must be present; the current result is handed to the reader as the fallback.
        setResult(_is.read(result, 0, true));
        // Tags 1 and 2 are optional string reads with no fallback argument, so their value when
        // absent depends on readString.
        setMsg(_is.readString(1, false));
        setData(_is.readString(2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Runs writeTo into a new stream and stores the output as one array; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGameInfoByRoomIdResponse";
    }

    /**
     * Gives the Wolf-prefixed dotted name, distinct from the package path that fullClassName
     * returns.
     */
    public String className() {
        return "Wolf.UIGetGameInfoByRoomIdResponse";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends result, msg and data, each labelled, at the indent level given by _level.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display((int) result, "result");
        ds.display(msg, "msg");
        ds.display(data, "data");
    }
}
