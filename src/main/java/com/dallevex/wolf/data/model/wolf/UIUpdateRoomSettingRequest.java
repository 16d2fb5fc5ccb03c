/*
 * Pairs a UserId with a RoomSetting and carries the pair through an Android Parcel as JCE-encoded
 * bytes. writeTo writes userId at tag 0 and writes data at tag 1 only when non-null, and
 * writeToParcel stores that output as a byte array. CREATOR.createFromParcel wraps the array and
 * runs readFrom on a new empty instance. The nested UserId and RoomSetting are decoded through
 * lazily created static templates shared by all instances.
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

public class UIUpdateRoomSettingRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public RoomSetting data = null;

    /**
     * The initial values are fed back through the setters, so userId and data remain null.
     */
    public UIUpdateRoomSettingRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIUpdateRoomSettingRequest(UserId userId, RoomSetting data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public RoomSetting getData() {
        return data;
    }

    public void setData(RoomSetting data) {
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
        UIUpdateRoomSettingRequest other = (UIUpdateRoomSettingRequest) o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // Computes (31 + a) * 31 + b over the two field hashes. For example, a = 3 and b = 1 give
        // 34 * 31 + 1 = 1055.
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
        // A null setting is left out, so the encoding may stop after tag 0.
        if (this.data != null) {
            out.write(this.data, 1);
        }
    }

    /**
     * Shared by every instance, and built only on the first readFrom call.
     */
    static UserId cacheUserId;

    static RoomSetting cacheData;

    @Override
    public void readFrom(JceInputStream in) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // Tag 0 is required, so a stream missing userId makes decoding fail.
        this.setUserId((UserId) in.read(cacheUserId, 0, true));
        if (cacheData == null) {
            cacheData = new RoomSetting();
        }
        // Tag 1 is optional, which matches writeTo omitting a null setting.
        this.setData((RoomSetting) in.read(cacheData, 1, false));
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
        // The encoding is written as one byte array, and createFromParcel expects exactly that and
        // reads it with createByteArray.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UIUpdateRoomSettingRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingRequest";
    }

    public static final Parcelable.Creator<UIUpdateRoomSettingRequest> CREATOR = new Parcelable.Creator<UIUpdateRoomSettingRequest>() {

        @Override
        public UIUpdateRoomSettingRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIUpdateRoomSettingRequest response = new UIUpdateRoomSettingRequest();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UIUpdateRoomSettingRequest[] newArray(int size) {
            return new UIUpdateRoomSettingRequest[size];
        }
    };
}
