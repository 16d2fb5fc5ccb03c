/*
 * Pairs a BaseUserInfo with a double rankValue and an int rank, and converts them between JCE
 * binary form and Android parcels. writeTo puts the user info at tag 0 only when it is non-null,
 * and always puts rankValue at tag 1 and rank at tag 2. readFrom reads the three tags back, using
 * a static BaseUserInfo template for tag 0. The parcel methods carry those bytes as one array, and
 * equals, hashCode and display use the same three fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class UserRankInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * userInfo starts null, rankValue 0.0 and rank 0; the setters then store the same values
     * again.
     */
    public UserRankInfo()
    {
        userInfo = null;
        rankValue = 0.0D;
        rank = 0;
        this.setUserInfo(this.userInfo);
        this.setRankValue(this.rankValue);
        this.setRank(this.rank);
    }

    /**
     * For example, new UserRankInfo(info, 87.5, 3) stores info by reference. writeTo then emits
     * info at tag 0, 87.5 at tag 1 and 3 at tag 2.
     */
    public UserRankInfo(BaseUserInfo _userInfo, double _rankValue, int _rank)
    {
        this.setUserInfo(_userInfo);
        this.setRankValue(_rankValue);
        this.setRank(_rank);
    }

    public BaseUserInfo  getUserInfo()
    {
        return this.userInfo;
    }

    public void  setUserInfo(BaseUserInfo _userInfo)
    {
        this.userInfo=_userInfo;
    }


    public double  getRankValue()
    {
        return this.rankValue;
    }

    public void  setRankValue(double _rankValue)
    {
        this.rankValue=_rankValue;
    }


    public int  getRank()
    {
        return this.rank;
    }

    public void  setRank(int _rank)
    {
        this.rank=_rank;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || this.getClass() != o.getClass())
        {
            return false;
        }
        UserRankInfo t = (UserRankInfo)o;
        return (JceUtil.equals(this.userInfo, t.userInfo)) && (JceUtil.equals(this.rankValue, t.rankValue)) && (JceUtil.equals(this.rank, t.rank));

    }

    public int hashCode()
    {
        // JceUtil.hashCode turns the double rankValue into an int so it can sit in the int array
        // alongside the other two hashes.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.rankValue), JceUtil.hashCode(this.rank)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex){ }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.userInfo)
        {
            _os.write(this.userInfo, 0);
        }
        // rankValue and rank are always written, even when they are 0.0 and 0.
        _os.write(this.rankValue, 1);
        _os.write(this.rank, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_userInfo is a static template shared by every UserRankInfo; the first readFrom
        // creates it and later reads reuse it.
        if (null == cache_userInfo)
        {
            cache_userInfo = new BaseUserInfo();
        }
        this.setUserInfo((BaseUserInfo) _is.read(cache_userInfo, 0, false));
        // If tag 1 or tag 2 is missing, rankValue or rank keeps its current value.
        this.setRankValue((double) _is.read(this.rankValue, 1, false));
        this.setRank((int) _is.read(this.rank, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.rankValue, "rankValue");
        _ds.display(this.rank, "rank");
    }

    static BaseUserInfo cache_userInfo;

    public BaseUserInfo userInfo;

    public double rankValue;

    public int rank;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserRankInfo";
    }

    public String className() {
        return "Wolf.UserRankInfo";

    }

    /**
     * The flags argument is ignored; the parcel stores the complete writeTo output as one byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        byte[] buff = null;
        {
            JceOutputStream _os =new  JceOutputStream();
            this.writeTo(_os);
            buff = _os.toByteArray();
        }
        parcel.writeByteArray(buff);
    }

    public static final Parcelable.Creator<UserRankInfo> CREATOR = new Parcelable.Creator<UserRankInfo>() {

        public UserRankInfo createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            // Decoding starts from the defaults set by the no-argument constructor: null, 0.0 and
            // 0.
            UserRankInfo cd = new UserRankInfo();
            cd.readFrom(_is);
            return cd;
        }

        public UserRankInfo[] newArray(int i) {
            return new UserRankInfo[i];
        }
    };
}
