/*
 * Describes one SKU entry with a long id, an int num and a String attribute, encoded as JCE tags
 * 0, 1 and 2. PackPropWithSku keeps a list of these and builds one as its sample element when
 * decoding. Parcels carry the same encoding: writeToParcel stores writeTo's byte array, and
 * CREATOR decodes it with readFrom.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PackSku extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackSku> CREATOR = new Parcelable.Creator<PackSku>()
    {
        public PackSku createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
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
            JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
	public String className()
    {
        return "Wolf.PackSku";
    }

    /**
     * id and num stay 0 and attribute keeps its non-null initial value, each passing through its
     * setter.
     */
    public PackSku()
    {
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
        // Casting attribute to Object makes the object overload of JceUtil.equals compare the
        // strings, while id and num use the numeric overloads.
        return JceUtil.equals(id, other.id) && JceUtil.equals(num, other.num) && JceUtil.equals((Object) attribute, (Object) other.attribute);
    }

    @Override
    public int hashCode()
    {
        // Hashes id, num and attribute in the same order that equals compares them.
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(id), 
            JceUtil.hashCode(num), 
            JceUtil.hashCode(attribute)
        });
    }

    @Override
    public Object clone()
    {
        // Left null if CloneNotSupportedException is thrown, and returned that way.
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
        os.write(id, 0);
        os.write(num, 1);
        // attribute starts non-null, so tag 2 is left out only after a caller sets it to null.
        if (null != attribute)
        os.write(attribute, 2);
    }


    @Override
    public void readFrom(JceInputStream is)
    {
        setId(is.read(id, 0, false));
        setNum(is.read(num, 1, false));
        // The string is read by tag alone, with no default argument. The numeric fields above
        // differ: they keep their current value when their tag is absent.
        setAttribute(is.readString(2, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(id, "id");
        _ds.display(num, "num");
        _ds.display(attribute, "attribute");
    }

	public long id;
    public int num;
    public String attribute = "";

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackSku";
	}


}
