/*
 * Carries a request for one user's info: a UserId under JCE tag 0 and a long value under tag 1.
 * writeTo writes both tags. readFrom reads them back, treating only tag 0 as required.
 * writeToParcel and CREATOR send that same JCE encoding through a Parcel as a single byte array.
 * The static cache_userId is created on the first readFrom and then reused by every instance as
 * the type template for tag 0.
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

public class UIGetUserInfoRequest extends JceStruct implements Parcelable, Cloneable {
    public long data = 0;
    public UserId userId = null;
    /**
     * The no-arg form is what CREATOR uses, so fields start as null and 0 until readFrom fills
     * them.
     */
    public UIGetUserInfoRequest() {
        setUserId(this.userId);
        setData(this.data);
    }
    public UIGetUserInfoRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getData() {
        return this.data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so only objects of exactly this class can compare
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserInfoRequest that = (UIGetUserInfoRequest) o;
        if (!JceUtil.equals(this.userId, that.userId) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same two fields that equals checks, which keeps hashing consistent with
        // equality.
        int[] _ds = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        try {
            // The copy is shallow: the clone refers to the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Unlike the optional fields in the response types, userId is written with no null check.
        _os.write(this.userId, 0);
        _os.write(this.data, 1);
    }

    /**
     * A prototype UserId that tells the stream which struct type to decode for tag 0.
     */
    static UserId cache_userId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as required, while tag 1 is optional.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        setData(_is.read(this.data, 1, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bb = new JceOutputStream();
        // The parcel holds the JCE bytes rather than field-by-field values, so it must be read
        // back through CREATOR.
        writeTo(bb);
        parcel.writeByteArray(bb.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserInfoRequest> CREATOR = new Parcelable.Creator<UIGetUserInfoRequest>() {
        public UIGetUserInfoRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            // wrap must come before readFrom so that the stream has the bytes to decode.
            bis.wrap(bytes);
            UIGetUserInfoRequest result = new UIGetUserInfoRequest();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserInfoRequest[] newArray(int size) {
            return new UIGetUserInfoRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserInfoRequest";
    }

    public String className() {
        return "Wolf.UIGetUserInfoRequest";
    }
}
