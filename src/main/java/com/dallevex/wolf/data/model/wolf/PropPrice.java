/*
 * Models a price entry that pairs an item count with a diamond cost, and carries it in two
 * formats. writeTo and readFrom encode the two ints under JCE tags 0 and 1, and writeToParcel and
 * CREATOR put that same encoding inside an Android Parcel as one byte array. equals and hashCode
 * compare the same two fields.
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

public class PropPrice extends JceStruct implements Parcelable, Cloneable{

    /**
     * 
     *道具数量
     *  
     */
    public int number = 0;
    /**
     * 
     *价格
     *  
     */
    public int diamond = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance holds 0 items at 0
     * diamonds.
     */
    public PropPrice()
    {
        setNumber(this.number);
        setDiamond(this.diamond);
    }

    public PropPrice(int number, int diamond)
    {
        setNumber(number);
        setDiamond(diamond);
    }

    public int getNumber()
    {
        return number;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

    public int getDiamond()
    {
        return diamond;
    }

    public void setDiamond(int diamond)
    {
        this.diamond = diamond;
    }

    /**
     * The getClass check means a subclass instance never equals a PropPrice, even when its fields
     * match.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        PropPrice t = (PropPrice) o;
        return ((JceUtil.equals(this.number, t.number)))
                && ((JceUtil.equals(this.diamond, t.diamond)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.number), JceUtil.hashCode(this.diamond)});
    }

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
     * These tag numbers must match readFrom; changing one would misread data encoded with the old
     * tags.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.number, 0);
        _os.write(this.diamond, 1);
    }

    /**
     * The current value is passed as the default for each read, and false marks the tag optional,
     * so a missing tag leaves that field as it was, for example 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setNumber(
                _is.read(this.number, 0, false));
        setDiamond(
                _is.read(this.diamond, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.number, "number");
        _ds.display(this.diamond, "diamond");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one JCE byte array that createFromParcel
     * unwraps.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PropPrice> CREATOR = new Parcelable.Creator<PropPrice>()
    {


        // Reverses writeToParcel: it reads the byte array, wraps it in a JCE stream and decodes
        // into a fresh default instance.
        public PropPrice createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            PropPrice result = new PropPrice();
            result.readFrom(_is);
            return result;
        }

        public PropPrice[] newArray(int size)
        {
            return new PropPrice[size];
        }
    };

    /**
     * Returns the JCE type name with its Wolf module prefix, which differs from the Java name
     * returned by fullClassName.
     */
    public String className()
    {
        return "Wolf.PropPrice";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.PropPrice";
    }


}
