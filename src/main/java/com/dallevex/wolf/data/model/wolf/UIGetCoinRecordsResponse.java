/*
 * Carries a page of coin records: an int result code, a message, a list of CoinRecord and a long
 * totalCount, encoded as JCE tags 0 to 3. writeTo and readFrom handle the encoding in tag order,
 * and writeToParcel and CREATOR wrap it in one byte array for Android parcels. totalCount is
 * stored and encoded on its own, apart from the size of the list. readFrom needs the static
 * cache_data sample list, created on first use and shared by all instances.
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

public class UIGetCoinRecordsResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * Turns the parcel's byte array back into a response by wrapping it in a JceInputStream and
     * calling readFrom.
     */
    public static final Creator<UIGetCoinRecordsResponse> CREATOR = new Creator<UIGetCoinRecordsResponse>() {
        @Override
        public UIGetCoinRecordsResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetCoinRecordsResponse resp = new UIGetCoinRecordsResponse();
            resp.readFrom(c);
            return resp;
        }

        @Override
        public UIGetCoinRecordsResponse[] newArray(int size) {
            return new UIGetCoinRecordsResponse[size];
        }
    };
    public int result = 0;

    public String msg = "";

    public ArrayList<CoinRecord> data = null;

    public long totalCount = 0;

    /**
     * A new response holds result 0, an empty msg, a null list and totalCount 0, each set through
     * its setter.
     */
    public UIGetCoinRecordsResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public UIGetCoinRecordsResponse(int result, String msg, ArrayList<CoinRecord> data, long totalCount) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
        this.setTotalCount(totalCount);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(ArrayList<CoinRecord> data) {
        this.data = data;
    }

    public ArrayList<CoinRecord> getData() {
        return this.data;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact runtime class, so subclass instances never match.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetCoinRecordsResponse other = (UIGetCoinRecordsResponse) obj;

        return JceUtil.equals(this.result, other.result) &&
                JceUtil.equals((Object) this.msg, (Object) other.msg) &&
                JceUtil.equals(this.data, other.data) &&
                JceUtil.equals(this.totalCount, other.totalCount);
    }

    @Override
    public int hashCode() {
        // Hashes all four fields in tag order through Arrays.hashCode; for hashes a, b, c and d it
        // yields (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalCount)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Uses the superclass clone; returns null if it throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // result and totalCount are primitives and are always written, while a null msg or record
        // list is left out.
        __o.write(this.result, 0);
        if (null != this.msg) {
            __o.write(this.msg, 1);
        }
        if (null != this.data) {
            __o.write(this.data, 2);
        }
        __o.write(this.totalCount, 3);
    }

    /**
     * Static sample list, shared by every instance, marking CoinRecord as the element type for tag
     * 2.
     */
    static ArrayList<CoinRecord> cache_data;

    @Override
    public void readFrom(JceInputStream __i) {
        // Tag 0 is required, and tags 1 to 3 are optional.
        this.setResult(__i.read(this.result, 0, true));
        this.setMsg(__i.readString(1, false));
        if (null == cache_data) {
            // a sample element tells the reader the list's element type
            cache_data = new ArrayList<CoinRecord>();
            CoinRecord _cache_element0 = new CoinRecord();
            cache_data.add(_cache_element0);
        }
        // The unchecked cast only restores the generic type; the element type itself comes from
        // the sample in cache_data.
        this.setData((ArrayList<CoinRecord>) __i.read((Object) cache_data, 2, false));
        // The current totalCount is passed as the default, so a missing tag 3 keeps its prior
        // value, which is 0 for a freshly built object.
        this.setTotalCount(__i.read(this.totalCount, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends all four fields with labels at indent _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
        _ds.display(this.totalCount, "totalCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JCE encoding into the parcel as a single byte array, the form CREATOR reads.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    /**
     * Prefixed struct name, distinct from the Java path that fullClassName gives.
     */
    public String className() {
        return "Wolf.UIGetCoinRecordsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetCoinRecordsResponse";
    }
}
