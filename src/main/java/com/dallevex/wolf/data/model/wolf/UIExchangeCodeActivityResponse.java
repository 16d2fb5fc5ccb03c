/*
 * Reports the outcome of redeeming a code: an integer result, a message and a list of
 * CodeActivityDeliverDetail entries, encoded as a Jce struct at tags 0, 1 and 2. writeTo and
 * readFrom define that layout. The Parcelable pair reuses it by passing the encoded bytes through
 * a byte array. Decoding the list needs a static template list holding one sample element; it is
 * built on the first readFrom and shared by every instance.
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

public class UIExchangeCodeActivityResponse extends JceStruct implements Parcelable, Cloneable {
    // 结果
    public int result = 0;

    // 结果描述
    public String msg = "";

    // 明细
    public ArrayList<CodeActivityDeliverDetail> data = null;

    /**
     * Setters get the defaults back: result 0, msg empty and a null list.
     */
    public UIExchangeCodeActivityResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIExchangeCodeActivityResponse(int result, String msg, ArrayList<CodeActivityDeliverDetail> data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int value) {
        this.result = value;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public ArrayList<CodeActivityDeliverDetail> getData() {
        return this.data;
    }

    public void setData(ArrayList<CodeActivityDeliverDetail> value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIExchangeCodeActivityResponse other = (UIExchangeCodeActivityResponse)o;
        // Lists are compared through JceUtil, so two responses are equal only when result, msg and
        // the detail lists all match.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object)this.msg, (Object)other.msg) && JceUtil
                .equals(this.data, other.data));
    }

    public int hashCode() {
        // Hashes of result, msg and the list fold as 31*(31*(31+h0)+h1)+h2; for hashes 1, 2 and 3
        // this gives 30817.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (this.msg != null)
            _os.write(this.msg, 1);
        // The list is written whole at tag 2 whenever it is non-null, so an empty list is still
        // encoded, while a null one is left out.
        if (this.data != null)
            _os.write(this.data, 2);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        // result is the only required tag; msg and the list may be absent from the input.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        // The template holds one CodeActivityDeliverDetail so the stream has an element from which
        // to take the type of each decoded entry.
        if (cache_data == null) {
            cache_data = new ArrayList<CodeActivityDeliverDetail>();
            CodeActivityDeliverDetail detail = new CodeActivityDeliverDetail();
            cache_data.add(detail);
        }
        // read returns Object, so the cast to the list type is unchecked, which is why the method
        // carries that suppression.
        setData((ArrayList<CodeActivityDeliverDetail>)_is.read((Object)cache_data, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        // The list is shown through the Collection overload under the label data.
        _ds.display((java.util.Collection<?>)this.data, "data");
    }

    public String className() {
        return "Wolf.UIExchangeCodeActivityResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIExchangeCodeActivityResponse";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // createFromParcel turns these bytes back into an object with readFrom, so the tag order
        // here and there must agree.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIExchangeCodeActivityResponse> CREATOR = new Parcelable.Creator<UIExchangeCodeActivityResponse>() {
        public UIExchangeCodeActivityResponse createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIExchangeCodeActivityResponse res = new UIExchangeCodeActivityResponse();
            res.readFrom(tmpIs);
            return res;
        }

        public UIExchangeCodeActivityResponse[] newArray(int size) {
            return new UIExchangeCodeActivityResponse[size];

        }
    };


    /**
     * One-element template list for tag 2, shared across instances.
     */
    static ArrayList<CodeActivityDeliverDetail> cache_data;
}
