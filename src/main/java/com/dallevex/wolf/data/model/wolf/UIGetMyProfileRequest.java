/*
 * Carries a request for the caller's own profile and converts it between TAF JCE bytes and Android
 * Parcels. It has two parts: a UserId at tag 0 and a long data value at tag 1. writeTo always
 * emits both tags. readFrom requires tag 0 and treats tag 1 as optional. writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR rebuilds the object by running readFrom on them.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取我的信息详情请求
 */
public class UIGetMyProfileRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * Wraps the byte array from writeToParcel in a JceInputStream and decodes it with readFrom.
     * Because tag 0 is required, bytes without a user id fail to decode.
     */
    public static final Creator<UIGetMyProfileRequest> CREATOR = new Creator<UIGetMyProfileRequest>() {
        @Override
        public UIGetMyProfileRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UIGetMyProfileRequest request = new UIGetMyProfileRequest();
            request.readFrom(input);
            return request;
        }

        @Override
        public UIGetMyProfileRequest[] newArray(int size) {
            return new UIGetMyProfileRequest[size];
        }
    };

    /**
     * Template that tells the JCE reader to decode tag 0 as a UserId. It is created lazily in
     * readFrom and shared by all instances.
     */
    static UserId cache_userId;
    /**
     * 用户信息
     */
    public UserId userId = null;

    /**
     * Written at tag 1. When tag 1 is missing on read, the current value, 0 for a new instance, is
     * kept.
     */
    public long data = 0;

    /**
     * The setters reassign the declared defaults, so a new request has userId null and data 0.
     */
    public UIGetMyProfileRequest() {
        this.setUserId(this.userId);
        this.setData(this.data);
    }

    public UIGetMyProfileRequest(UserId userId, long data) {
        this.setUserId(userId);
        this.setData(data);
    }

    public String className() {
        return "Wolf.UIGetMyProfileRequest";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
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

    /**
     * Equal only to an object of exactly this class whose userId and data both match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetMyProfileRequest other = (UIGetMyProfileRequest) o;
            return JceUtil.equals(this.userId, other.userId)
                    && JceUtil.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For hashes u and d of userId and data, Arrays.hashCode yields (31 + u) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the empty catch leaves copy at null and null is returned.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
          ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Both tags are written with no null check on userId.
        output.write(this.userId, 0);
        output.write(this.data, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The template is created once and reused by every later read.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) input.read(cache_userId, 0, true));
        this.setData(input.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends userId and data by name to builder at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.data, "data");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetMyProfileRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries exactly the bytes writeTo produces, which CREATOR reads back through
        // readFrom.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
