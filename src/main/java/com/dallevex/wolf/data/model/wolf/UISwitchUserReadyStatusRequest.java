/*
 * Pairs a UserId with a SwitchUserReadyStatusParam and carries both through an Android Parcel as
 * JCE-encoded bytes. writeTo puts userId at tag 0 and adds data at tag 1 only when it is non-null,
 * and writeToParcel wraps that output as one byte array. CREATOR.createFromParcel reverses this by
 * wrapping the bytes and calling readFrom on an empty instance. readFrom draws on lazily created
 * static templates of UserId and SwitchUserReadyStatusParam, which all instances share.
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

public class UISwitchUserReadyStatusRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public SwitchUserReadyStatusParam data = null;

    /**
     * Passing the initial values back through the setters leaves both fields null.
     */
    public UISwitchUserReadyStatusRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UISwitchUserReadyStatusRequest(UserId userId, SwitchUserReadyStatusParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public SwitchUserReadyStatusParam getData() {
        return data;
    }

    public void setData(SwitchUserReadyStatusParam data) {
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
        UISwitchUserReadyStatusRequest other = (UISwitchUserReadyStatusRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // The combined hash is (31 + a) * 31 + b over the field hashes in declaration order. For
        // example, a = 2 and b = 0 give 33 * 31 = 1023.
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
        // data is written only when present, so an encoding can consist of tag 0 alone.
        if (this.data != null) {
            out.write(this.data, 1);
        }
    }

    /**
     * Static template, allocated once on the first readFrom and shared by every instance
     * afterwards.
     */
    static UserId cacheUserId;

    static SwitchUserReadyStatusParam cacheData;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is read as required, so a stream lacking it causes the read to fail.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        if (cacheData == null) {
            cacheData = new SwitchUserReadyStatusParam();
        }
        // Tag 1 is optional, because writeTo drops it whenever data is null.
        this.setData((SwitchUserReadyStatusParam) in.read(cacheData, 1, false));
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
        // The encoding is stored as a single byte array, which createFromParcel restores with
        // createByteArray.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UISwitchUserReadyStatusRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusRequest";
    }

    public static final Parcelable.Creator<UISwitchUserReadyStatusRequest> CREATOR = new Parcelable.Creator<UISwitchUserReadyStatusRequest>() {

        @Override
        public UISwitchUserReadyStatusRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UISwitchUserReadyStatusRequest response = new UISwitchUserReadyStatusRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UISwitchUserReadyStatusRequest[] newArray(int size) {
            return new UISwitchUserReadyStatusRequest[size];
        }
    };
}
