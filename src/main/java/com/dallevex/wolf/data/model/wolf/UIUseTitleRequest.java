/*
 * Carries a UserId and an int value and encodes them as a JCE struct, with the user at tag 0 and
 * the int at tag 1. Parcel transport wraps that same JCE byte encoding, so writeTo, readFrom,
 * writeToParcel and CREATOR all depend on the tag numbers staying in step. Equality and hashing
 * cover both fields.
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

public class UIUseTitleRequest
        extends JceStruct implements Parcelable, Cloneable {
    public UserId userId = null;
    public int data = 0;
    /**
     * Shared by all instances and built on the first readFrom; it only tells the stream which
     * struct type sits at tag 0.
     */
    static UserId cache_userId;
    public static final Parcelable.Creator<UIUseTitleRequest> CREATOR = new Parcelable.Creator() {
        public UIUseTitleRequest createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);
            UIUseTitleRequest _obj = new UIUseTitleRequest();

            _obj.readFrom(_is);
            return _obj;
        }

        public UIUseTitleRequest[] newArray(int _size) {
            return new UIUseTitleRequest[_size];
        }
    };

    public UIUseTitleRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIUseTitleRequest(UserId userId, int data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getData() {
        return this.data;
    }

    public void setData(int data) {
        this.data = data;
    }

    /**
     * The getClass() comparison means an instance of a subclass never equals one of this class,
     * even when the fields match.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UIUseTitleRequest _t = (UIUseTitleRequest) _o;
        return (JceUtil.equals(this.userId, _t.userId)) &&
                (JceUtil.equals(this.data, _t.data));
    }

    /**
     * Hashes each field with JceUtil and folds the two values through Arrays.hashCode, covering
     * exactly the fields that equals compares.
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
     * Both tags are written unconditionally; readFrom expects tag 0 as required and tag 1 as
     * optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        // Passing the current data as the first argument supplies the value kept when tag 1 is
        // absent, 0 for a fresh object.
        setData(_is.read(this.data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIUseTitleRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUseTitleRequest";
    }
}
