/*
 * Describes one item in a recharge order: sku and goods ids as longs, an int quantity and an order
 * id string. writeTo and readFrom place them under JCE tags 0 to 3, all optional on read.
 * writeToParcel and CREATOR carry the same bytes through an Android Parcel. equals and hashCode
 * span all four fields, so two items are equal only when the ids, quantity and order id all agree.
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

public class RechargePackItemParam extends JceStruct implements Parcelable, Cloneable{

    public long skuId = 0;
    /**
     * 
     *商品ID  
     *  
     */
    public long goodsId = 0;
    /**
     * 
     *商品数量  
     *  
     */
    public int num = 0;
    /**
     * 
     *订单ID  
     *  
     */
    public String orderId = "";

    /**
     * Reassigns each field its initial value, giving zero ids, zero quantity and an empty order
     * id.
     */
    public RechargePackItemParam()
    {
        setSkuId(this.skuId);
        setGoodsId(this.goodsId);
        setNum(this.num);
        setOrderId(this.orderId);
    }

    /**
     * num is stored as given with no range check, so a zero or negative quantity passes through to
     * the encoding unchanged.
     */
    public RechargePackItemParam(long skuId, long goodsId, int num, String orderId)
    {
        setSkuId(skuId);
        setGoodsId(goodsId);
        setNum(num);
        setOrderId(orderId);
    }

    public long getSkuId()
    {
        return skuId;
    }

    public void setSkuId(long skuId)
    {
        this.skuId = skuId;
    }

    public long getGoodsId()
    {
        return goodsId;
    }

    public void setGoodsId(long goodsId)
    {
        this.goodsId = goodsId;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        // orderId is compared through JceUtil's object overload, and the three numbers through
        // their primitive overloads.
        RechargePackItemParam t = (RechargePackItemParam) o;
        return ((JceUtil.equals(this.skuId, t.skuId)))
                && ((JceUtil.equals(this.goodsId, t.goodsId)))
                && ((JceUtil.equals(this.num, t.num)))
                && ((JceUtil.equals((Object) this.orderId, (Object) t.orderId)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.skuId), JceUtil.hashCode(this.goodsId),
                JceUtil.hashCode(this.num), JceUtil.hashCode(this.orderId)});
    }

    /**
     * Object.clone makes a shallow copy; with only primitives and a String, the copy shares
     * nothing mutable.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tags must line up with readFrom; a null orderId leaves tag 3 out of the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.skuId, 0);
        _os.write(this.goodsId, 1);
        _os.write(this.num, 2);
        if (null != this.orderId) {
            _os.write(this.orderId, 3);
        }
    }

    /**
     * Numeric reads fall back to the current value when their tag is absent; orderId has no
     * fallback and is overwritten with the stream's result for tag 3.
     */
    public void readFrom(JceInputStream _is)
    {
        setSkuId(
                _is.read(this.skuId, 0, false));
        setGoodsId(
                _is.read(this.goodsId, 1, false));
        setNum(
                _is.read(this.num, 2, false));
        setOrderId(
                _is.readString(3, false));
    }


    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.skuId, "skuId");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.num, "num");
        _ds.display(this.orderId, "orderId");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole item crosses the parcel as one JCE byte array; flags is unused.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RechargePackItemParam> CREATOR = new Parcelable.Creator<RechargePackItemParam>()
    {


        // Mirrors writeToParcel by decoding the byte array into a default-constructed item.
        public RechargePackItemParam createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            RechargePackItemParam result = new RechargePackItemParam();
            result.readFrom(_is);
            return result;
        }

        public RechargePackItemParam[] newArray(int size)
        {
            return new RechargePackItemParam[size];
        }
    };

    /**
     * Returns the JCE type name under the Wolf module; fullClassName returns the Java name.
     */
    public String className()
    {
        return "Wolf.RechargePackItemParam";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.RechargePackItemParam";
    }


}
