/*
 * Holds one goods record with its list of SKUs and converts it to and from the Jce binary form,
 * which also serves as its Android Parcel payload. writeTo puts goods at tag 0 and skus at tag 1,
 * and readFrom reads the same tags using static template objects built on first use. writeToParcel
 * stores writeTo's bytes and CREATOR rebuilds the object from them through readFrom, so the two
 * tag layouts must stay in step.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 套件信息：商品 + SKU 列表
 */
public class Accessory extends JceStruct implements Parcelable, Cloneable {
    /**
     * The parcel holds only the Jce byte array, so every field of the rebuilt Accessory comes from
     * the decoded tags.
     */
    final public static Creator<Accessory> CREATOR = new Creator<Accessory>() {
        public Accessory createFromParcel(Parcel _oIn) {
            byte[] binder = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(binder);
            Accessory _ret = new Accessory();
            _ret.readFrom(_is);
            return _ret;
        }

        public Accessory[] newArray(int i) {
            return new Accessory[i];
        }
    };
    /**
     * Static templates shared by every instance and created lazily in readFrom; they tell the
     * input stream which types to decode at tags 0 and 1.
     */
    static Goods cache_goods;
    static ArrayList<Sku> cache_skus;
    /**
     * 商品信息
     */
    public Goods goods = null;
    /**
     * SKU 列表信息
     */
    public ArrayList<Sku> skus = null;

    /**
     * Both fields start null, so a fresh Accessory writes no tags at all.
     */
    public Accessory() {
        setGoods(this.goods);
        setSkus(this.skus);
    }

    public Accessory(Goods goods, ArrayList<Sku> skus) {
        setGoods(goods);
        setSkus(skus);
    }

    public Goods getGoods() {
        return this.goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public ArrayList<Sku> getSkus() {
        return this.skus;
    }

    public void setSkus(ArrayList<Sku> skus) {
        this.skus = skus;
    }

    public String className() {
        return "Wolf.Accessory";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Accessory";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Accessory.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Accessory accessory = (Accessory) obj;
        return JceUtil.equals(this.goods, accessory.goods) && JceUtil.equals(this.skus, accessory.skus);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.goods), JceUtil.hashCode(this.skus)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, leaving its tag absent; readFrom treats both tags as optional
        // (false), so such bytes still decode.
        if (this.goods != null) {
            _os.write((JceStruct) this.goods, 0);
        }
        if (this.skus != null) {
            _os.write(this.skus, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_goods == null) {
            cache_goods = new Goods();
        }
        setGoods((Goods) _is.read((JceStruct) cache_goods, 0, false));
        if (cache_skus == null) {
            // The single Sku in the template list gives the stream the element type of the decoded
            // list.
            cache_skus = new ArrayList<>();
            cache_skus.add(new Sku());
        }
        setSkus((ArrayList) _is.read((Object) cache_skus, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer _ds = new JceDisplayer(sb, i);
        _ds.display(this.goods, "goods");
        _ds.display(this.skus, "skus");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
