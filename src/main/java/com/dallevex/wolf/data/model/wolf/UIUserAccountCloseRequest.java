/*
 * Holds a UserId and an int and moves them between JCE tagged bytes and Android Parcels. writeTo
 * places userId at tag 0 and the int at tag 1, and readFrom reads them back in the same order. The
 * Parcel path stores the writeTo output as one byte array, which CREATOR decodes with readFrom.
 * The static cache_userId is shared state used only while decoding.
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

public class UIUserAccountCloseRequest
        extends JceStruct implements Parcelable, Cloneable {
    public UserId userId = null;
    public int data = 0;
    /**
     * Lazily created template for decoding tag 0; because it is static, one instance serves every
     * readFrom call.
     */
    static UserId cache_userId;

    public static final Parcelable.Creator<UIUserAccountCloseRequest> CREATOR = new Parcelable.Creator() {
        public UIUserAccountCloseRequest createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);
            UIUserAccountCloseRequest _obj = new UIUserAccountCloseRequest();

            _obj.readFrom(_is);
            return _obj;
        }

        public UIUserAccountCloseRequest[] newArray(int _size) {
            return new UIUserAccountCloseRequest[_size];
        }
    };

    /**
     * Reassigns the initial null userId and 0 data through the setters, leaving the defaults
     * unchanged.
     */
    public UIUserAccountCloseRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIUserAccountCloseRequest(UserId userId, int data) {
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

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UIUserAccountCloseRequest _t = (UIUserAccountCloseRequest) _o;
        return (JceUtil.equals(this.userId, _t.userId)) &&
                (JceUtil.equals(this.data, _t.data));
    }

    @Override
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_result);
    }

    /**
     * Any CloneNotSupportedException from super.clone() is caught and turned into a null return
     * value.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.data, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Tag 0 is read with the required flag set, while tag 1 falls back to the current data
        // value, 0 for a fresh object, when it is absent.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        setData(_is.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIUserAccountCloseRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUserAccountCloseRequest";
    }
}
