/*
 * Holds a request made of a UserId struct under JCE tag 0 and a GetGameOperationParam struct under
 * tag 1. writeTo and readFrom mirror each other. The Parcelable methods carry the encoded struct
 * as one byte array. readFrom decodes both nested structs using two static template instances,
 * each created on the first read and shared by every instance of this class.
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

public class UIGetGameOperationRequest extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetGameOperationRequest> CREATOR = new Parcelable.Creator<UIGetGameOperationRequest>() {
        @Override
        public UIGetGameOperationRequest createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            UIGetGameOperationRequest _ret = new UIGetGameOperationRequest();
            // The parcel must hold exactly the single array that writeToParcel produced.
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetGameOperationRequest[] newArray(int size) {
            return new UIGetGameOperationRequest[size];
        }
    };
    public UserId userId = null;
    public GetGameOperationParam data = null;

    public UIGetGameOperationRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetGameOperationRequest(UserId userId, GetGameOperationParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public GetGameOperationParam getData() {
        return data;
    }

    public void setData(GetGameOperationParam data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetGameOperationRequest t = (UIGetGameOperationRequest) other;
        // Only instances of exactly this class can match, and both nested structs are compared
        // through JceUtil.
        return (JceUtil.equals(userId, t.userId) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, keeping the two methods consistent.
        int[] __h = {JceUtil.hashCode(userId), JceUtil.hashCode(data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is ignored and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId is always written under tag 0, which readFrom requires; data is written only when
        // non-null, and tag 1 is read as optional.
        _os.write(userId, 0);
        if (data != null) {
            _os.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static UserId only tells the reader which struct class to decode; it is built once.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setUserId((UserId) _is.read((JceStruct) cachedUserId, 0, true));
        // A separate static template does the same job for the optional GetGameOperationParam
        // under tag 1.
        if (cachedData == null) {
            cachedData = new GetGameOperationParam();
        }
        setData((GetGameOperationParam) _is.read((JceStruct) cachedData, 1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as one array, the form that CREATOR reads
        // back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGameOperationRequest";
    }

    /**
     * Returns the Wolf-prefixed dotted name, not the package path returned by fullClassName.
     */
    public String className() {
        return "Wolf.UIGetGameOperationRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both nested structs with their labels at the indent level given by _level.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(userId, "userId");
        ds.display(data, "data");
    }

    /**
     * Lazily created decoding templates, shared across all instances and touched only by readFrom.
     */
    static UserId cachedUserId;
    static GetGameOperationParam cachedData;
}
