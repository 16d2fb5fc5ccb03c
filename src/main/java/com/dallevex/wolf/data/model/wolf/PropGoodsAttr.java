/*
 * Holds four int settings and a list of PropPrice entries as a JCE struct that can also pass
 * through Android Parcels. writeTo and readFrom use tags 0 to 4 in field order, with the four ints
 * always written and the list only when non-null. writeToParcel stores the writeTo encoding as one
 * byte array, and CREATOR decodes it back with readFrom. The list is decoded against a static
 * prototype that readFrom builds on first use and every instance shares.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class PropGoodsAttr extends JceStruct implements Parcelable
        ,Cloneable {

    /**
     * Decodes the single byte array that writeToParcel stored into a default-constructed instance,
     * so the two must stay paired.
     */
    public static final Parcelable.Creator<PropGoodsAttr> CREATOR = new Parcelable.Creator<PropGoodsAttr>() {
        @Override
        public PropGoodsAttr createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(buf);
            PropGoodsAttr temp = new PropGoodsAttr();
            temp.readFrom(input);
            return temp;
        }

        @Override
        public PropGoodsAttr[] newArray(int size) {
            return new PropGoodsAttr[size];
        }
    };
    public int consumeType = 0;
    public int effectiveType = 0;
    public int effectiveTime = 0;
    public int priceType = 0;
    public ArrayList<PropPrice> prices = null;
    /**
     * Static prototype for decoding tag 4, holding one PropPrice so the reader knows the list's
     * element type.
     */
    static ArrayList<PropPrice> cache_prices;


    /**
     * Leaves the four ints at 0 and prices null.
     */
    public PropGoodsAttr() {
        setConsumeType(consumeType);
        setEffectiveType(effectiveType);
        setEffectiveTime(effectiveTime);
        setPriceType(priceType);
        setPrices(prices);
    }

    public PropGoodsAttr(int consumeType, int effectiveType, int effectiveTime, int priceType, ArrayList<PropPrice> prices) {
        setConsumeType(consumeType);
        setEffectiveType(effectiveType);
        setEffectiveTime(effectiveTime);
        setPriceType(priceType);
        setPrices(prices);
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public ArrayList<PropPrice> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<PropPrice> prices) {
        this.prices = prices;
    }

    /**
     * Compares the same five fields that hashCode folds, so objects that are equal also hash
     * alike.
     */
    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        PropGoodsAttr other = (PropGoodsAttr) ojb;
        return (JceUtil.equals(this.consumeType, other.consumeType)) &&
                (JceUtil.equals(this.effectiveType, other.effectiveType)) &&
                (JceUtil.equals(this.effectiveTime, other.effectiveTime)) &&
                (JceUtil.equals(this.priceType, other.priceType)) &&
                (JceUtil.equals(this.prices, other.prices));
    }

    /**
     * Expands to 28629151 + 923521*h(consumeType) + 29791*h(effectiveType) + 961*h(effectiveTime)
     * + 31*h(priceType) + h(prices), from a seed of 1 and multiplier 31, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        i = m * i + JceUtil.hashCode(this.consumeType);
        i = m * i + JceUtil.hashCode(this.effectiveType);
        i = m * i + JceUtil.hashCode(this.effectiveTime);
        i = m * i + JceUtil.hashCode(this.priceType);
        i = m * i + JceUtil.hashCode(this.prices);
        return i;
    }

    /**
     * Returns what super.clone() produces; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The four ints are always written under tags 0 to 3; a null prices list is skipped, so tag 4
     * is then absent. The tags must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.consumeType, 0);
        _os.write(this.effectiveType, 1);
        _os.write(this.effectiveTime, 2);
        _os.write(this.priceType, 3);
        if (null != this.prices) {
            _os.write(this.prices, 4);
        }
    }

    /**
     * Each int tag is optional and falls back to the field's current value when missing.
     */
    public void readFrom(JceInputStream _is) {
        setConsumeType(_is.read(this.consumeType, 0, false));
        setEffectiveType(_is.read(this.effectiveType, 1, false));
        setEffectiveTime(_is.read(this.effectiveTime, 2, false));
        setPriceType(_is.read(this.priceType, 3, false));
        // Created only on the first call, then reused for every later decode.
        if (cache_prices == null) {
            cache_prices = new ArrayList();
            PropPrice price = new PropPrice();
            cache_prices.add(price);
        }
        // The list comes back through the generic read and is cast to ArrayList before being
        // stored.
        setPrices((ArrayList) _is.read((Object) cache_prices, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.consumeType, "consumeType");
        _ds.display(this.effectiveType, "effectiveType");
        _ds.display(this.effectiveTime, "effectiveTime");
        _ds.display(this.priceType, "priceType");
        _ds.display(this.prices, "prices");
    }

    /**
     * flag is not used: the whole struct is encoded with writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.PropGoodsAttr";
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java path that fullClassName
     * returns.
     */
    public String className() {
        return "Wolf.PropGoodsAttr";
    }

    public int describeContents() {
        return 0;
    }
}
