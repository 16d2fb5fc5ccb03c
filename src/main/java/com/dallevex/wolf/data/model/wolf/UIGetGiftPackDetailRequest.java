/*
 * Holds a request made of a UserId struct under JCE tag 0 and a long under tag 1, with writeTo and
 * readFrom as the codec pair. The Parcelable methods carry the encoded bytes through a parcel as
 * one array. readFrom requires tag 0 and decodes it using a static UserId template, created on the
 * first read and shared by all instances.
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

public class UIGetGiftPackDetailRequest extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {
    public static final Parcelable.Creator<UIGetGiftPackDetailRequest> CREATOR = new Parcelable.Creator<UIGetGiftPackDetailRequest>() {
        @Override
        public UIGetGiftPackDetailRequest createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] buffer = parcel.createByteArray();
            _is.wrap(buffer);
            UIGetGiftPackDetailRequest _ret = new UIGetGiftPackDetailRequest();
            // Because decoding starts from a new instance, data is 0 unless tag 1 appears in the
            // bytes.
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UIGetGiftPackDetailRequest[] newArray(int size) {
            return new UIGetGiftPackDetailRequest[size];
        }
    };
    public UserId userId = null;
    public long data = 0L;

    public UIGetGiftPackDetailRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIGetGiftPackDetailRequest(UserId user_id, long data) {
        setUserId(user_id);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId user_id) {
        this.userId = user_id;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        @SuppressWarnings("unchecked")
        UIGetGiftPackDetailRequest t = (UIGetGiftPackDetailRequest) other;
        // Compares userId and data through JceUtil, and only for objects of exactly this class.
        return (JceUtil.equals(userId, t.userId) &&
                JceUtil.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        // Both fields that equals compares are hashed, so equal requests get equal hash codes.
        int[] __h = {JceUtil.hashCode(userId), JceUtil.hashCode(data)};
        return Arrays.hashCode(__h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, leaving null as the
            // result.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both tags are always written; on reading, tag 0 is mandatory and tag 1 is optional.
        _os.write(userId, 0);
        _os.write(data, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static UserId only tells the reader which struct type to build; it is created once.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setUserId((UserId) _is.read((JceStruct) cachedUserId, 0, true));
        // The current data is passed as the fallback, so when tag 1 is missing a fresh instance
        // keeps 0.
        setData(_is.read(data, 1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as a single array, the layout that CREATOR
        // decodes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGiftPackDetailRequest";
    }

    /**
     * Returns the Wolf-prefixed dotted name, as opposed to fullClassName's package path.
     */
    public String className() {
        return "Wolf.UIGetGiftPackDetailRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends userId and data with their labels at the indent level given by _level.
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(userId, "userId");
        ds.display(data, "data");
    }

    /**
     * Shared decoding template for tag 0, created lazily in readFrom.
     */
    static UserId cachedUserId;
}
