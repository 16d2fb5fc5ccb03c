/*
 * Carries a UserId and a long data between the JCE wire format and Android Parcels. writeTo emits
 * userId at tag 0 and data at tag 1, and readFrom reads them in the same order. writeToParcel and
 * CREATOR reuse that byte form. The static cached_userId is created on the first decode and is
 * then shared by every instance as the prototype for tag 0.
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

public class UIGetAccessoryDetailRequest extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<UIGetAccessoryDetailRequest> CREATOR = new Parcelable.Creator<UIGetAccessoryDetailRequest>() {
        @Override
        public UIGetAccessoryDetailRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGetAccessoryDetailRequest obj = new UIGetAccessoryDetailRequest();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGetAccessoryDetailRequest[] newArray(int size) {
            return new UIGetAccessoryDetailRequest[size];
        }
    };
    public UserId userId = null;
    public long data = 0L;

    /**
     * A fresh request has a null userId and data 0.
     */
    public UIGetAccessoryDetailRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetAccessoryDetailRequest(UserId userId, long j) {
        setUserId(userId);
        setData(j);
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

    public void setData(long j) {
        this.data = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIGetAccessoryDetailRequest that = (UIGetAccessoryDetailRequest) obj;
        // The long field is compared by value through JceUtil, and userId is compared alongside
        // it.
        return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // userId is written without a null check. data is a primitive, so it is always written,
        // even when it is 0.
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.data, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The shared UserId is created only once, on the first decode by any instance.
        if (cached_userId == null) {
            cached_userId = new UserId();
        }
        // Tag 0 is required, so each encoded request must include a user id.
        setUserId((UserId) jceInputStream.read(cached_userId, 0, true));
        // The current data is the fallback for an absent tag 1. For example, decoding into a fresh
        // instance from bytes that lack tag 1 leaves data at 0.
        setData(jceInputStream.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries exactly the bytes writeTo produces, which CREATOR decodes with
        // readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static UserId cached_userId;

    public String className() {
        return "Wolf.UIGetAccessoryDetailRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetAccessoryDetailRequest";
    }
}
