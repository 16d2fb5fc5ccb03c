/*
 * Carries two category numbers as a small JCE struct that can also be sent through Android
 * Parcels. writeTo writes category1 at tag 0 and category2 at tag 1, readFrom reads them back from
 * the same tags, and Parcel transport stores that JCE encoding as a single byte array. equals and
 * hashCode compare both values in order.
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

public class GetGoodsParam extends JceStruct implements Parcelable, Cloneable {
    public int category1 = 0;
    public int category2 = 0;

    /**
     * Both categories start at 0, applied through the setters.
     */
    public GetGoodsParam() {
        this.setCategory1(this.category1);
        this.setCategory2(this.category2);
    }

    public GetGoodsParam(int category1, int category2) {
        this.setCategory1(category1);
        this.setCategory2(category2);
    }

    public int getCategory1() {
        return this.category1;
    }

    public void setCategory1(int category1) {
        this.category1 = category1;
    }

    public int getCategory2() {
        return this.category2;
    }

    public void setCategory2(int category2) {
        this.category2 = category2;
    }

    public String className() {
        return "Wolf.GetGoodsParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GetGoodsParam";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGoodsParam that = (GetGoodsParam) obj;
        // Each field is compared only with its counterpart, so category1 3 with category2 5 does
        // not equal category1 5 with category2 3.
        return JceUtil.equals(this.category1, that.category1) && JceUtil.equals(this.category2, that.category2);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weights each hash by its position, so swapping the two category values
        // normally changes the result.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.category1), JceUtil.hashCode(this.category2) });
    }

    @Override
    public Object clone() {
        // The shallow copy fully separates the two int fields; the result is null if
        // CloneNotSupportedException is caught.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always writes both ints, zero included; these tag numbers are the contract with
        // readFrom.
        _os.write(this.category1, 0);
        _os.write(this.category2, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each current field value goes to the reader with its tag and false as the third
        // argument.
        this.setCategory1(_is.read(this.category1, 0, false));
        this.setCategory2(_is.read(this.category2, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.category1, "category1");
        _ds.display(this.category2, "category2");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored and the struct is written as one JCE byte array, which
        // CREATOR reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GetGoodsParam> CREATOR = new android.os.Parcelable.Creator<GetGoodsParam>() {

        @Override
        public GetGoodsParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetGoodsParam _o = new GetGoodsParam();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetGoodsParam[] newArray(int i) {
            return new GetGoodsParam[i];
        }
    };
}
