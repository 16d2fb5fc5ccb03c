/*
 * Pairs a UserId with an int value and carries the pair through an Android Parcel as JCE-encoded
 * bytes under tags 0 and 1. writeToParcel encodes through writeTo and stores one byte array.
 * CREATOR.createFromParcel wraps that array and runs readFrom on a fresh instance. Only the nested
 * UserId needs a static template shared across instances, because the int is decoded directly.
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

public class UIStopGameRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public int data = 0;

    /**
     * The setters receive the initial values, so a new instance holds a null userId and a data of
     * 0.
     */
    public UIStopGameRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIStopGameRequest(UserId userId, int data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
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
        UIStopGameRequest other = (UIStopGameRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // The two field hashes are combined in order as (31 + a) * 31 + b, so instances that are
        // equal under equals also hash equally.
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
        // The int is written with no check, so tag 1 appears in every encoding this method
        // produces, even when the value is 0.
        out.write(this.data, 1);
    }

    static UserId cacheUserId;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is required and is decoded through the shared UserId template, so a stream missing
        // it fails here.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        // The current data is passed as the fallback, so a stream without tag 1 keeps the existing
        // value. On an instance made by createFromParcel, that value is 0.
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
        // Storing the encoding as one byte array lets createFromParcel restore it with
        // createByteArray in the same order.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UIStopGameRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIStopGameRequest";
    }

    public static final Parcelable.Creator<UIStopGameRequest> CREATOR = new Parcelable.Creator<UIStopGameRequest>() {

        @Override
        public UIStopGameRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIStopGameRequest response = new UIStopGameRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UIStopGameRequest[] newArray(int size) {
            return new UIStopGameRequest[size];
        }
    };
}
