/*
 * Holds two int selectors, a rank list type and a rank period, as a JCE struct under tags 0 and 1.
 * It reuses that encoding for Android Parcel transport as one byte array. Unlike the other structs
 * alongside it, its readFrom requires both tags. equals and hashCode both use the same two fields.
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

public class RankListParam extends JceStruct implements Parcelable, Cloneable{

    /**
     * 
     *排行榜类型  
     *  
     */
    public int rankListType = 0;
    /**
     * 
     *排行周期  
     *  
     */
    public int rankPeriod = 0;

    /**
     * The setters receive the fields' own initial values, so both selectors start at 0.
     */
    public RankListParam()
    {
        setRankListType(this.rankListType);
        setRankPeriod(this.rankPeriod);
    }

    public RankListParam(int rankListType, int rankPeriod)
    {
        setRankListType(rankListType);
        setRankPeriod(rankPeriod);
    }

    public int getRankListType()
    {
        return rankListType;
    }

    public void setRankListType(int rankListType)
    {
        this.rankListType = rankListType;
    }

    public int getRankPeriod()
    {
        return rankPeriod;
    }

    public void setRankPeriod(int rankPeriod)
    {
        this.rankPeriod = rankPeriod;
    }

    /**
     * Returns true only for another instance of exactly this class whose two ints both match.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RankListParam t = (RankListParam) o;
        return ((JceUtil.equals(this.rankListType, t.rankListType)))
                && ((JceUtil.equals(this.rankPeriod, t.rankPeriod)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rankListType), JceUtil.hashCode(this.rankPeriod)});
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
     * Both ints are always written, which satisfies the required reads in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.rankListType, 0);
        _os.write(this.rankPeriod, 1);
    }

    /**
     * The true flag marks tags 0 and 1 as required, so input missing either one makes the stream
     * fail rather than fall back to the current value.
     */
    public void readFrom(JceInputStream _is)
    {
        setRankListType(
                _is.read(this.rankListType, 0, true));
        setRankPeriod(
                _is.read(this.rankPeriod, 1, true));
    }


    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rankListType, "rankListType");
        _ds.display(this.rankPeriod, "rankPeriod");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The parcel holds one byte array produced by writeTo; flags is ignored.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RankListParam> CREATOR = new Parcelable.Creator<RankListParam>()
    {


        // Bytes from writeToParcel always carry both required tags, because writeTo emits both, so
        // they decode here.
        public RankListParam createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            RankListParam result = new RankListParam();
            result.readFrom(_is);
            return result;
        }

        public RankListParam[] newArray(int size)
        {
            return new RankListParam[size];
        }
    };

    /**
     * Returns the JCE type name with the Wolf module prefix, unlike the Java name from
     * fullClassName.
     */
    public String className()
    {
        return "Wolf.RankListParam";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.RankListParam";
    }


}
