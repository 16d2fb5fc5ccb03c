/*
 * Carries a user identity and room parameters as a Jce struct, with userId at tag 0 and data at
 * tag 1. writeTo and readFrom fix that tag layout. writeToParcel and CREATOR reuse it by storing
 * the encoded bytes as one byte array and decoding them into a fresh instance. Decoding relies on
 * two static template objects that are created on the first read and shared by every instance.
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

public class UIEnterRoomRequest extends JceStruct implements Parcelable, Cloneable {
    // 用户
    public UserId userId = null;

    // 参数
    public RoomParam data = null;

    /**
     * Each setter receives the field's own initial value, so userId and data stay null until they
     * are set.
     */
    public UIEnterRoomRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIEnterRoomRequest(UserId userId, RoomParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    public RoomParam getData() {
        return this.data;
    }

    public void setData(RoomParam value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIEnterRoomRequest other = (UIEnterRoomRequest)o;
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        // Folds the two field hashes through Arrays.hashCode: for hashes 3 and 5 the result is
        // 31*(31*1+3)+5 = 1059.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // userId is always written, while a null data is skipped and tag 1 is absent from the
        // output.
        _os.write(this.userId, 0);
        if (this.data != null)
            _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null)
            cache_userId = new UserId();
        // Tag 0 is read as required, so input lacking it makes the read fail; cache_userId tells
        // the stream which struct type to decode.
        setUserId((UserId)_is.read(cache_userId, 0, true));
        if (cache_data == null)
            cache_data = new RoomParam();
        setData((RoomParam)_is.read(cache_data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display((JceStruct)this.data, "data");
    }

    public String className() {
        // Protocol-side name, separate from the Java name returned by fullClassName.
        return "Wolf.UIEnterRoomRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIEnterRoomRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // The Parcel holds only the Jce bytes, so createFromParcel must decode them with readFrom
        // using the same tags; flags are not consulted.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIEnterRoomRequest> CREATOR = new Parcelable.Creator<UIEnterRoomRequest>() {
        public UIEnterRoomRequest createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIEnterRoomRequest res = new UIEnterRoomRequest();
            res.readFrom(tmpIs);
            return res;
        }

        public UIEnterRoomRequest[] newArray(int size) {
            return new UIEnterRoomRequest[size];
        }
    };

    /**
     * Type templates for tags 0 and 1, filled lazily in readFrom.
     */
    static UserId cache_userId;

    static RoomParam cache_data;
}
