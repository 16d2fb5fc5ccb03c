/*
 * Pairs one PackProp with a list of PackSku entries and encodes them as a JCE struct at tag 0 and
 * a list at tag 1. Parceling goes through the same bytes: writeToParcel stores writeTo's output,
 * and CREATOR runs readFrom over it. Both fields are objects and may be null, and writeTo drops a
 * null field. readFrom relies on static prototype objects, shared by every instance, to know what
 * to build for each tag.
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

public class PackPropWithSku extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackPropWithSku> CREATOR = new Parcelable.Creator<PackPropWithSku>()
    {
        public PackPropWithSku createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
            PackPropWithSku _data = new PackPropWithSku();
            _data.readFrom(_is);
            return _data;
        }
        public PackPropWithSku[] newArray(int size)
        {
            return new PackPropWithSku[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
            JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
	public String className()
    {
        return "Wolf.PackPropWithSku";
    }

    /**
     * Both fields start null and are passed through their setters unchanged.
     */
    public PackPropWithSku()
    {
        setGoods(this.goods);
        setSkus(this.skus);
    }

    /**
     * Keeps references to the given PackProp and list rather than copies.
     */
    public PackPropWithSku(PackProp goods, ArrayList<PackSku> skus)
    {
        setGoods(goods);
        setSkus(skus);
    }
    
    public PackProp getGoods()
    {
        return goods;
    }

    public void setGoods(PackProp goods)
    {
        this.goods = goods;
    }

    public ArrayList<PackSku> getSkus()
    {
        return skus;
    }

    public void setSkus(ArrayList<PackSku> skus)
    {
        this.skus = skus;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        PackPropWithSku other = (PackPropWithSku) obj;
        // After an exact class check, compares the nested PackProp and the SKU list through
        // JceUtil.
        return JceUtil.equals(goods, other.goods) && JceUtil.equals(skus, other.skus);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(goods), 
            JceUtil.hashCode(skus)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Null fields are left out of the output, so the encoding may hold only tag 1, only tag 0,
        // or neither.
        if (null != goods)
        os.write(goods, 0);
        if (null != skus)
        os.write(skus, 1);
    }

    /**
     * Prototypes are built lazily on the first readFrom and then kept for all later reads by any
     * instance.
     */
    static PackProp cache_goods;
    static ArrayList<PackSku> cache_skus;
    @Override
    public void readFrom(JceInputStream is)
    {
        if (cache_goods == null) 
        {
            cache_goods = new PackProp();
        }
        // The prototype only tells the reader which struct type to decode at tag 0; the value the
        // reader returns is what gets stored.
        setGoods((PackProp)is.read(cache_goods, 0, false));
        if (cache_skus == null) 
        {
            // sample element telling the reader the list's element type
            cache_skus = new ArrayList<PackSku>();
            PackSku sampleSku =  new PackSku();
            cache_skus.add(sampleSku);
        }
        setSkus((ArrayList<PackSku>)is.read((Object) cache_skus, 1, false));

    }

    /**
     * Writes goods and then skus into the builder, each labelled with its field name.
     */
    @Override
    public void display(StringBuilder _os, int level)
    {
            JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(goods, "goods");
        _ds.display(skus, "skus");
    }

	public PackProp goods;
    public ArrayList<PackSku> skus;

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackPropWithSku";
	}


}
