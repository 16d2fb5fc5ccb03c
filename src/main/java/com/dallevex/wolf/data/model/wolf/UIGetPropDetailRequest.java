/*
 * Holds a request made of a UserId and a long value, converting it to and from the tagged Jce
 * binary form with userId at tag 0 and the long at tag 1. writeTo and readFrom must agree on those
 * tags and types, and writeToParcel with CREATOR carries the same bytes through an Android Parcel
 * as one byte array. Only userId has a static prototype, cache_userId, shared by every instance;
 * the long is read with no prototype.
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

public class UIGetPropDetailRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public long data = 0;

    /**
     * Leaves userId null and data 0.
     */
    public UIGetPropDetailRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetPropDetailRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetPropDetailRequest UIGetPropDetailRequest = (UIGetPropDetailRequest) o;
        // Only objects of exactly this class can match; the long is compared through JceUtil along
        // with userId.
        return JceUtil.equals(userId, UIGetPropDetailRequest.userId) &&
                JceUtil.equals(data, UIGetPropDetailRequest.data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over seeds u and d returns 31*(31+u)+d; for u=3 and d=5 that is 31*34+5
        // = 1059.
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
        // Returns null only if super.clone() throws.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both tags are always written: userId with no null check, as readFrom reads tag 0 as
        // required, and data because a primitive long cannot be null, so 0 is written too.
        _os.write(this.userId, 0);
        _os.write(this.data, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first decode in any instance and reused for every later one.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        // Tag 1 is read as optional; passing the current data selects the long overload of read.
        setData(_is.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetPropDetailRequest> CREATOR = new Creator<UIGetPropDetailRequest>() {
        @Override
        public UIGetPropDetailRequest createFromParcel(Parcel source) {
            // Reads back the single byte array from writeToParcel and fills a default instance
            // through readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetPropDetailRequest output = new UIGetPropDetailRequest();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetPropDetailRequest[] newArray(int size) {
            return new UIGetPropDetailRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are unused; the Jce bytes from writeTo are stored as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static UserId cache_userId;

    public String className() {
        return "Wolf.UIGetPropDetailRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPropDetailRequest";
    }

}
