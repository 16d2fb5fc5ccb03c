/*
 * Carries a rank list query: a UserId that must be present and an optional RankListParam. It moves
 * through JCE tagged encoding, where writeTo and readFrom agree on tags 0 and 1. It also moves
 * through Android parcels, where the writeTo bytes are stored as one byte array and decoded again
 * by CREATOR through readFrom. Two static cache fields, shared by all instances, give readFrom the
 * struct type to decode at each tag.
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

public class UIGetRankListRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public RankListParam data = null;

    /**
     * Leaves userId and data null; set userId before encoding, because writeTo emits tag 0 with no
     * null check.
     */
    public UIGetRankListRequest() {
        setUserId(userId);
        setData(data);
    }

    public UIGetRankListRequest(UserId userId, RankListParam data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public RankListParam getData() {
        return data;
    }

    public void setData(RankListParam data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetRankListRequest other = (UIGetRankListRequest) o;
        return (JceUtil.equals(userId, other.userId) && JceUtil.equals(data, other.data));
    }

    public int hashCode() {
        // Two field hashes u and d fold as (31 + u) * 31 + d; for 2 and 5 that is 33 * 31 + 5 =
        // 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(data)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Unlike data, userId is written unconditionally, matching the required read of tag 0 in
        // readFrom.
        _os.write(userId, 0);
        if (null != data) {
            _os.write(data, 1);
        }
    }

    static UserId cacheUserId;

    static RankListParam cacheData;

    public void readFrom(JceInputStream _is) {
        // Templates are built once on first use and shared across all instances.
        if (null == cacheUserId) {
            cacheUserId = new UserId();
        }
        // Tag 0 is read as required while tag 1 is optional, mirroring which fields writeTo always
        // emits.
        setUserId((UserId) _is.read(cacheUserId, 0, true));
        if (null == cacheData) {
            cacheData = new RankListParam();
        }
        setData((RankListParam) _is.read(cacheData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetRankListRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetRankListRequest";
    }

    public static final Creator<UIGetRankListRequest> CREATOR = new Creator<UIGetRankListRequest>() {
        @Override
        public UIGetRankListRequest createFromParcel(Parcel in) {
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            UIGetRankListRequest req = new UIGetRankListRequest();
            req.readFrom(_is);
            return req;
        }

        @Override
        public UIGetRankListRequest[] newArray(int size) {
            return new UIGetRankListRequest[size];
        }
    };
}
