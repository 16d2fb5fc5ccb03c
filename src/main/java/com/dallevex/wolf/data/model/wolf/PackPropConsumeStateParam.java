/*
 * Holds four numbers, skuId, contextId, contextType and recordId, and converts them to and from
 * JCE tagged bytes at tags 0 to 3 in that order. Android parceling wraps the same encoding:
 * writeToParcel stores writeTo's byte array, and CREATOR rebuilds an instance by running readFrom
 * over it. None of the fields is an object, so writeTo always writes all four and needs no null
 * checks.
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

public class PackPropConsumeStateParam extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackPropConsumeStateParam> CREATOR = new Parcelable.Creator<PackPropConsumeStateParam>()
    {
        // Builds an empty instance first, so any field whose tag is missing from the bytes keeps
        // its zero default.
        public PackPropConsumeStateParam createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
            PackPropConsumeStateParam _data = new PackPropConsumeStateParam();
            _data.readFrom(_is);
            return _data;
        }
        public PackPropConsumeStateParam[] newArray(int size)
        {
            return new PackPropConsumeStateParam[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags argument; the parcel gets one byte array holding the full JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
            JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
	public String className()
    {
        return "Wolf.PackPropConsumeStateParam";
    }

    /**
     * Sends the zero defaults of all four fields through their setters.
     */
    public PackPropConsumeStateParam()
    {
        setSkuId(this.skuId);
        setContextId(this.contextId);
        setContextType(this.contextType);
        setRecordId(this.recordId);
    }

    public PackPropConsumeStateParam(long skuId, long contextId, int contextType, long recordId)
    {
        setSkuId(skuId);
        setContextId(contextId);
        setContextType(contextType);
        setRecordId(recordId);
    }
    
    public long getSkuId()
    {
        return skuId;
    }

    public void setSkuId(long skuId)
    {
        this.skuId = skuId;
    }

    public long getContextId()
    {
        return contextId;
    }

    public void setContextId(long contextId)
    {
        this.contextId = contextId;
    }

    public int getContextType()
    {
        return contextType;
    }

    public void setContextType(int contextType)
    {
        this.contextType = contextType;
    }

    public long getRecordId()
    {
        return recordId;
    }

    public void setRecordId(long recordId)
    {
        this.recordId = recordId;
    }

    /**
     * Demands the exact same class, then equality of all four numbers, so a subclass never equals
     * this type.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        PackPropConsumeStateParam other = (PackPropConsumeStateParam) obj;
        return JceUtil.equals(skuId, other.skuId) && JceUtil.equals(contextId, other.contextId) && JceUtil.equals(contextType, other.contextType) && JceUtil.equals(recordId, other.recordId);
    }

    @Override
    public int hashCode()
    {
        // Uses the same four fields as equals, in the same order, so equal objects hash alike.
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(skuId), 
            JceUtil.hashCode(contextId), 
            JceUtil.hashCode(contextType), 
            JceUtil.hashCode(recordId)
        });
    }

    @Override
    public Object clone()
    {
        // Null is what the caller gets if the superclass throws CloneNotSupportedException.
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
        // Each tag number identifies its field in the bytes, so readFrom must use the same tag for
        // the same field.
        os.write(skuId, 0);
        os.write(contextId, 1);
        os.write(contextType, 2);
        os.write(recordId, 3);
    }


    @Override
    public void readFrom(JceInputStream is)
    {
        // Each read is optional and falls back to the field's current value. For example, bytes
        // carrying only tags 0 and 3 leave contextId and contextType unchanged.
        setSkuId(is.read(skuId, 0, false));
        setContextId(is.read(contextId, 1, false));
        setContextType(is.read(contextType, 2, false));
        setRecordId(is.read(recordId, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(skuId, "skuId");
        _ds.display(contextId, "contextId");
        _ds.display(contextType, "contextType");
        _ds.display(recordId, "recordId");
    }

	public long skuId;
    public long contextId;
    public int contextType;
    public long recordId;

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackPropConsumeStateParam";
	}


}
