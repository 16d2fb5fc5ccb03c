/*
 * Carries a request for several users' info: the requester's UserId under JCE tag 0 and a list of
 * long values under tag 1. writeTo always writes tag 0 and writes tag 1 only when the list is
 * non-null. readFrom requires tag 0 and treats tag 1 as optional. Two static template objects, a
 * UserId and a one-element Long list, are created on the first readFrom and shared by every
 * instance so the stream knows the types to decode. Parcel support encodes the struct as a single
 * JCE byte array.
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

public class UIGetUserInfosRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;
    public ArrayList<Long> data = null;

    /**
     * CREATOR calls this before readFrom, so both fields start as null.
     */
    public UIGetUserInfosRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetUserInfosRequest(UserId userId, ArrayList<Long> data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public ArrayList<Long> getData() {
        return this.data;
    }

    public void setData(ArrayList<Long> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Instances of other classes, including subclasses, never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserInfosRequest that = (UIGetUserInfosRequest) o;
        if (!JceUtil.equals(this.userId, that.userId) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the userId and list hashes, which are the two fields that equals compares.
        int[] _ds = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        // A shallow copy: the clone shares the UserId and the list with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        // A null list is left out rather than written, and readFrom accepts it as missing because
        // tag 1 is optional.
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    /**
     * A one-element list whose single 0L entry only marks Long as the element type for tag 1; the
     * zero is not data.
     */
    static ArrayList<Long> cache_data;
    static UserId cache_userId = null;

    public void readFrom(JceInputStream _is) {
        // Templates are created once and then reused, so later reads allocate no new prototype.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            Long element = 0L;
            cache_data.add(element);
        }
        // Reads the list under tag 1, using cache_data as the template for its element type.
        setData((ArrayList) _is.read((Object) cache_data, 1, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bb = new JceOutputStream();
        // Encodes the struct through writeTo so that the parcel bytes match the JCE wire format.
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

    public static final Parcelable.Creator<UIGetUserInfosRequest> CREATOR = new Parcelable.Creator<UIGetUserInfosRequest>() {
        public UIGetUserInfosRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            // The wrapped bytes are decoded into a new instance built with the no-arg constructor.
            bis.wrap(bytes);
            UIGetUserInfosRequest result = new UIGetUserInfosRequest();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserInfosRequest[] newArray(int size) {
            return new UIGetUserInfosRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserInfosRequest";
    }

    public String className() {
        return "Wolf.UIGetUserInfosRequest";
    }
}
