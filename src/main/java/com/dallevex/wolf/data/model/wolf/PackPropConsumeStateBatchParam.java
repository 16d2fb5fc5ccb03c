/*
 * Holds a list of long udbIds plus skuId, contextId and contextType, and moves them through JCE
 * tagged bytes, which also back the Android parcel form. writeToParcel feeds writeTo's bytes into
 * the parcel and CREATOR feeds them back through readFrom, so the tags 0 to 3 used by writeTo and
 * readFrom must match one for one. The list is the only field that can be null, and writeTo leaves
 * tag 0 out in that case. readFrom decodes the list using a static sample list shared by every
 * instance.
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

public class PackPropConsumeStateBatchParam extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackPropConsumeStateBatchParam> CREATOR = new Parcelable.Creator<PackPropConsumeStateBatchParam>()
    {
        public PackPropConsumeStateBatchParam createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
            PackPropConsumeStateBatchParam _data = new PackPropConsumeStateBatchParam();
            _data.readFrom(_is);
            return _data;
        }
        public PackPropConsumeStateBatchParam[] newArray(int size)
        {
            return new PackPropConsumeStateBatchParam[size];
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
        return "Wolf.PackPropConsumeStateBatchParam";
    }

    /**
     * Sends each field's default through its setter, so udbIds stays null and the three numbers
     * stay 0.
     */
    public PackPropConsumeStateBatchParam()
    {
        setUdbIds(this.udbIds);
        setSkuId(this.skuId);
        setContextId(this.contextId);
        setContextType(this.contextType);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public PackPropConsumeStateBatchParam(ArrayList<Long> udbIds, long skuId, long contextId, int contextType)
    {
        setUdbIds(udbIds);
        setSkuId(skuId);
        setContextId(contextId);
        setContextType(contextType);
    }
    
    public ArrayList<Long> getUdbIds()
    {
        return udbIds;
    }

    public void setUdbIds(ArrayList<Long> udbIds)
    {
        this.udbIds = udbIds;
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

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Requires the exact same class, then compares the list and the three numbers; all four
        // must match.
        if (null == obj || getClass() != obj.getClass())
            return false;
        PackPropConsumeStateBatchParam other = (PackPropConsumeStateBatchParam) obj;
        return JceUtil.equals(udbIds, other.udbIds) && JceUtil.equals(skuId, other.skuId) && JceUtil.equals(contextId, other.contextId) && JceUtil.equals(contextType, other.contextType);
    }

    @Override
    public int hashCode()
    {
        // Combines the four field hashes in declaration order, matching the fields that equals
        // checks.
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(udbIds), 
            JceUtil.hashCode(skuId), 
            JceUtil.hashCode(contextId), 
            JceUtil.hashCode(contextType)
        });
    }

    @Override
    public Object clone()
    {
        // Returned as null when the superclass clone throws CloneNotSupportedException.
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
        // Skipped for a null list, so the output then starts at tag 1. An empty list is still
        // written under tag 0.
        if (null != udbIds)
        os.write(udbIds, 0);
        os.write(skuId, 1);
        os.write(contextId, 2);
        os.write(contextType, 3);
    }

    /**
     * Created on the first readFrom call, together with its one sample element, and then reused by
     * all instances of this class.
     */
    static ArrayList<Long> cache_udbIds;
    @Override
    public void readFrom(JceInputStream is)
    {
        if (cache_udbIds == null) 
        {
            // sample element telling the reader the list's element type
            cache_udbIds = new ArrayList<Long>();
            long sampleUdbId =  0L;
            cache_udbIds.add(Long.valueOf(sampleUdbId));
        }
        // Whatever the reader returns for tag 0 becomes udbIds; the cached list only supplies the
        // expected element type.
        setUdbIds((ArrayList<Long>)is.read((Object) cache_udbIds, 0, false));
        // Numeric fields pass their current value as the default, so a missing tag leaves that
        // field as it was.
        setSkuId(is.read(skuId, 1, false));
        setContextId(is.read(contextId, 2, false));
        setContextType(is.read(contextType, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            JceDisplayer _ds = new JceDisplayer(_os, level);
        // Appends each field with its name to the builder at the given indent level, in tag order.
        _ds.display(udbIds, "udbIds");
        _ds.display(skuId, "skuId");
        _ds.display(contextId, "contextId");
        _ds.display(contextType, "contextType");
    }

	public ArrayList<Long> udbIds;
    public long skuId;
    public long contextId;
    public int contextType;

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackPropConsumeStateBatchParam";
	}

}
