/*
 * Pairs a UserId with a PushOfflineMessage payload and carries the pair through an Android Parcel
 * as JCE-encoded bytes. writeToParcel calls writeTo, which writes userId under tag 0 and data
 * under tag 1, then stores the result as one byte array. CREATOR.createFromParcel wraps those
 * bytes, builds an empty instance and fills it through readFrom. readFrom relies on static
 * templates of each nested type that are created once and shared by every instance.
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

public class UISendPushOfflineMsgRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public PushOfflineMessage data = null;

    /**
     * Each setter receives the field's own initial value, so userId and data stay null until a
     * setter or readFrom fills them.
     */
    public UISendPushOfflineMsgRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UISendPushOfflineMsgRequest(UserId userId, PushOfflineMessage data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public PushOfflineMessage getData() {
        return data;
    }

    public void setData(PushOfflineMessage data) {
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
        UISendPushOfflineMsgRequest other = (UISendPushOfflineMsgRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode folds the field hashes a and b in order as (31 + a) * 31 + b. For
        // example, hashes 1 and 2 give 32 * 31 + 2 = 994, and swapping them gives a different
        // result.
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
        // A null payload is left out of the encoding, so a reader finds tag 1 absent.
        if (this.data != null) {
            out.write(this.data, 1);
        }
    }

    /**
     * Static, so one template per nested type is shared by all instances and all readFrom calls.
     */
    static UserId cacheUserId;

    static PushOfflineMessage cacheData;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is read as required, so a stream without it makes the read fail instead of leaving
        // userId unset.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        if (cacheData == null) {
            cacheData = new PushOfflineMessage();
        }
        // Tag 1 is optional, which matches writeTo omitting it when data is null.
        this.setData((PushOfflineMessage) in.read(cacheData, 1, false));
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
        // The whole encoding travels as a single byte array, which createFromParcel reads back
        // with createByteArray.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UISendPushOfflineMsgRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UISendPushOfflineMsgRequest";
    }

    public static final Parcelable.Creator<UISendPushOfflineMsgRequest> CREATOR = new Parcelable.Creator<UISendPushOfflineMsgRequest>() {

        @Override
        public UISendPushOfflineMsgRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UISendPushOfflineMsgRequest response = new UISendPushOfflineMsgRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UISendPushOfflineMsgRequest[] newArray(int size) {
            return new UISendPushOfflineMsgRequest[size];
        }
    };
}
