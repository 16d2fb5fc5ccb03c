/*
 * Sends a user identity together with a code string, encoded as a Jce struct with userId at tag 0
 * and the string at tag 1. writeTo and readFrom fix that layout. The Parcelable methods reuse it
 * by storing the encoded bytes in a byte array and decoding them into a new instance. A static
 * UserId template, made on the first read, is shared for decoding tag 0.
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

public class UIExchangeCodeActivityRequest extends JceStruct implements Parcelable, Cloneable {
    // 用户id信息
    public UserId userId = null;

    // 激活码代码
    public String data = "";

    /**
     * Setters get the defaults back, leaving userId null and data as the empty string.
     */
    public UIExchangeCodeActivityRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIExchangeCodeActivityRequest(UserId userId, String data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIExchangeCodeActivityRequest other = (UIExchangeCodeActivityRequest)o;
        // Both fields must match; the casts select JceUtil's Object overload for comparing the
        // string.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil
                .equals((Object)this.data, (Object)other.data));
    }

    public int hashCode() {
        // For field hashes 4 and 7, Arrays.hashCode gives 31*(31+4)+7 = 1092.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        // Only a non-null string is written; a null one leaves tag 1 out of the encoding.
        if (this.data != null)
            _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null)
            cache_userId = new UserId();
        // Tag 0 is required, so input without a user identity fails to decode.
        setUserId((UserId)_is.read(cache_userId, 0, true));
        // Tag 1 is optional and read directly as a string, so it needs no template, unlike the
        // struct at tag 0.
        setData(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public String className() {
        return "Wolf.UIExchangeCodeActivityRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIExchangeCodeActivityRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // createFromParcel decodes these bytes with readFrom, so both methods must use the same
        // tags.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIExchangeCodeActivityRequest> CREATOR = new Parcelable.Creator<UIExchangeCodeActivityRequest>() {
        public UIExchangeCodeActivityRequest createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIExchangeCodeActivityRequest res = new UIExchangeCodeActivityRequest();
            res.readFrom(tmpIs);
            return res;
        }

        public UIExchangeCodeActivityRequest[] newArray(int size) {
            return new UIExchangeCodeActivityRequest[size];

        }
    };


    /**
     * Type template for tag 0, shared by all instances and created lazily.
     */
    static UserId cache_userId;
}
