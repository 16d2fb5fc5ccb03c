/*
 * Holds a response of an int result code, a message string and a map from Integer keys to lists of
 * GoodsWithSku, encoded with JCE under tags 0, 1 and 2. writeTo and readFrom are the matching
 * codec pair. The Parcelable methods wrap that codec: writeToParcel stores the whole encoded
 * struct as one byte array, and createFromParcel decodes it back. readFrom depends on a static
 * template map, built on the first read and shared by every instance. equals, hashCode and display
 * all cover the same three fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class UIGetCurrencyPackByCategory2sResponse extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetCurrencyPackByCategory2sResponse> CREATOR = new Parcelable.Creator<UIGetCurrencyPackByCategory2sResponse>() {
        @Override
        public UIGetCurrencyPackByCategory2sResponse createFromParcel(Parcel parcel) {
            // Decodes the single byte array that writeToParcel stores, so both sides must keep
            // this one-array layout.
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            UIGetCurrencyPackByCategory2sResponse _ret = new UIGetCurrencyPackByCategory2sResponse();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetCurrencyPackByCategory2sResponse[] newArray(int size) {
            return new UIGetCurrencyPackByCategory2sResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public java.util.Map<Integer, java.util.ArrayList<GoodsWithSku>> data = null;

    public UIGetCurrencyPackByCategory2sResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetCurrencyPackByCategory2sResponse(int result, String msg, java.util.Map<Integer, java.util.ArrayList<GoodsWithSku>> data) {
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

    public java.util.Map<Integer, java.util.ArrayList<GoodsWithSku>> getData() {
        return data;
    }

    public void setData(java.util.Map<Integer, java.util.ArrayList<GoodsWithSku>> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetCurrencyPackByCategory2sResponse t = (UIGetCurrencyPackByCategory2sResponse) other;
        // The getClass check, rather than instanceof, means an instance of a subclass is never
        // equal to this class; each of the three fields is compared through JceUtil.
        return (JceUtil.equals(result, t.result) &&
                JceUtil.equals(msg, t.msg) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
        int[] __h = {JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write((int) result, 0);
        // A null msg or data is skipped, so its tag is missing from the output; readFrom reads
        // tags 1 and 2 as optional, so such bytes still decode.
        if (msg != null) {
            _os.write(msg, 1);
        }
        if (data != null) {
            _os.write((Map) data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, and the current result is passed to the reader as the fallback value.
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        // The map with key 0 and a one-element list only serves as a type template, telling the
        // reader which key and element types to build. It is static, so it is created once and
        // then reused for all instances.
        if (cachedData == null) {
            cachedData = new java.util.HashMap<Integer, java.util.ArrayList<GoodsWithSku>>();
            Integer key = 0;
            java.util.ArrayList<GoodsWithSku> list = new java.util.ArrayList<GoodsWithSku>();
            list.add(new GoodsWithSku());
            cachedData.put(key, list);
        }
        setData((Map) _is.read((Object) cachedData, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream; flags has no effect on the bytes written.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetCurrencyPackByCategory2sResponse";
    }

    /**
     * Returns a dotted name with a Wolf prefix, unlike fullClassName, which returns the Java
     * package path.
     */
    public String className() {
        return "Wolf.UIGetCurrencyPackByCategory2sResponse";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name label at the indent level given by _level.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display((int) result, "result");
        ds.display(msg, "msg");
        ds.display((Map) data, "data");
    }

    /**
     * Lazily built decoding template shared by all instances; only readFrom creates or reads it.
     */
    static Map<Integer, ArrayList<GoodsWithSku>> cachedData;
}
