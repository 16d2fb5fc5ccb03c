/*
 * Groups three nested structures, a Goods, a GiftPackGoodsAttr and a Sku, into one value encoded
 * as JCE tagged binary and carried through an Android Parcel as a byte array. Each part is
 * optional: writeTo emits only the non-null ones at tags 0, 1 and 2. readFrom decodes each tag as
 * the matching type, using static template instances to name that type. equals and hashCode cover
 * all three parts, so two packs match only when every part compares equal through JceUtil.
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

public class GiftPack extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Keeps the three references as passed; none is copied or checked for null.
     */
    public GiftPack(Goods goods, GiftPackGoodsAttr attr, Sku sku) {
        this.setGoods(goods);
        this.setAttr(attr);
        this.setSku(sku);
    }
    /**
     * All three parts start as null.
     */
    public GiftPack() {
        setGoods(this.goods);
        setAttr(this.attr);
        setSku(this.sku);
    }

    /**
     * 商品信息
     */
    public Goods goods = null;
    public Goods getGoods()  {
        return goods;
    }
    public void setGoods(Goods _goods)  {
        goods = _goods;
    }

    public GiftPackGoodsAttr attr = null;
    public GiftPackGoodsAttr getAttr()  {
        return attr;
    }
    public void setAttr(GiftPackGoodsAttr _attr)  {
        attr = _attr;
    }

    public Sku sku = null;
    public Sku getSku()  {
        return sku;
    }
    public void setSku(Sku _sku)  {
        sku = _sku;
    }

    public boolean equals(Object o)  {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Parts are compared in goods, attr, sku order, and the first mismatch ends the check.
        GiftPack that = (GiftPack) o;
        return (JceUtil.equals(goods, that.goods))
        && (JceUtil.equals(attr, that.attr))
        && (JceUtil.equals(sku, that.sku));
}
    public int hashCode()  {
        // Part hashes are combined in the same goods, attr, sku order that equals uses.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(goods), (JceUtil.hashCode(attr)), (JceUtil.hashCode(sku))});
    }


    public Object clone()  {
        Object o = null;
        // A clone failure is dropped and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Null parts are simply omitted; for example, a pack with goods and sku but no attr writes
        // tags 0 and 2 only.
        if (null != goods) {
            _os.write(goods, 0);
        }

        if (null != attr) {
            _os.write(attr, 1);
        }

        if (null != sku) {
            _os.write(sku, 2);
        }
    }
    /**
     * Three static templates shared by every instance, each created on first use in readFrom.
     */
    static Goods cache_goods;
    static GiftPackGoodsAttr cache_attr;
    static Sku cache_sku;

    public void readFrom(JceInputStream _is)  {
        // The template must exist before the read, because the reader takes the struct type from
        // it.
        if (cache_goods == null)
            cache_goods = new Goods();
        // The cast matches the template's type; false makes tag 0 optional, so a pack without
        // goods still decodes.
        setGoods((Goods) _is.read(cache_goods, 0, false));
        if (cache_attr == null)
            cache_attr = new GiftPackGoodsAttr();
        setAttr((GiftPackGoodsAttr) _is.read(cache_attr, 1, false));
        if (cache_sku == null)
            cache_sku = new Sku();
        setSku((Sku) _is.read(cache_sku, 2, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(goods, "goods");
        _ds.display(attr, "attr");
        _ds.display(sku, "sku");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The flag is not used; the JCE encoding of all present parts becomes one byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GiftPack> CREATOR = new Creator<GiftPack>() {

        @Override
        public GiftPack createFromParcel(Parcel parcel) {
            // Must consume the one byte array that writeToParcel writes.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            // Starts from an instance whose parts are null until readFrom fills them.
            GiftPack result = new GiftPack();

            result.readFrom(is);
            return result;
        }

        @Override
        public GiftPack[] newArray(int size) {
            return new GiftPack[size];
        }
    };
    public int describeContents() {
        // Zero, because only plain bytes are written.
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GiftPack";

    }
    public String className()
    {
        return "Wolf.GiftPack";
    }


}
