/*
 * Holds a long skuId and two ints, number and category1, and moves them through the JCE binary
 * format under tags 0, 1 and 2. readFrom decodes fields by tag into the instance's own fields, and
 * writeTo encodes them under the same tags. Android Parcel support is a thin layer over the same
 * JCE bytes, so Parcel and network encoding stay identical. equals, hashCode and display each
 * cover all three fields in tag order.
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

public class GiftPackSku extends JceStruct implements Parcelable, Cloneable{
    /**
     * 礼包skuId
     */
    public long skuId = 0L;

    /**
     * 此礼包的购买个数
     */
    public int number = 0;

    public int category1 = 0;

    /**
     * Re-applies the field initializers through the setters, leaving 0L, 0 and 0; CREATOR builds
     * this default before readFrom fills it.
     */
    public GiftPackSku() {
        this.setSkuId(skuId);
        this.setNumber(number);
        this.setCategory1(category1);
    }

    /**
     * Argument order matches tag order: skuId is tag 0, number is tag 1 and category1 is tag 2.
     */
    public GiftPackSku(long skuId, int number, int category1) {
        this.setSkuId(skuId);
        this.setNumber(number);
        this.setCategory1(category1);
    }

	public long getSkuId() {
		return skuId;
	}

	public void setSkuId(long skuId) {
		this.skuId = skuId;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getCategory1() {
		return category1;
	}

	public void setCategory1(int category1) {
		this.category1 = category1;
	}

	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses an exact class match, so a subclass instance with the same three values still
        // compares unequal.
        if (obj == null || getClass() != obj.getClass()) return false;

        GiftPackSku that = (GiftPackSku) obj;

        if(!JceUtil.equals(this.skuId, that.skuId)) return false;
        if(!JceUtil.equals(this.number, that.number)) return false;
        if(!JceUtil.equals(this.category1, that.category1)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The array length must equal the number of hashed fields; adding a fourth field means
        // growing it from 3 to 4 and filling ai[3].
        int[] ai = new int[3];
        ai[0] = JceUtil.hashCode(skuId);
        ai[1] = JceUtil.hashCode(number);
        ai[2] = JceUtil.hashCode(category1);
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException from the superclass is swallowed, and the method then
            // returns null instead of a copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream ds) {
        // skuId goes out as a long and the other two as ints; each tag here must match the tag
        // that readFrom reads for the same field.
        ds.write(skuId, 0);
        ds.write(number, 1);
        ds.write(category1, 2);
    }

    @Override
    public void readFrom(JceInputStream dc) {
        // Each read passes the field's current value as the fallback with the tag optional, so a
        // missing tag leaves that field unchanged instead of failing.
        this.setSkuId(dc.read(this.skuId, 0, false));
        this.setNumber(dc.read(this.number, 1, false));
        this.setCategory1(dc.read(this.category1, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.skuId, "skuId");
        displayer.display(this.number, "number");
        displayer.display(this.category1, "category1");
    }

    public static final Creator<GiftPackSku> CREATOR = new Creator<GiftPackSku>() {

        // Expects exactly the one byte array that writeToParcel writes, wraps it in a JCE input
        // stream and decodes it into a fresh default instance.
        public GiftPackSku createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(byteArray);
            GiftPackSku op = new GiftPackSku();
            op.readFrom(_os);
            return op;
        }

        public GiftPackSku[] newArray(int size) {
            return new GiftPackSku[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Serialising through writeTo keeps the Parcel payload identical to the JCE encoding; the
        // flags argument i is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.GiftPackSku";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GiftPackSku";
    }

}
