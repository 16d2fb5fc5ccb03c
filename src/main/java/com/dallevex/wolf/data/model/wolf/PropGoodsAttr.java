package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.ArrayList;

/**
 * Tagged struct of price attributes for a prop; the four ints and the price list sit at tags 0 to
 * 4.
 */
public class PropGoodsAttr extends JceStruct implements Parcelable
        ,Cloneable {

    public static final Parcelable.Creator<PropGoodsAttr> CREATOR = new Parcelable.Creator<PropGoodsAttr>() {
        @Override
        public PropGoodsAttr createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            c input = new c();
            input.a(buf);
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
     * Shared template used only to tell the reader the element type of the prices list.
     */
    static ArrayList<PropPrice> cache_prices;


    public PropGoodsAttr() {
        setConsumeType(consumeType);
        setEffectiveType(effectiveType);
        setEffectiveTime(effectiveTime);
        setPriceType(priceType);
        // The ints start at 0 and prices at null, so an attribute made with the default
        // constructor has no price list.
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

    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        PropGoodsAttr other = (PropGoodsAttr) ojb;
        // Compares the same five fields that hashCode mixes, in the same order.
        return (f.a(this.consumeType, other.consumeType)) &&
                (f.a(this.effectiveType, other.effectiveType)) &&
                (f.a(this.effectiveTime, other.effectiveTime)) &&
                (f.a(this.priceType, other.priceType)) &&
                (f.a(this.prices, other.prices));
    }

    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        // Fold with 31 in declaration order; reordering these lines changes every stored hash
        // value.
        i = m * i + f.a(this.consumeType);
        i = m * i + f.a(this.effectiveType);
        i = m * i + f.a(this.effectiveTime);
        i = m * i + f.a(this.priceType);
        i = m * i + f.a(this.prices);
        return i;
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the prices list and its PropPrice elements are shared with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(d _os) {
        // The ints are always written, so a value of 0 still appears in the stream; only a null
        // prices list is left out.
        _os.a(this.consumeType, 0);
        _os.a(this.effectiveType, 1);
        _os.a(this.effectiveTime, 2);
        _os.a(this.priceType, 3);
        if (null != this.prices) {
            _os.a(this.prices, 4);
        }
    }

    public void readFrom(c _is) {
        // Each int read falls back on the current field value when its tag is missing.
        setConsumeType(_is.a(this.consumeType, 0, false));
        setEffectiveType(_is.a(this.effectiveType, 1, false));
        setEffectiveTime(_is.a(this.effectiveTime, 2, false));
        setPriceType(_is.a(this.priceType, 3, false));
        // Lazily builds a one-element template holding a PropPrice so the reader can decode the
        // list elements.
        if (cache_prices == null) {
            cache_prices = new ArrayList();
            PropPrice price = new PropPrice();
            cache_prices.add(price);
        }
        // The returned list replaces prices; the template stays unchanged for the next read.
        setPrices((ArrayList) _is.a((Object) cache_prices, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.consumeType, "consumeType");
        _ds.a(this.effectiveType, "effectiveType");
        _ds.a(this.effectiveTime, "effectiveTime");
        _ds.a(this.priceType, "priceType");
        _ds.a(this.prices, "prices");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        d output = new d();
        writeTo(output);
        // The parcel holds only the encoded bytes, which CREATOR reads back through readFrom.
        parcel.writeByteArray(output.b());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.PropGoodsAttr";
    }

    public String className() {
        return "Wolf.PropGoodsAttr";
    }

    public int describeContents() {
        return 0;
    }
}
