/*
 * Pairs a UserId with a 64-bit value and carries the pair through an Android Parcel as JCE-encoded
 * bytes. writeTo places userId at tag 0 and the long at tag 1, and writeToParcel stores that
 * output as one byte array. CREATOR.createFromParcel wraps the array in a JceInputStream and runs
 * readFrom on a newly built instance. The nested UserId is decoded through a static template that
 * every instance shares.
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

public class UISwitchPackAccessoryUsedRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    /**
     * Encoded at tag 1. When that tag is missing, readFrom keeps whatever this field already
     * holds.
     */
    public long data = 0L;

    /**
     * userId is left null and data 0L, because each setter receives the field's own initial value.
     */
    public UISwitchPackAccessoryUsedRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UISwitchPackAccessoryUsedRequest(UserId userId, long data) {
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
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UISwitchPackAccessoryUsedRequest other = (UISwitchPackAccessoryUsedRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode yields (31 + a) * 31 + b for the field hashes a and b. For example, a =
        // 0 and b = 5 give 31 * 31 + 5 = 966.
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
        // The long is always written, so every encoding from this method contains tag 1.
        out.write(this.data, 1);
    }

    /**
     * Created on first use in readFrom and then reused by all instances.
     */
    static UserId cacheUserId;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is required, so decoding stops with a failure when it is absent rather than
        // leaving userId null.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        // The existing data is the fallback for a missing tag 1. On an instance built by
        // createFromParcel, that is 0L.
        this.setData(in.read(this.data, 1, false));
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
        // createFromParcel reads this array back with createByteArray, so the two must stay a
        // matched pair.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UISwitchPackAccessoryUsedRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UISwitchPackAccessoryUsedRequest";
    }

    public static final Parcelable.Creator<UISwitchPackAccessoryUsedRequest> CREATOR = new Parcelable.Creator<UISwitchPackAccessoryUsedRequest>() {

        @Override
        public UISwitchPackAccessoryUsedRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UISwitchPackAccessoryUsedRequest response = new UISwitchPackAccessoryUsedRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UISwitchPackAccessoryUsedRequest[] newArray(int size) {
            return new UISwitchPackAccessoryUsedRequest[size];
        }
    };
}
