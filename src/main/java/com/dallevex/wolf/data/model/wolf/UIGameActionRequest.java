/*
 * Carries a UserId and a GameAction data between the JCE wire format and Android Parcels. writeTo
 * puts userId at tag 0 and data at tag 1, and readFrom reads them back in the same order.
 * writeToParcel and CREATOR reuse that byte form, so the Parcel content always matches what
 * writeTo produces. The two static cached_ fields are created on the first decode and are shared
 * by all instances as the objects handed to the stream for the nested structs.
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

public class UIGameActionRequest extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<UIGameActionRequest> CREATOR = new Parcelable.Creator<UIGameActionRequest>() {
        @Override
        public UIGameActionRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGameActionRequest obj = new UIGameActionRequest();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGameActionRequest[] newArray(int size) {
            return new UIGameActionRequest[size];
        }
    };
    public com.dallevex.wolf.data.model.wolf.UserId userId = null;
    public com.dallevex.wolf.data.model.wolf.GameAction data = null;

    /**
     * Both fields start null, so a default-built request has neither a user nor an action until
     * the setters are called.
     */
    public UIGameActionRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGameActionRequest(com.dallevex.wolf.data.model.wolf.UserId userId, com.dallevex.wolf.data.model.wolf.GameAction gameAction) {
        setUserId(userId);
        setData(gameAction);
    }

    public com.dallevex.wolf.data.model.wolf.UserId getUserId() {
        return this.userId;
    }

    public void setUserId(com.dallevex.wolf.data.model.wolf.UserId userId) {
        this.userId = userId;
    }

    public com.dallevex.wolf.data.model.wolf.GameAction getData() {
        return this.data;
    }

    public void setData(com.dallevex.wolf.data.model.wolf.GameAction gameAction) {
        this.data = gameAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIGameActionRequest that = (UIGameActionRequest) obj;
        // This covers the same two fields that hashCode folds, which keeps equal requests hashing
        // alike.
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
        // userId is written with no null check, unlike data on the next line.
        jceOutputStream.write(this.userId, 0);
        // A null data is left out entirely. For example, a request with only userId set encodes
        // just tag 0.
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created once, on the first decode by any instance, and is reused
        // afterwards.
        if (cached_userId == null) {
            cached_userId = new com.dallevex.wolf.data.model.wolf.UserId();
        }
        // Tag 0 is marked required, so every encoded request is expected to carry a user id.
        setUserId((com.dallevex.wolf.data.model.wolf.UserId) jceInputStream.read(cached_userId, 0, true));
        if (cached_data == null) {
            cached_data = new com.dallevex.wolf.data.model.wolf.GameAction();
        }
        // Tag 1 is optional. When it is missing, data becomes whatever the stream returns for an
        // absent struct.
        setData((com.dallevex.wolf.data.model.wolf.GameAction) jceInputStream.read(cached_data, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encoding through writeTo keeps the Parcel bytes identical to the JCE wire form that
        // CREATOR decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These prototypes are static and shared across instances rather than owned by any one
     * request.
     */
    static UserId cached_userId;
    static GameAction cached_data;

    public String className() {
        return "Wolf.UIGameActionRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGameActionRequest";
    }
}
