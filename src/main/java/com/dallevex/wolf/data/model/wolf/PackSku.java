package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * SKU entry with id, num and attribute at tags 0, 1 and 2.
 */
public class PackSku extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackSku> CREATOR = new Parcelable.Creator<PackSku>()
    {
        public PackSku createFromParcel(Parcel in)
        {
            // Rebuilds the object by decoding the byte array stored in the parcel.
            byte[] val = in.createByteArray();
            c _is = new c();
            _is.a(val);
            PackSku _data = new PackSku();
            _data.readFrom(_is);
            return _data;
        }
        public PackSku[] newArray(int size)
        {
            return new PackSku[size];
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
            d _os = new d();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
    
	public String className()
    {
        return "Wolf.PackSku";
    }

    public PackSku()
    {
        // attribute starts as an empty string, so tag 2 is written unless a caller sets it to
        // null.
        setId(this.id);
        setNum(this.num);
        setAttribute(this.attribute);
    }

    public PackSku(long id, int num, String attribute)
    {
        setId(id);
        setNum(num);
        setAttribute(attribute);
    }
    
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        this.attribute = attribute;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        PackSku other = (PackSku) obj;
        // The casts make attribute compare through the Object overload, which handles a null
        // attribute.
        return f.a(id, other.id) && f.a(num, other.num) && f.a((Object) attribute, (Object) other.attribute);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            f.a(id), 
            f.a(num), 
            f.a(attribute)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy; the String is shared, which is harmless since strings are immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(d os)
    {
        os.a(id, 0);
        os.a(num, 1);
        // A null attribute is omitted; on read, whatever the reader returns for a missing tag 2
        // replaces the field.
        if (null != attribute)
        os.a(attribute, 2);
    }


    @Override
    public void readFrom(c is)
    {
        setId(is.a(id, 0, false));
        setNum(is.a(num, 1, false));
        // Unlike the primitive reads, this call passes no current value as a fallback.
        setAttribute(is.a(2, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            b _ds = new b(_os, level);
        _ds.a(id, "id");
        _ds.a(num, "num");
        _ds.a(attribute, "attribute");
    }

	public long id;
    public int num;
    public String attribute = "";

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackSku";
	}


}
