/*
 * Carries a request for currency packs in a set of categories: a UserId and a list of Integer
 * values, encoded as JCE tags 0 and 1. writeTo and readFrom mirror each other, and the Parcelable
 * methods wrap that encoding in one byte array. readFrom uses two static prototypes, cache_userId
 * and cache_data, which it creates on first use and all instances share.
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

public class UIGetCurrencyPackByCategory2sRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes a fresh request with readFrom.
     */
    public static final Creator<UIGetCurrencyPackByCategory2sRequest> CREATOR = new Creator<UIGetCurrencyPackByCategory2sRequest>() {
        @Override
        public UIGetCurrencyPackByCategory2sRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetCurrencyPackByCategory2sRequest req = new UIGetCurrencyPackByCategory2sRequest();
            req.readFrom(c);
            return req;
        }

        @Override
        public UIGetCurrencyPackByCategory2sRequest[] newArray(int size) {
            return new UIGetCurrencyPackByCategory2sRequest[size];
        }
    };
    public UserId userId = null;

    public ArrayList<Integer> data = null;

    /**
     * Starts with userId and data both null, set through the setters.
     */
    public UIGetCurrencyPackByCategory2sRequest() {
        this.setUserId(this.userId);
        this.setData(this.data);
    }

    public UIGetCurrencyPackByCategory2sRequest(UserId userId, ArrayList<Integer> data) {
        this.setUserId(userId);
        this.setData(data);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setData(ArrayList<Integer> data) {
        this.data = data;
    }

    public ArrayList<Integer> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class must match, so a subclass instance is never equal.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetCurrencyPackByCategory2sRequest other = (UIGetCurrencyPackByCategory2sRequest) obj;

        return JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Combines the userId and list hashes in that order through Arrays.hashCode, so the result
        // is 31 * (31 + a) + b for hashes a and b.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Relies on the superclass clone; a CloneNotSupportedException makes it return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // userId is written every time, which pairs with readFrom treating tag 0 as required; a
        // null data list is left out.
        __o.write(this.userId, 0);
        if (null != this.data) {
            __o.write(this.data, 1);
        }
    }

    /**
     * Static prototypes for tags 0 and 1, created lazily in readFrom and shared by every instance.
     */
    static UserId cache_userId;
    static ArrayList<Integer> cache_data;

    @Override
    public void readFrom(JceInputStream __i) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as required, and the list at tag 1 as optional.
        this.setUserId((UserId) __i.read(cache_userId, 0, true));
        if (null == cache_data) {
            // a sample element tells the reader the list's element type
            cache_data = new ArrayList<Integer>();
            // The sample element only marks Integer as the list's element type for the reader.
            Integer _cache_element0 = 0;
            cache_data.add(_cache_element0);
        }
        this.setData((ArrayList<Integer>) __i.read((Object) cache_data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends userId and data with their labels at indent _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Puts writeTo's bytes into the parcel as one array, which CREATOR later decodes.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    /**
     * Prefixed struct name, as opposed to the package path from fullClassName.
     */
    public String className() {
        return "Wolf.UIGetCurrencyPackByCategory2sRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetCurrencyPackByCategory2sRequest";
    }
}
