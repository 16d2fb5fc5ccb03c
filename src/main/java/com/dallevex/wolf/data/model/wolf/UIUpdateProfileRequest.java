/*
 * Pairs a UserId with a UserProfile and carries the pair through an Android Parcel as JCE-encoded
 * bytes under tags 0 and 1. writeToParcel encodes through writeTo and stores the output as one
 * byte array. CREATOR.createFromParcel wraps the bytes and calls readFrom on a freshly made
 * instance. readFrom decodes both nested structs through static templates that are created once
 * and shared by every instance.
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

public class UIUpdateProfileRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public UserProfile data = null;

    /**
     * Both fields stay null, because the setters only receive the fields' own initial values.
     */
    public UIUpdateProfileRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIUpdateProfileRequest(UserId userId, UserProfile data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserProfile getData() {
        return data;
    }

    public void setData(UserProfile data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UIUpdateProfileRequest other = (UIUpdateProfileRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // Field hashes a and b combine as (31 + a) * 31 + b, so the order of the two fields
        // affects the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data)
        });
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.userId, 0);
        // A null profile is omitted, so a reader sees no tag 1 at all.
        if (this.data != null) {
            out.write(this.data, 1);
        }
    }

    /**
     * Static template, created on first use and reused by every instance.
     */
    static UserId cacheUserId;

    static UserProfile cacheData;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is required, so a stream without it fails here instead of leaving userId null.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        if (cacheData == null) {
            cacheData = new UserProfile();
        }
        // Tag 1 is optional, which is consistent with writeTo skipping a null profile.
        this.setData((UserProfile) in.read(cacheData, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // One byte array holds the full encoding, and createFromParcel recovers it with
        // createByteArray.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UIUpdateProfileRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUpdateProfileRequest";
    }

    public static final Parcelable.Creator<UIUpdateProfileRequest> CREATOR = new Parcelable.Creator<UIUpdateProfileRequest>() {

        @Override
        public UIUpdateProfileRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIUpdateProfileRequest response = new UIUpdateProfileRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UIUpdateProfileRequest[] newArray(int size) {
            return new UIUpdateProfileRequest[size];
        }
    };
}
