/*
 * Bundles one Goods record with a list of Sku entries and encodes them in the JCE format as nested
 * structs under tags 0 and 1. Either part may be null, and writeTo then omits that tag. Decoding
 * uses two static prototypes, cache_goods and cache_skus, built once and shared by every instance,
 * to tell the stream which struct types to build. The Parcel methods wrap the same JCE bytes.
 * equals, hashCode and display cover both parts.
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
import java.util.Arrays;

/**
 * 商品基本信息+商品所有sku的信息
 */
public class GoodsWithSku extends JceStruct implements Parcelable, Cloneable{
    /**
     * Starts null, so a default instance writes neither tag until a Goods is set.
     */
    public Goods goods = null;

    public ArrayList<Sku> skus = null;

    public GoodsWithSku() {
        this.setGoods(goods);
        this.setSkus(skus);
    }

    public GoodsWithSku(Goods goods, ArrayList<Sku> skus) {
        this.setGoods(goods);
        this.setSkus(skus);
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class match is required, and the nested Goods and list are then compared
        // through JceUtil.
        if (obj == null || getClass() != obj.getClass()) return false;

        GoodsWithSku that = (GoodsWithSku) obj;

        if(!JceUtil.equals(this.goods, that.goods)) return false;
        if(!JceUtil.equals(this.skus, that.skus)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int[] ai = new int[2];
        ai[0] = JceUtil.hashCode(goods);
        ai[1] = JceUtil.hashCode(skus);
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        try {
            // If the superclass clone throws CloneNotSupportedException, it is swallowed and null
            // is returned.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream ds) {
        // Each part is skipped while null, so a record with only skus writes tag 1 alone.
        if(null != this.goods) {
            ds.write(goods, 0);
        }
        if(null != this.skus) {
            ds.write(this.skus, 1);
        }
    }

    // cache data
    static Goods cache_goods;
    // cache data
    static ArrayList<Sku> cache_skus;
    @Override
    public void readFrom(JceInputStream dc) {
        // The prototype Goods is created lazily on the first decode and then reused by every
        // instance; it only tells the stream which struct to build for tag 0.
        if(cache_goods == null) {
            cache_goods = new Goods();
        }
        this.setGoods((Goods) dc.read(cache_goods, 0, false));
        // The one-element prototype list gives the stream the Sku element type for tag 1; like
        // cache_goods it is static and built only once.
        if(cache_skus == null) {
            cache_skus = new ArrayList<Sku>();
            cache_skus.add(new Sku());
        }
        // The cast to ArrayList<Sku> is unchecked, and the field takes whatever the stream returns
        // for tag 1.
        this.setSkus((ArrayList<Sku>) dc.read((Object) cache_skus, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.goods, "goods");
        displayer.display(this.skus, "skus");
    }

    public static final Creator<GoodsWithSku> CREATOR = new Creator<GoodsWithSku>() {

        // Decodes the single byte array that writeToParcel wrote, nested Goods and Sku data
        // included, into a fresh instance that starts with both parts null.
        public GoodsWithSku createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(byteArray);
            GoodsWithSku op = new GoodsWithSku();
            op.readFrom(_os);
            return op;
        }

        public GoodsWithSku[] newArray(int size) {
            return new GoodsWithSku[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Encodes both parts through writeTo and writes them as one byte array; the flags argument
        // i is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.GoodsWithSku";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GoodsWithSku";
    }

}
