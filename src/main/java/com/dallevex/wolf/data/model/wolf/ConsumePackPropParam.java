/*
 * Holds the same skuId and num fields as the accessory parameter, plus a long contextId and an int
 * contextType, all serialised as JCE tags 0 to 3 and carried through Parcels as that encoded byte
 * array. Every field is a primitive, so writeTo always writes all four tags, and readFrom reads
 * each one as optional with the current value as its fallback. equals, hashCode and display cover
 * the same four fields, so adding a field means touching all of them, both stream methods and both
 * constructors.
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

public class ConsumePackPropParam extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ConsumePackPropParam> CREATOR = new Creator<ConsumePackPropParam>() {
        @Override
        public ConsumePackPropParam createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            ConsumePackPropParam result = new ConsumePackPropParam();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ConsumePackPropParam[] newArray(int size) {
            return new ConsumePackPropParam[size];
        }
    };

    public long skuId = 0L;
    public int num = 0;
    public long contextId = 0L;
    public int contextType = 0;

    /**
     * Sends the initialisers through the setters, so all four fields start at 0.
     */
    public ConsumePackPropParam() {
        setSkuId(this.skuId);
        setNum(this.num);
        setContextId(this.contextId);
        setContextType(this.contextType);
    }

    /**
     * Arguments map to tags 0 to 3 in the order given; no values are checked.
     */
    public ConsumePackPropParam(long skuId, int num, long contextId, int contextType) {
        setSkuId(skuId);
        setNum(num);
        setContextId(contextId);
        setContextType(contextType);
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

    public long getContextId() {
        return contextId;
    }

    public void setContextId(long contextId) {
        this.contextId = contextId;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }

    public String className() {
        return "Wolf.ConsumePackPropParam";
    }

    /**
     * Requires the exact class, then compares all four fields through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsumePackPropParam target = (ConsumePackPropParam) o;

        return JceUtil.equals(skuId, target.skuId) &&
                JceUtil.equals(num, target.num) &&
                JceUtil.equals(contextId, target.contextId) &&
                JceUtil.equals(contextType, target.contextType);

    }

    /**
     * Hashes the four fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(skuId), JceUtil.hashCode(num), JceUtil.hashCode(contextId),
                JceUtil.hashCode(contextType)});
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
        return "com.dallevex.wolf.data.model.wolf.ConsumePackPropParam";
    }

    /**
     * Tags go out in ascending order, the order in which readFrom requests them; a tag number
     * changed here must be changed there too, or the two will disagree about the layout.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(skuId, 0);
        _os.write(num, 1);
        _os.write(contextId, 2);
        _os.write(contextType, 3);
    }

    /**
     * Decoding an encoding that holds only tags 0 and 1 into a fresh instance gives contextId 0
     * and contextType 0, the initial values passed as fallbacks.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setSkuId(_is.read(skuId, 0, false));
        setNum(_is.read(num, 1, false));
        setContextId(_is.read(contextId, 2, false));
        setContextType(_is.read(contextType, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.skuId, "skuId");
        _ds.display(this.num, "num");
        _ds.display(this.contextId, "contextId");
        _ds.display(this.contextType, "contextType");
    }

    /**
     * Encodes through writeTo and writes the result as one byte array for CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
