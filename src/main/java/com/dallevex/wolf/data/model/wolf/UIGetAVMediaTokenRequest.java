/*
 * Carries a UserId and a string data between the JCE wire format and Android Parcels. writeTo puts
 * userId at tag 0 and data at tag 1, and readFrom reads them back in that order. writeToParcel and
 * CREATOR reuse the writeTo bytes. The static cached_userId is created on the first decode and is
 * then shared by every instance as the object handed to the stream for tag 0.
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

public class UIGetAVMediaTokenRequest extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<UIGetAVMediaTokenRequest> CREATOR = new Parcelable.Creator<UIGetAVMediaTokenRequest>() {
        @Override
        public UIGetAVMediaTokenRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGetAVMediaTokenRequest obj = new UIGetAVMediaTokenRequest();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGetAVMediaTokenRequest[] newArray(int size) {
            return new UIGetAVMediaTokenRequest[size];
        }
    };
    public UserId userId = null;
    public String data = "";

    /**
     * The fields start as a null userId and an empty data.
     */
    public UIGetAVMediaTokenRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetAVMediaTokenRequest(UserId userId, String str) {
        setUserId(userId);
        setData(str);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String str) {
        this.data = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIGetAVMediaTokenRequest that = (UIGetAVMediaTokenRequest) obj;
        // This covers the same two fields that hashCode uses, in the same order.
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
        // A CloneNotSupportedException is swallowed, and the caller receives null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // userId is written without a null check. data is written only when it is non-null, so a
        // null data leaves tag 1 absent.
        jceOutputStream.write(this.userId, 0);
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is created lazily by the first decode of any instance and is then
        // kept for all later decodes.
        if (cached_userId == null) {
            cached_userId = new UserId();
        }
        // Tag 0 is required, so a stream must carry a user id.
        setUserId((UserId) jceInputStream.read(cached_userId, 0, true));
        // Tag 1 is optional, and an absent string leaves data at whatever readString returns for a
        // missing tag.
        setData(jceInputStream.readString(1, false));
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
        // Encoding through writeTo keeps the Parcel bytes in the same layout that CREATOR decodes
        // with readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static UserId cached_userId;

    public String className() {
        return "Wolf.UIGetAVMediaTokenRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenRequest";
    }
}
