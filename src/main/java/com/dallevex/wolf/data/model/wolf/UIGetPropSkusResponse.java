/*
 * Carries a reply to a prop SKU query: a result code, a message, a list of Sku and a total count.
 * writeTo and readFrom share tags 0 to 3. The parcel form is simply the writeTo bytes stored as
 * one byte array, which CREATOR decodes again through readFrom. The static cacheData list, shared
 * by all instances, only tells readFrom the list and element type at tag 2.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UIGetPropSkusResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public ArrayList<Sku> data = null;

    public long totalCount = 0L;

    /**
     * Reuses the initializers through the setters, giving result 0, an empty msg, a null list and
     * totalCount 0.
     */
    public UIGetPropSkusResponse() {
        setResult(result);
        setMsg(msg);
        setData(data);
        setTotalCount(totalCount);
    }

    public UIGetPropSkusResponse(int result, String msg, ArrayList<Sku> data, long totalCount) {
        setResult(result);
        setMsg(msg);
        setData(data);
        setTotalCount(totalCount);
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

    public ArrayList<Sku> getData() {
        return data;
    }

    public void setData(ArrayList<Sku> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetPropSkusResponse other = (UIGetPropSkusResponse) o;
        // Compares all four fields through JceUtil, including the Sku list and totalCount.
        return (JceUtil.equals(result, other.result) && JceUtil.equals((Object) msg, (Object) other.msg) && JceUtil.equals(data, other.data) && JceUtil.equals(totalCount, other.totalCount));
    }

    public int hashCode() {
        // The four field hashes h0 to h3 fold as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data), JceUtil.hashCode(totalCount)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * result and totalCount are always written, while msg and data are skipped when null, which
     * leaves tags 1 and 2 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
        _os.write(totalCount, 3);
    }

    static ArrayList<Sku> cacheData;

    public void readFrom(JceInputStream _is) {
        // Only tag 0 is required; tag 3 is read with the current totalCount passed as its default.
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        // The one placeholder Sku in the template list gives the decoder the element type; the
        // list is built once and shared by every instance.
        if (null == cacheData) {
            cacheData = new ArrayList<Sku>();
            Sku _item = new Sku();
            cacheData.add(_item);
        }
        setData((ArrayList<Sku>) _is.read((Object) cacheData, 2, false));
        setTotalCount(_is.read(totalCount, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(msg, "msg");
        _ds.display(data, "data");
        _ds.display(totalCount, "totalCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetPropSkusResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPropSkusResponse";
    }

    public static final Creator<UIGetPropSkusResponse> CREATOR = new Creator<UIGetPropSkusResponse>() {
        @Override
        public UIGetPropSkusResponse createFromParcel(Parcel in) {
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            // A fresh default instance is filled by readFrom, so an absent tag 3 leaves totalCount
            // at 0.
            UIGetPropSkusResponse resp = new UIGetPropSkusResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public UIGetPropSkusResponse[] newArray(int size) {
            return new UIGetPropSkusResponse[size];
        }
    };
}
