/*
 * Holds a request made of a UserId and a GetPackPropsParam, converting it to and from the tagged
 * Jce binary form with userId at tag 0 and data at tag 1. writeTo and readFrom must keep these
 * tags in step, and writeToParcel with CREATOR moves the same encoded bytes through an Android
 * Parcel as one byte array. The static prototypes cache_userId and cache_data are shared by every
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

public class UIGetPackPropsRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public GetPackPropsParam data = null;

    /**
     * Leaves both userId and data null.
     */
    public UIGetPackPropsRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetPackPropsRequest(UserId userId, GetPackPropsParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public GetPackPropsParam getData() {
        return data;
    }

    public void setData(GetPackPropsParam data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetPackPropsRequest UIGetPackPropsRequest = (UIGetPackPropsRequest) o;
        // Both fields are compared through JceUtil, and only an object of exactly this class can
        // match.
        return JceUtil.equals(userId, UIGetPackPropsRequest.userId) &&
                JceUtil.equals(data, UIGetPackPropsRequest.data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over seeds u and d returns 31*(31+u)+d; for u=0 and d=5 that is 961+5 =
        // 966.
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
        // Null is returned only when super.clone() throws.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId goes out at tag 0 with no null check, as readFrom reads that tag as required;
        // data at tag 1 is skipped when null.
        _os.write(this.userId, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each prototype is built on the first decode in any instance and reused from then on.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_data == null) {
            cache_data = new GetPackPropsParam();
        }
        // Tag 1 is optional, so a request encoded without data decodes as well.
        setData((GetPackPropsParam) _is.read(cache_data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetPackPropsRequest> CREATOR = new Creator<UIGetPackPropsRequest>() {
        @Override
        public UIGetPackPropsRequest createFromParcel(Parcel source) {
            // Reads the one byte array that writeToParcel produced and fills a fresh default
            // instance through readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetPackPropsRequest output = new UIGetPackPropsRequest();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetPackPropsRequest[] newArray(int size) {
            return new UIGetPackPropsRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags play no part; the parcel gets the Jce bytes from writeTo as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static UserId cache_userId;
    static GetPackPropsParam cache_data;

    public String className() {
        return "Wolf.UIGetPackPropsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPackPropsRequest";
    }

}
