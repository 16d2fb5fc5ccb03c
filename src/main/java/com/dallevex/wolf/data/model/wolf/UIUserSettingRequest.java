/*
 * Pairs a UserId with a UserSetting and serializes them as a JCE struct, with tag 0 for the user
 * and tag 1 for the setting. The same bytes back the Parcelable support: writeToParcel stores the
 * output of writeTo, and CREATOR rebuilds an object by running readFrom over it. Two static
 * templates, cache_userId and cache_data, are shared across all decoding and are created on first
 * use.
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

public class UIUserSettingRequest
        extends JceStruct implements Parcelable, Cloneable {
    public UserId userId = null;
    public UserSetting data = null;
    /**
     * Both caches stay null until the first readFrom and are reused afterwards only as type
     * templates for the nested structs.
     */
    static UserId cache_userId;
    static UserSetting cache_data;
    public static final Parcelable.Creator<UIUserSettingRequest> CREATOR = new Parcelable.Creator() {
        public UIUserSettingRequest createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);
            UIUserSettingRequest _obj = new UIUserSettingRequest();

            _obj.readFrom(_is);
            return _obj;
        }

        public UIUserSettingRequest[] newArray(int _size) {
            return new UIUserSettingRequest[_size];
        }
    };

    /**
     * Starts with both fields null, reapplied through the setters.
     */
    public UIUserSettingRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIUserSettingRequest(UserId userId, UserSetting data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserSetting getData() {
        return this.data;
    }

    public void setData(UserSetting data) {
        this.data = data;
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UIUserSettingRequest _t = (UIUserSettingRequest) _o;
        return (JceUtil.equals(this.userId, _t.userId)) &&
                (JceUtil.equals(this.data, _t.data));
    }

    /**
     * Combines the two JceUtil field hashes with Arrays.hashCode, so two requests that are equal
     * under equals hash the same.
     */
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_result);
    }

    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * userId is always written at tag 0, while a null data is skipped so that tag 1 is left out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Tag 0 is decoded as required and tag 1 as optional, matching how writeTo treats the two
        // fields.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_data == null) {
            cache_data = new UserSetting();
        }
        setData((UserSetting) _is.read(cache_data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream; the flags argument has no effect.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIUserSettingRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUserSettingRequest";
    }
}
