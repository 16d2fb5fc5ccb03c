/*
 * Holds a response of an int result code, a message string and a GameLogInfo struct under JCE tags
 * 0, 1 and 2. writeTo and readFrom are the matching codec pair. The Parcelable methods move that
 * encoding through a parcel as a single byte array. Decoding the nested struct relies on a static
 * GameLogInfo template, created on the first read and shared by all instances.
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

public class UIGetGameOperationResponse extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetGameOperationResponse> CREATOR = new Parcelable.Creator<UIGetGameOperationResponse>() {
        @Override
        public UIGetGameOperationResponse createFromParcel(Parcel parcel) {
            // Reads back the one byte array stored by writeToParcel and runs readFrom on a new
            // instance.
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            UIGetGameOperationResponse _ret = new UIGetGameOperationResponse();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetGameOperationResponse[] newArray(int size) {
            return new UIGetGameOperationResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public GameLogInfo data = null;

    public UIGetGameOperationResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetGameOperationResponse(int result, String msg, GameLogInfo data) {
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

    public GameLogInfo getData() {
        return data;
    }

    public void setData(GameLogInfo data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetGameOperationResponse t = (UIGetGameOperationResponse) other;
        // After an exact class check, compares all three fields through JceUtil, including the
        // nested GameLogInfo.
        return (JceUtil.equals(result, t.result) &&
                JceUtil.equals(msg, t.msg) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals uses, so equal responses hash alike.
        int[] __h = {JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null when the superclass clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write((int) result, 0);
        // A null msg or data is skipped, leaving its tag absent; readFrom treats tags 1 and 2 as
        // optional, so the bytes still decode.
        if (msg != null) {
            _os.write(msg, 1);
        }
        if (data != null) {
            _os.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required; the current result is passed as the reader's fallback.
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        // The static GameLogInfo only gives the reader the struct type to decode into; it is
        // created on the first read and then reused.
        if (cachedData == null) {
            cachedData = new GameLogInfo();
        }
        setData((GameLogInfo) _is.read((JceStruct) cachedData, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGameOperationResponse";
    }

    /**
     * Gives the Wolf-prefixed dotted name, which differs from the package path in fullClassName.
     */
    public String className() {
        return "Wolf.UIGetGameOperationResponse";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the indent level given by _level; the nested struct
        // is shown through the displayer.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display((int) result, "result");
        ds.display(msg, "msg");
        ds.display(data, "data");
    }

    /**
     * Static decoding template for tag 2, set lazily by readFrom.
     */
    static GameLogInfo cachedData;
}
