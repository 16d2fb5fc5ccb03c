/*
 * Groups a Goods object with a list of Sku objects as a JCE struct that can also pass through
 * Android Parcels. Both fields are references, written under tags 0 and 1 only when non-null and
 * read back as optional. writeToParcel stores the writeTo encoding as one byte array, and CREATOR
 * decodes it with readFrom. Decoding depends on two static prototypes that readFrom builds on
 * first use.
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

public class Prop extends JceStruct implements Parcelable
        ,Cloneable {

    public static final Parcelable.Creator<Prop> CREATOR = new Parcelable.Creator<Prop>() {
        @Override
        public Prop createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(buf);
            Prop temp = new Prop();
            temp.readFrom(input);
            return temp;
        }

        @Override
        public Prop[] newArray(int size) {
            return new Prop[size];
        }
    };
    public Goods goods = null;
    /**
     * Static prototype that tells the reader to decode tag 0 as a Goods; it is created once and
     * shared.
     */
    static Goods cache_goods;
    public ArrayList<Sku> skus = null;
    /**
     * Static prototype for tag 1, holding a single Sku so the reader knows the list's element
     * type.
     */
    static ArrayList<Sku> cache_skus;


    /**
     * Leaves both goods and skus null, so a freshly built Prop encodes to nothing until fields are
     * set.
     */
    public Prop() {
        setGoods(goods);
        setSkus(skus);
    }

    public Prop(Goods goods, ArrayList<Sku> skus) {
        setGoods(goods);
        setSkus(skus);
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public ArrayList<Sku> getSkus() {
        return skus;
    }

    public void setSkus(ArrayList<Sku> skus) {
        this.skus = skus;
    }

    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        Prop other = (Prop) ojb;
        return (JceUtil.equals(this.goods, other.goods)) &&
                (JceUtil.equals(this.skus, other.skus));
    }

    /**
     * Gives 961 + 31*h(goods) + h(skus) from the seed of 1 and multiplier 31, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        i = m * i + JceUtil.hashCode(this.goods);
        i = m * i + JceUtil.hashCode(this.skus);
        return i;
    }

    /**
     * Returns what super.clone() produces, or null if CloneNotSupportedException is thrown and
     * swallowed.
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
     * Each field is written only when non-null, so an all-null Prop writes no tags at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.goods) {
            _os.write(this.goods, 0);
        }
        if (null != this.skus) {
            _os.write(this.skus, 1);
        }
    }

    /**
     * The prototypes are built before their reads because the reader needs them to know what type
     * to decode.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_goods == null) {
            cache_goods = new Goods();
        }
        setGoods((Goods) _is.read(cache_goods, 0, false));
        if (cache_skus == null) {
            cache_skus = new ArrayList();
            Sku sku = new Sku();
            cache_skus.add(sku);
        }
        setSkus((ArrayList) _is.read((Object) cache_skus, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goods, "goods");
        _ds.display(this.skus, "skus");
    }

    /**
     * flag is not used; the parcel carries one byte array holding the writeTo encoding.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Prop";
    }

    public String className() {
        return "Wolf.Prop";
    }

    public int describeContents() {
        return 0;
    }
}
