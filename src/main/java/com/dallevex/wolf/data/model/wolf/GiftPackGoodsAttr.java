/*
 * Describes a gift pack's terms: a day count, a price part, and two subject parts held in oneTime
 * and daily. The whole value is encoded as JCE tagged binary and carried through an Android Parcel
 * as a byte array. writeTo puts returnDay at tag 0 unconditionally and each non-null nested part
 * at tags 1 to 3. readFrom reads them back in that order, using static templates to fix each
 * nested type. oneTime and daily share the GiftPackSubject type but travel at different tags, so
 * swapping those tags would swap their meaning.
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

public class GiftPackGoodsAttr extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Stores all four values as given, with no check that returnDay is positive or that the parts
     * are non-null.
     */
    public GiftPackGoodsAttr(int returnDay, GiftPackPrice price, GiftPackSubject oneTime, GiftPackSubject daily) {
        this.setReturnDay(returnDay);
        this.setPrice(price);
        this.setOneTime(oneTime);
        this.setDaily(daily);
    }
    /**
     * Starts with returnDay at 0 and all three parts null.
     */
    public GiftPackGoodsAttr() {
        setReturnDay(this.returnDay);
        setPrice(this.price);
        setOneTime(this.oneTime);
        setDaily(this.daily);
    }

    /**
     * 返利天数
     */
    public int returnDay = 0;
    public int getReturnDay()  {
        return returnDay;
    }
    public void setReturnDay(int _returnDay)  {
        returnDay = _returnDay;
    }

    /**
     * 礼包价格
     */
    public GiftPackPrice price = null;
    public GiftPackPrice getPrice()  {
        return price;
    }
    public void setPrice(GiftPackPrice _price)  {
        price = _price;
    }

    /**
     * 一次性商品
     */
    public GiftPackSubject oneTime = null;
    public GiftPackSubject getOneTime()  {
        return oneTime;
    }
    public void setOneTime(GiftPackSubject _oneTime)  {
        oneTime = _oneTime;
    }

    /**
     * 每日领取商品
     */
    public GiftPackSubject daily = null;
    public GiftPackSubject getDaily()  {
        return daily;
    }
    public void setDaily(GiftPackSubject _daily)  {
        daily = _daily;
    }

    public boolean equals(Object o)  {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance is never equal.
        if (o == null || getClass() != o.getClass()) return false;
        GiftPackGoodsAttr that = (GiftPackGoodsAttr) o;
        // returnDay and all three parts must match for the objects to be equal.
        return (JceUtil.equals(returnDay, that.returnDay))
        && (JceUtil.equals(price, that.price))
        && (JceUtil.equals(oneTime, that.oneTime))
        && (JceUtil.equals(daily, that.daily));
}
    public int hashCode()  {
        // Feeds the four field hashes to Arrays.hashCode in declaration order, matching the fields
        // that equals compares.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(returnDay), (JceUtil.hashCode(price)), (JceUtil.hashCode(oneTime)), (JceUtil.hashCode(daily))});
    }


    public Object clone()  {
        Object o = null;
        // A failed clone yields null rather than an exception.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Always written, so a value of 0 is still present at tag 0.
        _os.write(returnDay, 0);

        // Each nested part is written only when set; for example, price and daily set with oneTime
        // null gives tags 0, 1 and 3.
        if (null != price) {
            _os.write(price, 1);
        }

        if (null != oneTime) {
            _os.write(oneTime, 2);
        }

        if (null != daily) {
            _os.write(daily, 3);
        }
    }
    static GiftPackPrice cache_price;
    /**
     * oneTime and daily get separate templates even though they share a type, one for each tag.
     */
    static GiftPackSubject cache_oneTime;
    static GiftPackSubject cache_daily;

    public void readFrom(JceInputStream _is)  {
        // If tag 0 is absent, the current returnDay is kept, which is 0 for an instance built by
        // CREATOR.
        setReturnDay(_is.read(returnDay, 0, false));
        if (cache_price == null)
            cache_price = new GiftPackPrice();
        // Absent tags are tolerated because each nested read passes false.
        setPrice((GiftPackPrice) _is.read(cache_price, 1, false));
        if (cache_oneTime == null)
            cache_oneTime = new GiftPackSubject();
        setOneTime((GiftPackSubject) _is.read(cache_oneTime, 2, false));
        if (cache_daily == null)
            cache_daily = new GiftPackSubject();
        setDaily((GiftPackSubject) _is.read(cache_daily, 3, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(returnDay, "returnDay");
        _ds.display(price, "price");
        _ds.display(oneTime, "oneTime");
        _ds.display(daily, "daily");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // Encodes with writeTo first, so the parcel carries exactly the tag layout above; the flag
        // is unused.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GiftPackGoodsAttr> CREATOR = new Creator<GiftPackGoodsAttr>() {

        @Override
        public GiftPackGoodsAttr createFromParcel(Parcel parcel) {
            // Expects the single byte array that writeToParcel writes.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            // The blank instance supplies the defaults that readFrom falls back on.
            GiftPackGoodsAttr result = new GiftPackGoodsAttr();

            result.readFrom(is);
            return result;
        }

        @Override
        public GiftPackGoodsAttr[] newArray(int size) {
            return new GiftPackGoodsAttr[size];
        }
    };
    public int describeContents() {
        // Zero, because the parcel carries only plain bytes.
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GiftPackGoodsAttr";

    }
    public String className()
    {
        return "Wolf.GiftPackGoodsAttr";
    }


}
