/*
 * Carries two numbers, an int satiable and a long udbId, and converts them between JCE tagged
 * bytes and Android parcels. writeToParcel encodes through writeTo into a byte array, and CREATOR
 * decodes that array through readFrom into a fresh instance. The tag numbers in writeTo and
 * readFrom must therefore stay paired: satiable at tag 0 and udbId at tag 1.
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

public class PackPropConsumeState extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PackPropConsumeState> CREATOR = new Parcelable.Creator<PackPropConsumeState>()
    {
        // Reads the whole struct back from the single byte array that writeToParcel stored, so any
        // other parcel layout would be misread.
        public PackPropConsumeState createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
            PackPropConsumeState _data = new PackPropConsumeState();
            _data.readFrom(_is);
            return _data;
        }
        public PackPropConsumeState[] newArray(int size)
        {
            return new PackPropConsumeState[size];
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
        return "Wolf.PackPropConsumeState";
    }

    /**
     * Runs each zero default through its setter, so a new instance holds satiable 0 and udbId 0
     * until readFrom or a setter changes them.
     */
    public PackPropConsumeState()
    {
        setSatiable(this.satiable);
        setUdbId(this.udbId);
    }

    public PackPropConsumeState(int satiable, long udbId)
    {
        setSatiable(satiable);
        setUdbId(udbId);
    }
    
    public int getSatiable()
    {
        return satiable;
    }

    public void setSatiable(int satiable)
    {
        this.satiable = satiable;
    }

    public long getUdbId()
    {
        return udbId;
    }

    public void setUdbId(long udbId)
    {
        this.udbId = udbId;
    }

    /**
     * Compares by exact class, so a subclass instance is never equal to this type, and then
     * compares both fields.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        PackPropConsumeState other = (PackPropConsumeState) obj;
        return JceUtil.equals(satiable, other.satiable) && JceUtil.equals(udbId, other.udbId);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, in the same order, so equal structs get
        // equal hashes.
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(satiable), 
            JceUtil.hashCode(udbId)
        });
    }

    @Override
    public Object clone()
    {
        // Stays null, and is returned as null, if the superclass refuses to clone.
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
        os.write(satiable, 0);
        os.write(udbId, 1);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Passes the current value as the default with the field not required, so a missing tag
        // leaves that field unchanged. On a new instance, bytes with only tag 1 give satiable 0.
        setSatiable(is.read(satiable, 0, false));
        setUdbId(is.read(udbId, 1, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(satiable, "satiable");
        _ds.display(udbId, "udbId");
    }

	public int satiable;
    public long udbId;

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.PackPropConsumeState";
	}


}
