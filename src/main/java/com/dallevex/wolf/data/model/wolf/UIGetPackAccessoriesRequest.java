/*
 * Holds a request made of a UserId and a GetPackAccessoriesParam and converts it to and from the
 * tagged Jce binary form, with userId at tag 0 and data at tag 1. writeTo and readFrom must agree
 * on those tags; writeToParcel and CREATOR carry the same Jce bytes through an Android Parcel as a
 * single byte array. Two static prototypes, cache_userId and cache_data, are shared by every
 * instance and are passed to the decoder as the objects to read at each tag.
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

public class UIGetPackAccessoriesRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public GetPackAccessoriesParam data = null;

    /**
     * Both fields stay null until they are set or filled by readFrom.
     */
    public UIGetPackAccessoriesRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetPackAccessoriesRequest(UserId userId, GetPackAccessoriesParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public GetPackAccessoriesParam getData() {
        return data;
    }

    public void setData(GetPackAccessoriesParam data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetPackAccessoriesRequest UIGetPackAccessoriesRequest = (UIGetPackAccessoriesRequest) o;
        // Only objects of exactly this class can be equal; both fields are compared through
        // JceUtil.
        return JceUtil.equals(userId, UIGetPackAccessoriesRequest.userId) &&
                JceUtil.equals(data, UIGetPackAccessoriesRequest.data);
    }

    @Override
    public int hashCode() {
        // With two seeds u and d, Arrays.hashCode gives 31*(31+u)+d; for u=1 and d=2 that is
        // 31*32+2 = 994.
        int[] hashCodeSeeds = new int[]{
                JceUtil.hashCode(userId),
                JceUtil.hashCode(data)
        };
        return Arrays.hashCode(hashCodeSeeds);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Reached only when super.clone() throws, so the caller sees null rather than an
        // exception.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId is written with no null check, matching readFrom, which reads tag 0 as required;
        // data is written only when it is non-null.
        _os.write(this.userId, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototypes are built on the first decode and kept for all later ones, in any
        // instance.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_data == null) {
            cache_data = new GetPackAccessoriesParam();
        }
        // Tag 1 is read as optional, matching writeTo, which skips a null data.
        setData((GetPackAccessoriesParam) _is.read(cache_data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetPackAccessoriesRequest> CREATOR = new Creator<UIGetPackAccessoriesRequest>() {
        @Override
        public UIGetPackAccessoriesRequest createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel stored, then fills a default
            // instance through readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetPackAccessoriesRequest output = new UIGetPackAccessoriesRequest();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetPackAccessoriesRequest[] newArray(int size) {
            return new UIGetPackAccessoriesRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the object is encoded with writeTo and stored as one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static UserId cache_userId;
    static GetPackAccessoriesParam cache_data;

    public String className() {
        return "Wolf.UIGetPackAccessoriesRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPackAccessoriesRequest";
    }

}
