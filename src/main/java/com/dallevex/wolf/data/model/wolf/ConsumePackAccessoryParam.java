/*
 * Holds a long skuId and an int num, serialises them as JCE tags 0 and 1, and layers Parcel
 * support on that encoding. Both fields are primitives, so writeTo always emits both tags, and
 * readFrom treats both as optional and keeps the current value for any tag that is absent. For
 * example, new ConsumePackAccessoryParam(7L, 2) encodes tag 0 = 7 and tag 1 = 2, and a Parcel
 * round trip decodes into a fresh instance that equals the original.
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

public class ConsumePackAccessoryParam extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ConsumePackAccessoryParam> CREATOR = new Creator<ConsumePackAccessoryParam>() {
        @Override
        public ConsumePackAccessoryParam createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            ConsumePackAccessoryParam result = new ConsumePackAccessoryParam();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ConsumePackAccessoryParam[] newArray(int size) {
            return new ConsumePackAccessoryParam[size];
        }
    };

    public long skuId = 0L;
    public int num = 0;

    public ConsumePackAccessoryParam() {
        setSkuId(this.skuId);
        setNum(this.num);
    }

    /**
     * Nothing is range-checked: a zero or negative num is stored as given.
     */
    public ConsumePackAccessoryParam(long skuId, int num) {
        setSkuId(skuId);
        setNum(num);
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String className() {
        return "Wolf.ConsumePackAccessoryParam";
    }

    /**
     * Requires the exact class, then compares skuId and num through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsumePackAccessoryParam target = (ConsumePackAccessoryParam) o;

        return JceUtil.equals(skuId, target.skuId) &&
                JceUtil.equals(num, target.num);

    }

    /**
     * Matches equals by hashing the same two fields.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(skuId), JceUtil.hashCode(num)});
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
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ConsumePackAccessoryParam";
    }

    /**
     * Both tags are written without any condition, in ascending order.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(skuId, 0);
        _os.write(num, 1);
    }

    /**
     * Each read passes the current value as its fallback. On the fresh instance that CREATOR
     * builds, an encoding that lacks tag 1 leaves num at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setSkuId(_is.read(skuId, 0, false));
        setNum(_is.read(num, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.skuId, "skuId");
        _ds.display(this.num, "num");
    }

    /**
     * Stores the writeTo encoding as one byte array; CREATOR reverses it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
